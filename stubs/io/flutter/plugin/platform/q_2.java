// Stand-in for Flutter's first platform-views controller (layer and texture views).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.FrameLayout;
import channels.CreationRequest;
import channels.TouchEvent;
import embedding.ReplyAdapter;
import java.util.Map;

public final class q_2 {
    public final class Handler extends ViewStore {
        public final q_2 i = q_2.this;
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

    public final Handler D;
    public final AccessibilityEvents p = new AccessibilityEvents();
    public boolean y;

    public q_2(Context context, Map<String, PlatformViewFactory> registry) {
        D = new Handler(context, registry);
    }

    public FrameLayout o(int viewId) {
        return D.frames.get(viewId);
    }

    // Whether the view draws into a texture.
    public boolean j(int viewId) {
        return D.textures.get(viewId);
    }

    public void w() {
        p.a = null;
    }
}
