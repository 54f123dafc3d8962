/*
 * Tests the media roles of MultiRoleHolder against Robolectric's shadow MediaCodec. These are a
 * synchronous codec adapter, an asynchronous adapter factory with named callback and queueing
 * threads, a renderers factory, and a data-source factory. A shared CompositeHandle carries the
 * set that records each live codec, so each test can check that release, or a failed configure,
 * removes it again.
 */
package app.holder;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.view.Surface;
import audio.OutputAudioSink;
import codec.CodecInfo;
import codecsetup.CodecConfiguration;
import datasource.ContextSource;
import embedding.CompositeHandle;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import render.*;

@RunWith(RobolectricTestRunner.class)
public class MediaRolesTest {
    // A registered decoder; records configure flags and the threads feeding it.
    static class Fake implements ShadowMediaCodec.CodecConfig.Codec {
        /**
         * Holds the configure flags and the threads that fed input, in arrival order, so tests can
         * wait on them with take or poll.
         */
        final BlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        /**
         * When set, configuring throws IllegalStateException, so the factory's failure path can be
         * tested.
         */
        boolean fail;

        Fake(String name) {
            ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(8, 8, this));
        }

        public void process(ByteBuffer in, ByteBuffer out) {
            // Copies input straight to output, so the bytes queued come back unchanged.
            out.put(in);
            seen.add(Thread.currentThread());
        }

        public void onConfigured(MediaFormat f, Surface s, MediaCrypto c, int flags) {
            if (fail) throw new IllegalStateException();
            seen.add(flags);
        }
    }

    /**
     * Has no behaviour. Each instance only serves as a distinct identity for checking which
     * renderer received which listener.
     */
    class L implements RendererListener {
    }

    Context app = RuntimeEnvironment.getApplication();
    Handler main = new Handler(Looper.getMainLooper());
    MediaFormat format = new MediaFormat();
    Set<Object> tracked = new HashSet<>();
    /**
     * The set is the handle's second part. Adapters add their codec to it on creation and remove
     * it on release.
     */
    CompositeHandle loudness = new CompositeHandle(null, tracked, null);

    @Test
    public void syncAdapter() throws Exception {
        new Fake("sync");
        var codec = MediaCodec.createByCodecName("sync");
        codec.configure(format, null, null, 0);
        codec.start();
        // Creating the adapter registers the codec in the tracked set.
        var a = new MultiRoleHolder(codec, loudness);
        assertEquals(Set.of(codec), tracked);
        int in = a.dequeueInputBufferIndex();
        a.getInputBuffer(in).put(new byte[] {1, 2, 3});
        // Three bytes are queued with presentation time 40. The frame-rendered event below reuses
        // 40.
        a.queueInputBuffer(in, 3, 40, 0);
        var info = new MediaCodec.BufferInfo();
        // The first output dequeue reports a format change; only the next dequeue yields the
        // buffer holding the copied bytes.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, a.dequeueOutputBufferIndex(info));
        assertEquals(3, a.getOutputBuffer(a.dequeueOutputBufferIndex(info)).get(2));
        var frames = new ArrayList<Object>();
        // The listener gets the adapter, not the raw codec, and runs on the main handler, so the
        // main looper must be idled before checking.
        a.setOnFrameRenderedListener((adapter, time, nanos) -> frames.addAll(List.of(adapter, time, nanos)), main);
        // A rendered frame, as MediaCodec's native side posts it.
        ReflectionHelpers.callInstanceMethod(codec, "postEventFromNative", from(int.class, 3), from(int.class, 0), from(int.class, 0),
                from(Object.class, Map.of("0-media-time-us", 40L, "0-system-nano", 9L)));
        shadowOf(main.getLooper()).idle();
        assertEquals(List.of(a, 40L, 9L), frames);
        // Release removes the codec from the tracked set.
        a.release();
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void asyncAdapterFactory() throws Exception {
        Fake fake = new Fake("async");
        // The numeric kind (2) appears in both thread names.
        var a = new MultiRoleHolder(2).createAdapter(new CodecConfiguration(new CodecInfo("async", true), format, null, null, loudness));
        assertEquals(8, fake.seen.take()); // no surface, detachable, API 35: detached
        assertEquals(Set.of(a.codec), tracked);
        var queueing = a.enqueuer.thread;
        assertEquals("Codec:2:callback", a.callbackThread.getName());
        assertEquals("Codec:2:queueing", queueing.getName());
        // Waits up to five seconds for an input index, delivered through the callback thread, then
        // queues it through the enqueuer.
        a.enqueuer.queueInputBuffer(a.inputs.poll(5, SECONDS), 0, 0, 0);
        // The codec is fed on the queueing thread, not on the caller's.
        assertSame(queueing, fake.seen.poll(5, SECONDS));
        a.release();
        // Both threads end after release. The joins use timeouts, so a thread that fails to stop
        // fails the test instead of hanging it.
        a.callbackThread.join(5000);
        queueing.join(5000);
        assertFalse(a.callbackThread.isAlive() || queueing.isAlive());
        assertTrue(tracked.isEmpty());

        // Configuring fails: the adapter is released, the error rethrown.
        new Fake("bad").fail = true;
        // A failure while configuring reaches the caller as the same exception, and the codec does
        // not stay tracked.
        assertThrows(IllegalStateException.class,
                () -> new MultiRoleHolder(1).createAdapter(new CodecConfiguration(new CodecInfo("bad", false), format, null, null, loudness)));
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void renderersFactory() {
        var f = new MultiRoleHolder(app, 7);
        RendererListener v = new L(), au = new L(), t = new L(), m = new L();
        // Returns six renderers in a fixed order. Only the first four take the given listeners.
        var r = f.createRenderers(main, v, au, t, m);
        assertEquals("[VideoRenderer, AudioRenderer, CaptionRenderer, MetaRenderer, MotionRenderer, PictureRenderer]",
                Arrays.stream(r).map(x -> x.getClass().getSimpleName()).toList().toString());
        // The video renderer gets the context, the factory's second field, the handler and its
        // listener.
        assertEquals(List.of(app, f.second, main, v), r[0].args);
        // The audio renderer's fifth argument is its sink. The sink has an empty processor chain
        // and a capabilities holder of kind 14 built on the context.
        var sink = (OutputAudioSink) r[1].args.get(4);
        assertEquals(List.of(app, f.second, main, au, sink), r[1].args);
        assertEquals(0, ((Object[]) ((CompositeHandle) sink.processorChain).first).length);
        var c = (MultiRoleHolder) sink.capabilities;
        assertEquals(List.of(14, app), List.of(c.kind, c.first));
        // Caption and meta renderers get the handler's looper rather than the handler.
        assertEquals(List.of(t, main.getLooper()), r[2].args);
        assertEquals(List.of(m, main.getLooper()), r[3].args);
    }

    @Test
    public void dataSourceFactory() throws Exception {
        // The source keeps the application context, not the wrapper it was built from.
        var s = (ContextSource) new MultiRoleHolder(new ContextWrapper(app), 3).create();
        assertSame(app, s.context);
        var content = Uri.parse("content://m/1");
        // A content URI is opened through the content resolver, so the registered stream's single
        // byte is read back.
        shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[] {7}));
        assertEquals(7, s.open(content).read());
        // HTTP goes upstream, which finds no server on port 1.
        assertThrows(IOException.class, () -> s.open(Uri.parse("http://localhost:1/")));
    }
}
