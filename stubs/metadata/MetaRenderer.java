// Stand-in for the metadata renderer.
package metadata;

import android.os.Looper;
import render.Renderer;
import render.RendererListener;

public class MetaRenderer extends Renderer {
    /**
     * Only keeps its arguments and outputs no metadata.
     */
    public MetaRenderer(RendererListener listener, Looper looper) {
        super(listener, looper);
    }
}
