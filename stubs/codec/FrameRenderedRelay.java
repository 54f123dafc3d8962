// Stand-in for the relay of MediaCodec's rendered frames to a video frame listener.
package codec;

import android.media.MediaCodec;
import video.FrameListener;

public class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    private final CodecAdapter adapter;
    private final FrameListener listener;

    public FrameRenderedRelay(CodecAdapter adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
