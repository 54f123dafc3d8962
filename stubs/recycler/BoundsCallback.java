// Stand-in for a list layout library's view bounds callback
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class BoundsCallback {
    // 0 horizontal, 1 vertical.
    public final int kind;
    public final ViewGroup layoutManager;

    public BoundsCallback(ViewGroup layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    public int getParentStart() {
        return kind == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    public int getParentEnd() {
        return kind == 0 ? layoutManager.getWidth() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Uses the raw edge, while the library subtracts decorations and margins.
     */
    public int getChildStart(View child) {
        return kind == 0 ? child.getLeft() : child.getTop();
    }

    public int getChildEnd(View child) {
        return kind == 0 ? child.getRight() : child.getBottom();
    }
}
