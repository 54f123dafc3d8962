// Stand-in for the channel value helpers of the app's libraries.
package mediautil;

import errors.Failures;
import java.util.HashMap;

public final class ChannelValues {
    public static int parseBrightness(String encoded) {
        if (encoded.equals("Brightness.light")) {
            return 1;
        }
        if (encoded.equals("Brightness.dark")) {
            return 2;
        }
        Failures.failWithValue(encoded, "No such Brightness: ");
        return 0;
    }

    public static void putIntPair(int a, HashMap map, String keyA, int b, String keyB) {
        map.put(keyA, a);
        map.put(keyB, b);
    }
}
