// Stand-in for the video renderer.
package video;

import android.content.Context;
import android.os.Handler;
import render.Renderer;
import render.RendererListener;

public class VideoRenderer extends Renderer {
    /**
     * Only keeps its arguments and renders no video.
     */
    public VideoRenderer(Context context, Object selector, Handler handler, RendererListener listener) {
        super(context, selector, handler, listener);
    }
}
