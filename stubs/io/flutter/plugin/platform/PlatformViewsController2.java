// Stand-in for Flutter's second platform-views controller (hybrid composition views).
package io.flutter.plugin.platform;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.Map;

public final class PlatformViewsController2 {
    public final ViewStore channelHandler;
    public final AccessibilityEvents accessibilityEventsDelegate = new AccessibilityEvents();
    public FlutterJNI flutterJNI;

    public PlatformViewsController2(Context context, Map<String, PlatformViewFactory> registry) {
        channelHandler = new ViewStore(context, registry);
    }

    public FrameLayout getPlatformViewById(int viewId) {
        return channelHandler.frames.get(viewId);
    }

    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
