// Stand-in for Flutter's platform views channel handler.
package channels;

import embedding.ReplyAdapter;

public interface PlatformViewsHandler {
    void dispose(int viewId);

    /**
     * No completion callback; Flutter's resize reports the new buffer size.
     */
    void resize(ResizeRequest request);

    boolean isSurfaceControlEnabled();

    void createLayerView(CreationRequest request);

    void synchronizeToNativeViewHierarchy(boolean synchronize);

    void offset(int viewId, double top, double left);

    void setDirection(int viewId, int direction);

    long createTextureView(CreationRequest request);

    void onTouch(TouchEvent touch, ReplyAdapter reply);

    void clearFocus(int viewId);

    void createPlatformView(CreationRequest request);
}
