// Stand-in for the media player's HTTP data source factory: opens a URI with its timeouts, user agent and redirect setting.
package d0;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class l_2 {
    public boolean j;
    public int h;
    public int i;
    public String l;

    public l_2(int kind) {}

    public InputStream open(Uri uri) throws IOException {
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(h);
        connection.setReadTimeout(i);
        if (l != null) {
            connection.setRequestProperty("User-Agent", l);
        }
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(j);
        }
        return connection.getInputStream();
    }
}
