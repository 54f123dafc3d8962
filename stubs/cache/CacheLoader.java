// Stand-in for the cache library's value loader.
package cache;

public interface CacheLoader {
}
