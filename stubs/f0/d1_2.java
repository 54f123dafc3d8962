// Stand-in for the media player's playlist timeline.
package f0;

import java.util.ArrayList;
import m0.a1_2;

public final class d1_2 {
    public final ArrayList<b0_2> b;
    public final a1_2 c;
    public final int d;

    public d1_2(ArrayList holders, a1_2 shuffle) {
        b = new ArrayList<>(holders);
        c = shuffle;
        d = b.size();
    }

    public boolean p() {
        return d == 0;
    }

    // The first item, in shuffled order when shuffling; -1 when empty.
    public int a(boolean shuffled) {
        return d == 0 ? -1 : shuffled ? c.b[0] : 0;
    }
}
