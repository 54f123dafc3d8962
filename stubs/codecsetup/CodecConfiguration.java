// Stand-in for the MediaCodec adapter configuration.
package codecsetup;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import codec.CodecInfo;
import embedding.CompositeHandle;

public class CodecConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final CompositeHandle loudness;

    public CodecConfiguration(CodecInfo codecInfo, MediaFormat format, Surface surface, MediaCrypto crypto, CompositeHandle loudness) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
        this.loudness = loudness;
    }
}
