// Stand-in for the asynchronous MediaCodec adapter.
package io.flutter.plugin.platform;

import android.media.*;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import app.holder.MultiRoleHolder;
import codec.BufferEnqueuer;
import embedding.CompositeHandle;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Imitates the asynchronous adapter with its callback folded in: only input indices are queued,
 * while the real callback also queues outputs and format changes and rethrows codec errors on the
 * next dequeue.
 */
public class AsynchronousMediaCodecAdapter extends MediaCodec.Callback {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer enqueuer;
    public final MultiRoleHolder sync;
    public final LinkedBlockingQueue<Integer> inputs = new LinkedBlockingQueue<>();

    public AsynchronousMediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer, CompositeHandle loudness) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
        // The synchronous adapter tracks the codec in the loudness set and releases it the same way.
        sync = new MultiRoleHolder(codec, loudness);
    }

    public static void initialize(AsynchronousMediaCodecAdapter a, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        a.callbackThread.start();
        a.codec.setCallback(a, new Handler(a.callbackThread.getLooper()));
        a.codec.configure(format, surface, crypto, flags);
        a.enqueuer.thread.start();
        a.codec.start();
    }

    public void release() {
        enqueuer.thread.quit();
        callbackThread.quit();
        sync.release();
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        inputs.add(index);
    }

    // No caller reads outputs, format changes or errors.
    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }
}
