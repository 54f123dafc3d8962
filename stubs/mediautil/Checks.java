// Stand-in for the precondition checks.
package mediautil;

public class Checks {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
