// Stand-in for Flutter's platform view touch.
package channels;

import android.view.MotionEvent;

public final class TouchEvent {
    public final int viewId;
    public final MotionEvent event;

    public TouchEvent(int viewId, MotionEvent event) {
        this.viewId = viewId;
        this.event = event;
    }
}
