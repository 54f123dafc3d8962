// Stand-in for a multi-role supplier of the media player: kinds 0 and 1 give their value, kind 2 whether an internal player is released.
package f0;

import java.util.function.Supplier;

public final class n_2 implements Supplier<Object> {
    public final int kind;
    public final Object b;

    public n_2(int kind, Object value) {
        this.kind = kind;
        b = value;
    }

    @Override
    public Object get() {
        return kind == 2 ? (Object) ((i0_2) b).J : b;
    }
}
