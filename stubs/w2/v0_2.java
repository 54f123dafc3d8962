// Stand-in for the media player's immutable list.
package w2;

public final class v0_2 {
    public static final v0_2 l = new v0_2();
    public final Object[] a;
    public final int k;

    public v0_2(Object... items) {
        a = items;
        k = items.length;
    }

    public Object get(int index) {
        return a[index];
    }
}
