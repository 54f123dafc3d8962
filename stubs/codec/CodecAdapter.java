// Stand-in for the MediaCodec adapter interface.
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import decoder.CryptoData;
import java.nio.ByteBuffer;
import video.FrameListener;

public interface CodecAdapter {
    ByteBuffer getOutputBuffer(int index);

    int dequeueInputBufferIndex();

    /**
     * Neither queue method takes an offset, unlike media3's adapter, where one precedes size or
     * crypto data.
     */
    void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    void renderOutputBuffer(long renderTimeNs, int index);

    void releaseOutputBuffer(int index);

    void flush();

    void setVideoScalingMode(int scalingMode);

    MediaFormat getOutputFormat();

    void release();

    void detachOutputSurface();

    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    void setOnFrameRenderedListener(FrameListener listener, Handler handler);

    void setParameters(Bundle bundle);
}
