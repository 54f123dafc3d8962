// Stand-in for the listener of frames a codec adapter has rendered.
package video;

import codec.CodecAdapter;

public interface FrameListener {
    void onFrameRendered(CodecAdapter adapter, long presentationTimeUs, long nanoTime);
}
