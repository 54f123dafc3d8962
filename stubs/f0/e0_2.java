// Stand-in for the media player's set-playlist message.
package f0;

import java.util.ArrayList;
import m0.a1_2;

public final class e0_2 {
    public final ArrayList a;
    public final a1_2 b;
    public final int c;
    public final long d;

    public e0_2(ArrayList holders, a1_2 shuffle, int startIndex, long startPositionUs) {
        a = holders;
        b = shuffle;
        c = startIndex;
        d = startPositionUs;
    }
}
