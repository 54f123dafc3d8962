// Stand-in for the media player's analytics collector.
package g0;

import android.os.Looper;
import b0.d0_2;

public final class e_2 {
    public final d0_2 h;
    public boolean released;

    public e_2(Looper looper) {
        h = new d0_2(looper, null);
    }
}
