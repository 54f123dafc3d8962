// Stand-in for the views a Flutter platform-views controller made with the registered factories, by id, each in a FrameLayout.
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import channels.CreationRequest;
import channels.ResizeRequest;
import java.util.Map;

/**
 * Imitates a controller's view bookkeeping: a duplicate id replaces the earlier view without
 * complaint, where the real controllers throw, and resize takes width and height as pixels with no
 * density conversion.
 */
public class ViewStore {
    public final Context context;
    public final Map<String, PlatformViewFactory> registry;
    public final SparseArray<PlatformView> views = new SparseArray<>();
    public final SparseArray<FrameLayout> frames = new SparseArray<>();

    public ViewStore(Context context, Map<String, PlatformViewFactory> registry) {
        this.context = context;
        this.registry = registry;
    }

    public void create(CreationRequest request) {
        PlatformViewFactory factory = registry.get(request.viewType);
        if (factory == null) {
            throw new IllegalStateException("No factory for view type " + request.viewType);
        }
        PlatformView view = factory.create(context, request.viewId, request.params);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(view.getView());
        views.put(request.viewId, view);
        frames.put(request.viewId, frame);
    }

    public void dispose(int viewId) {
        PlatformView view = views.get(viewId);
        if (view == null) {
            return;
        }
        FrameLayout frame = frames.get(viewId);
        views.remove(viewId);
        frames.remove(viewId);
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        view.release();
    }

    public void resize(ResizeRequest request) {
        frames.get(request.viewId).setLayoutParams(
                new FrameLayout.LayoutParams((int) request.width, (int) request.height));
    }

    public void setDirection(int viewId, int direction) {
        frames.get(viewId).setLayoutDirection(direction);
    }

    public void clearFocus(int viewId) {
        frames.get(viewId).clearFocus();
    }
}
