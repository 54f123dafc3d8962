// Stand-in for the media player's media source: one item and the factory that opens it.
package m0;

import d0.l_2;
import java.io.IOException;
import java.io.InputStream;
import y.w_2;

public final class a_2 {
    public final w_2 a;
    public final l_2 b;

    public a_2(w_2 item, l_2 dataSourceFactory) {
        a = item;
        b = dataSourceFactory;
    }

    public InputStream open() throws IOException {
        return b.open(a.b.a);
    }
}
