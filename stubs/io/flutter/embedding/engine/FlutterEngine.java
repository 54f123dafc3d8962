// Stand-in for the Flutter engine that loads this app: its messenger, the platform-view registry and the view dispatcher over the two controllers.
package io.flutter.embedding.engine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.holder.MultiRoleHolder;
import channels.CreationRequest;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;
import java.util.HashMap;
import java.util.Map;
import messaging.Messenger;

public class FlutterEngine extends Messenger {
    public final Map<String, PlatformViewFactory> registry = new HashMap<>();
    public final MultiRoleHolder views;
    public final ViewGroup content;

    public FlutterEngine(Context context, ViewGroup content) {
        this.content = content;
        views = new MultiRoleHolder(3, new PlatformViewsController2(context, registry), new PlatformViewsController(context, registry));
    }

    // What a platform view widget on the Dart side asks for; the view goes into the activity's content.
    public FrameLayout createView(int viewId, String viewType, Object args) {
        views.createPlatformView(new CreationRequest(viewId, viewType, args));
        FrameLayout frame = views.getPlatformViewById(viewId);
        content.addView(frame);
        return frame;
    }

    public void disposeView(int viewId) {
        views.dispose(viewId);
    }
}
