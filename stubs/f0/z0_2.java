// Stand-in for the media player's playback info.
package f0;

public final class z0_2 {
    public final d1_2 a;
    public final b0_2 b;
    public final int e;
    public boolean p;
    public long q;
    public long r;
    public long s;

    public z0_2(d1_2 timeline, b0_2 id, int state) {
        a = timeline;
        b = id;
        e = state;
    }

    public z0_2 copy(d1_2 timeline, b0_2 id, int state, boolean sleeping) {
        z0_2 info = new z0_2(timeline, id, state);
        info.p = sleeping;
        info.q = q;
        info.r = r;
        info.s = s;
        return info;
    }

    public z0_2 g(int state) {
        return copy(a, b, state, p);
    }

    public z0_2 a() {
        return copy(a, b, e, false);
    }

    public z0_2 b(b0_2 id) {
        return copy(a, id, e, p);
    }
}
