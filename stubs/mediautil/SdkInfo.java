// Stand-in for the device information.
package mediautil;

import android.os.Build;

public class SdkInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
