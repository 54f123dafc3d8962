// Stand-in for the data source factory.
package datasource;

public interface SourceFactory {
    Source create();
}
