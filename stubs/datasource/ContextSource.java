// Stand-in for the default data source: HTTP(S) URIs through the upstream source, others through the context.
package datasource;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class ContextSource implements Source {
    public final Context context;
    public final Source upstream;

    public ContextSource(Context context, Source upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        return uri.getScheme().startsWith("http") ? upstream.open(uri) : context.getContentResolver().openInputStream(uri);
    }
}
