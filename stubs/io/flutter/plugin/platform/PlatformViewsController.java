// Stand-in for Flutter's first platform-views controller (layer and texture views).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.FrameLayout;
import channels.CreationRequest;
import channels.TouchEvent;
import embedding.ReplyAdapter;
import java.util.Map;

/**
 * Imitates the layer and texture controller without virtual displays or texture rendering.
 */
public final class PlatformViewsController {
    public final class Handler extends ViewStore {
        public final PlatformViewsController controller = PlatformViewsController.this;
        public final SparseBooleanArray textures = new SparseBooleanArray();

        Handler(Context context, Map<String, PlatformViewFactory> registry) {
            super(context, registry);
        }

        public void createLayerView(CreationRequest request) {
            create(request);
        }

        // The texture id is the view id.
        public long createTextureView(CreationRequest request) {
            create(request);
            textures.put(request.viewId, true);
            return request.viewId;
        }

        public void offset(int viewId, double top, double left) {
            FrameLayout frame = frames.get(viewId);
            frame.setTranslationY((float) top);
            frame.setTranslationX((float) left);
        }

        public void onTouch(TouchEvent touch, ReplyAdapter reply) {
            reply.onHandled(frames.get(touch.viewId).dispatchTouchEvent(touch.event));
        }

        @Override
        public void dispose(int viewId) {
            super.dispose(viewId);
            textures.delete(viewId);
        }
    }

    public final Handler channelHandler;
    public final AccessibilityEvents accessibilityEventsDelegate = new AccessibilityEvents();
    public boolean synchronizeToNativeViewHierarchy;

    public PlatformViewsController(Context context, Map<String, PlatformViewFactory> registry) {
        channelHandler = new Handler(context, registry);
    }

    public FrameLayout getPlatformViewById(int viewId) {
        return channelHandler.frames.get(viewId);
    }

    // Whether the view draws into a texture.
    public boolean usesVirtualDisplay(int viewId) {
        // True for every texture view, while the real controller answers true only for
        // virtual-display views.
        return channelHandler.textures.get(viewId);
    }

    public void detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
