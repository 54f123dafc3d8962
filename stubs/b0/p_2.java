// Stand-in for the media library's checks and log call.
package b0;

import android.util.Log;

public final class p_2 {
    public static void i(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }

    public static void q(String tag, String message) {
        Log.i(tag, message);
    }

    public static <T> T j(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void c(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static void d(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }
}
