// Stand-in for the enqueuer that queues MediaCodec input on its own thread.
package codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

public class BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public BufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        new Handler(thread.getLooper()).post(() -> codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags));
    }
}
