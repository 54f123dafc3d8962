// Stand-in for the media player's load control.
package f0;

public final class l_2 {
    public final p0.d_2 a;
    public final int b;

    public l_2(p0.d_2 allocator, int minBufferMs) {
        a = allocator;
        b = minBufferMs;
    }

    public static void a(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
