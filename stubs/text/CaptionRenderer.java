// Stand-in for the text renderer.
package text;

import android.os.Looper;
import render.Renderer;
import render.RendererListener;

public class CaptionRenderer extends Renderer {
    /**
     * Only keeps its arguments and renders no text.
     */
    public CaptionRenderer(RendererListener listener, Looper looper) {
        super(listener, looper);
    }
}
