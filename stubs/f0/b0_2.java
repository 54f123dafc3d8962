// Stand-in for a playlist entry of the media player: the holder's id and source.
package f0;

import m0.a_2;

public final class b0_2 {
    public final Object a;
    public final a_2 b;

    public b0_2(Object id, a_2 source) {
        a = id;
        b = source;
    }
}
