// Stand-in for a collection library's small array-backed map
package collection;

import android.util.ArrayMap;

public class SmallArrayMap {
    final ArrayMap<Object, Object> map = new ArrayMap<>();

    public Object getOrDefault(Object key, Object fallback) {
        return map.getOrDefault(key, fallback);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object removeAt(int index) {
        return map.removeAt(index);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
