// Stand-in for a media player listener event; kind 4 reports that releasing the player timed out.
package a2;

import java.util.function.Consumer;
import y.PlaybackException;
import y.PlayerListener;

public final class a_2 implements Consumer<PlayerListener> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(PlayerListener listener) {
        if (kind == 4) {
            listener.onPlayerError(new PlaybackException("Player release timed out", null));
        }
    }
}
