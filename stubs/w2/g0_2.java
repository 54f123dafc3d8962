// Stand-in for the media player's immutable collection helpers.
package w2;

public final class g0_2 {
    public static final e0_2 i = new e0_2();

    public static v0_2 m(Object item) {
        return new v0_2(item);
    }
}
