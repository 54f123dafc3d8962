// Stand-in for Flutter's second platform-views controller (hybrid composition views).
package io.flutter.plugin.platform;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.Map;

public final class p_2 {
    public final ViewStore x;
    public final AccessibilityEvents o = new AccessibilityEvents();
    public FlutterJNI l;

    public p_2(Context context, Map<String, PlatformViewFactory> registry) {
        x = new ViewStore(context, registry);
    }

    public FrameLayout o(int viewId) {
        return x.frames.get(viewId);
    }

    public void w() {
        o.a = null;
    }
}
