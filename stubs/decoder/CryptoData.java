// Stand-in for the sample encryption data.
package decoder;

import android.media.MediaCodec;

public class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
