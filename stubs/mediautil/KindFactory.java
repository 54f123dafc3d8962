// Stand-in for a factory of the app's libraries, numbered by kind.
package mediautil;

public final class KindFactory {
    public final int kind;

    public KindFactory(int kind) {
        this.kind = kind;
    }
}
