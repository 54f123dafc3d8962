// Stand-in for the media library's growable list of longs.
package b0;

import java.util.Arrays;

public final class LongArray {
    public int size;
    long[] values;

    public LongArray(int capacity, int kind) {
        values = new long[Math.max(capacity, 1)];
    }

    public void add(long value) {
        if (size == values.length) values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }

    public void addAll(long[] all) {
        for (long value : all) add(value);
    }

    public long get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException(index);
        return values[index];
    }
}
