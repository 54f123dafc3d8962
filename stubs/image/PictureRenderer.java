// Stand-in for the image renderer.
package image;

import render.Renderer;

public class PictureRenderer extends Renderer {
    public PictureRenderer(ImageDecoderFactory decoderFactory) {
        super(decoderFactory);
    }
}
