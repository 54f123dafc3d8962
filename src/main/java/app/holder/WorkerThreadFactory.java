package app.holder;

import java.util.concurrent.ThreadFactory;

// The engine loader's worker threads, named by kind.
public final class WorkerThreadFactory implements ThreadFactory {
    public int kind;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "worker-" + kind);
    }
}
