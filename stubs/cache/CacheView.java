// Stand-in for the cache library's cache view.
package cache;

public interface CacheView {
}
