// Stand-in for a collection library's long-keyed sparse array
package collection;

public class LongArrayMap {
    public static final Object DELETED = new Object();
    public boolean garbage;
    public long[] keys;
    public Object[] values;
    public int size;

    // Drops DELETED slots, keeping the order of the rest.
    public void gc() {
        int live = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[live] = keys[i];
                values[live++] = values[i];
            }
        }
        for (int i = live; i < size; i++) {
            values[i] = null;
        }
        size = live;
        garbage = false;
    }
}
