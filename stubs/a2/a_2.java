// Stand-in for a media player listener event; kind 4 reports that releasing the player timed out.
package a2;

import java.util.function.Consumer;
import y.e0_2;
import y.i0_2;

public final class a_2 implements Consumer<i0_2> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(i0_2 listener) {
        if (kind == 4) {
            listener.v(new e0_2("Player release timed out", null));
        }
    }
}
