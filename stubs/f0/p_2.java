// Stand-in for the media player's builder.
package f0;

import android.content.Context;

public final class p_2 {
    public final Context a;
    public boolean u;
    public n_2 d;
    public n_2 f;

    public p_2(Context context) {
        a = context;
    }
}
