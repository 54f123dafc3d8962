// Stand-in for the media player's media source factory.
package m0;

import app.media.extract.k_2;
import d0.l_2;
import y.w_2;

public final class o_2 {
    public final l_2 a;
    public final k_2 b;

    public o_2(l_2 dataSourceFactory, k_2 extractorsFactory) {
        a = dataSourceFactory;
        b = extractorsFactory;
    }

    public a_2 c(w_2 item) {
        return new a_2(item, a);
    }
}
