// Stand-in for the image decoder factory.
package image;

public class ImageDecoderFactory {
    public static final ImageDecoderFactory DEFAULT = new ImageDecoderFactory();
}
