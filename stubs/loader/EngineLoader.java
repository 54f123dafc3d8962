// Stand-in for Flutter's engine loader: its state, JNI and background executor.
package loader;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

public final class EngineLoader {
    public boolean initialized;
    public boolean started;
    public FlutterJNI jni;
    public ExecutorService executor;
}
