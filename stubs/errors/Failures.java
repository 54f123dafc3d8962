// Stand-in for a utility library's failure reporting helpers
package errors;

import android.util.Log;

public class Failures {
    public static void failWithValue(String value, String messagePrefix) {
        fail(messagePrefix + value);
    }

    public static void fail(String message) {
        Log.e("Failures", message);
    }
}
