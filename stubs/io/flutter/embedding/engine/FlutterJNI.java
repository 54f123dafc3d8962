// Stand-in for Flutter's JNI bridge: only the surface control setting.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControl;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControl;
    }
}
