// Stand-in for a multi-role runnable of the app's libraries; kind 5 finishes releasing a media player's collector.
package androidx.lifecycle;

public final class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((g0.e_2) target).released = true;
        }
    }
}
