// Stand-in for the HTTP data source factory.
package datasource;

import java.net.URL;

public class HttpSourceFactory implements SourceFactory {
    public HttpSourceFactory(int kind) {
    }

    @Override
    public Source create() {
        return uri -> new URL(uri.toString()).openStream();
    }
}
