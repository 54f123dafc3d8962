// Stand-in for the supplier of a codec adapter's threads.
package codec;

import android.os.HandlerThread;

public class HandlerThreadSupplier {
    private final String name;

    public HandlerThreadSupplier(int trackType, int use) {
        name = "Codec:" + trackType + (use == 0 ? ":callback" : ":queueing");
    }

    public HandlerThread get() {
        return new HandlerThread(name);
    }
}
