// Stand-in for the media player's bandwidth meter: its listener entries.
package p0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 {
    public static final class Listeners {
        public final CopyOnWriteArrayList<c_2> i = new CopyOnWriteArrayList<>();
    }

    public final Listeners b = new Listeners();
}
