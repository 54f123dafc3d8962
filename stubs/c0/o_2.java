// Stand-in for the native-library loader's logger.
package c0;

import android.util.Log;

public class o_2 {
    public void c(String format, Object[] args) {
        Log.d("NativeLib", String.format(format, args));
    }
}
