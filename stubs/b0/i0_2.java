// Stand-in for the media library's static utilities.
package b0;

import android.os.Build;

public final class i0_2 {
    public static final int a_3 = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_3;

    // Milliseconds to microseconds; the unset time stays unset.
    public static long D(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }

    // Index of the last element <= value (list ascending), 0 when value is before the first.
    public static int binarySearchFloor(LongArray list, long value) {
        int lo = 0;
        int hi = list.size - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (list.get(mid) <= value) lo = mid;
            else hi = mid - 1;
        }
        return lo;
    }
}
