// Stand-in for the data source.
package datasource;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public interface Source {
    InputStream open(Uri uri) throws IOException;
}
