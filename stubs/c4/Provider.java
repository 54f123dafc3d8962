// Stand-in for the app's activity-provider interface.
package c4;

public interface Provider {
    Object get();
}
