// Stand-in for a bandwidth meter listener entry.
package p0;

public final class c_2 {
    public final Object b;
    public boolean c;

    public c_2(Object listener) {
        b = listener;
    }
}
