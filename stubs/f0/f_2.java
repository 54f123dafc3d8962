// Stand-in for the media player's audio focus manager; this stand-in never requests focus, so there is none to give up.
package f0;

public final class f_2 {
    public Object c;
    public int d;

    public void a() {}

    public void b(int state) {
        d = state;
    }
}
