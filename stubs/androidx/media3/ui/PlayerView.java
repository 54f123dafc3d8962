// Stand-in for the media player's view: a FrameLayout that keeps the player it shows.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import f0.c0_2;

public class PlayerView extends FrameLayout {
    public c0_2 player;
    public boolean keepContentOnPlayerReset;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(c0_2 player) {
        this.player = player;
    }

    public void setKeepContentOnPlayerReset(boolean keep) {
        keepContentOnPlayerReset = keep;
    }
}
