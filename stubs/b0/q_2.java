// Stand-in for the media library's growable list of longs.
package b0;

import java.util.Arrays;

public final class q_2 {
    public int h;
    long[] values;

    public q_2(int capacity, int kind) {
        values = new long[Math.max(capacity, 1)];
    }

    public void c(long value) {
        if (h == values.length) values = Arrays.copyOf(values, h * 2);
        values[h++] = value;
    }

    public void d(long[] all) {
        for (long value : all) c(value);
    }

    public long e(int index) {
        if (index < 0 || index >= h) throw new IndexOutOfBoundsException(index);
        return values[index];
    }
}
