/*
 * Tests the Flutter-facing roles of MultiRoleHolder, which is built either from a numeric kind or
 * from role-specific arguments. The roles covered are decoding platform-channel values, building
 * editing-state maps, forwarding key events, answering keyboard and channel calls, binding channel
 * handlers, routing platform-view operations to one of two controllers, the engine-loader
 * singleton, map snapshots and motion-event lookup. Most tests wire a Messenger by hand, register
 * a fake Dart listener or a channel, and read back what the holder sent or replied.
 */
package app.holder;

import static app.holder.MultiRoleHolder.*;
import static android.view.KeyEvent.*;
import static channels.SystemUiOverlay.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.lifecycle.n_2;
import channels.*;
import embedding.*;
import io.flutter.plugin.platform.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import loader.EngineLoader;
import messaging.*;
import methodchannel.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FlutterRolesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private static final JsonCodec J = JsonCodec.INSTANCE;
    private static final StandardCodec S = StandardCodec.INSTANCE;
    /**
     * A key-down for KEYCODE_A (key code 29) with device id -1 and scan code 30. keyboardState
     * relies on these two numbers, since the reported keyboard state maps scan code 30 to key code
     * 29.
     */
    private final KeyEvent aDown = new KeyEvent(0, 0, ACTION_DOWN, KEYCODE_A, 0, 0, -1, 30);

    /**
     * Prefixes each name with "DeviceOrientation." and decodes the array into one int. This lets
     * each case below list bare enum names.
     */
    private static int orientations(String... names) {
        JSONArray array = new JSONArray();
        for (String name : names) array.put("DeviceOrientation." + name);
        return decodeOrientations(null, array);
    }

    /**
     * Encodes a call with null arguments, delivers it as if Dart had sent it, and returns the
     * decoded reply as text. A null reply buffer becomes "null", and a reply that never arrives
     * leaves "".
     */
    private static String call(Messenger m, String ch, MessageCodec c, String method) {
        String[] out = {""};
        m.receive(ch, c.encodeCall(method, null), b -> out[0] = String.valueOf(b == null ? null : c.decode(b)));
        return out[0];
    }

    @Test
    public void decodesPlatformValues() throws Exception {
        // With several names, the first one listed decides the result: the same pair gives 8 or 9
        // depending on order.
        assertEquals(9, orientations("portraitDown"));
        assertEquals(8, orientations("landscapeRight", "portraitDown"));
        assertEquals(9, orientations("portraitDown", "landscapeRight"));
        // An empty list decodes to -1. A list that holds an unknown name beside a known one
        // decodes to 0.
        assertEquals(-1, orientations());
        assertEquals(0, orientations("portraitUp", "sideways"));
        // Overlays keep the order they were given. A single unknown entry makes the whole result
        // null, not a shorter list.
        assertEquals(Arrays.asList(BOTTOM_OVERLAYS, TOP_OVERLAYS),
                decodeOverlays(null, new JSONArray("['SystemUiOverlay.bottom','SystemUiOverlay.top']")));
        assertNull(decodeOverlays(null, new JSONArray("['SystemUiOverlay.top','x']")));
        // An unknown SystemUiMode name decodes to 0.
        assertEquals(4, decodeSystemUiMode(null, "SystemUiMode.edgeToEdge"));
        assertEquals(0, decodeSystemUiMode(null, "SystemUiMode.x"));
        // Brightness.dark decodes to 2 and Brightness.light to 1. systemStatusBarContrastEnforced
        // lands in statusBarContrastEnforced. An explicit null stays null, and keys that are
        // absent leave their fields null.
        SystemChromeStyle s = decodeSystemChromeStyle(null, new JSONObject("{statusBarColor:5,"
                + "statusBarIconBrightness:'Brightness.dark',systemNavigationBarIconBrightness:'Brightness.light',"
                + "systemNavigationBarDividerColor:null,systemStatusBarContrastEnforced:false}"));
        assertEquals(Arrays.asList(5, 2, false, null, 1, null, null), Arrays.asList(s.statusBarColor, s.statusBarIconBrightness,
                s.statusBarContrastEnforced, s.navigationBarColor, s.navigationBarIconBrightness, s.navigationBarDividerColor,
                s.navigationBarContrastEnforced));
    }

    @Test
    public void editingState() {
        // A TreeMap sorts the keys so the printed map is stable. The arguments are text, selection
        // base and extent, then composing base and extent.
        assertEquals("{composingBase=-1, composingExtent=-1, selectionBase=1, selectionExtent=2, text=ab}",
                new TreeMap<>(editingStateMap("ab", 1, 2, -1, -1)).toString());
    }

    @Test
    public void keyEventsGoToKeyEventChannel() {
        Messenger m = new Messenger();
        List<Object> sent = new ArrayList<>();
        // The fake Dart side records each decoded event and always answers handled=true. That
        // answer is what reaches the caller's callback.
        m.dartListeners.put("flutter/keyevent", (msg, reply) -> {
            sent.add(J.decode(msg));
            reply.send(J.encode(Map.of("handled", true)));
        });
        MultiRoleHolder h = new MultiRoleHolder(new KeyEventMessenger(m));
        List<Boolean> handled = new ArrayList<>();
        h.handleEvent(aDown, handled::add);
        JSONObject event = (JSONObject) sent.get(0);
        assertEquals("keydown 29 a", event.optString("type") + " " + event.optInt("keyCode") + " " + event.optString("character"));
        assertEquals(List.of(true), handled);
        // An ACTION_MULTIPLE event is answered false without being sent: the channel still holds
        // only the first event.
        h.handleEvent(new KeyEvent(0, 0, ACTION_MULTIPLE, KEYCODE_A, 2), handled::add);
        assertEquals(List.of(true, false), handled);
        assertEquals(1, sent.size());
    }

    @Test
    public void keyboardState() {
        EmbedderKeyResponder responder = new EmbedderKeyResponder();
        // The responder must see the key-down first, so that the keyboard state below has a
        // pressed key to report.
        responder.handleEvent(aDown, b -> {});
        Messenger m = new Messenger();
        n_2 source = new n_2(0, new CompositeHandle(new KeyResponder[] {responder}, null, null));
        new CallChannel(m, "flutter/keyboard", S).setHandler(new MultiRoleHolder(source));
        // The state maps scan code 30 to key code 29. Any other method gets a null reply.
        assertEquals("[{30=29}]", call(m, "flutter/keyboard", S, "getKeyboardState"));
        assertEquals("null", call(m, "flutter/keyboard", S, "other"));
    }

    @Test
    public void replies() {
        ConcurrentLinkedQueue<ConfigGeneration> queue = new ConcurrentLinkedQueue<>();
        ConfigGeneration g1 = new ConfigGeneration(1), g2 = new ConfigGeneration(2);
        queue.addAll(List.of(g1, g2));
        // Kind 27 takes a queue and a generation, and its reply removes that generation (g1) from
        // the queue, leaving g2.
        new MultiRoleHolder(27, new CompositeHandle(queue, null, null), g1).reply(null);
        assertEquals(List.of(g2), new ArrayList<>(queue));
        ChannelMessage message = new ChannelMessage("m", null);
        message.payload = new CallChannel(new Messenger(), "c", J);
        ByteBuffer[] out = new ByteBuffer[1];
        // Kind 22 encodes the result with the JSON codec of the channel stored in the message
        // payload, wrapped in a one-element list. So ["ok",2] comes back as [["ok",2]].
        new MultiRoleHolder(22, message, (RawReply) b -> out[0] = b).reply(List.of("ok", 2));
        assertEquals("[[\"ok\",2]]", J.decode(out[0]).toString());
    }

    @Test
    public void channelHoldersBindTheirChannels() {
        Messenger m = new Messenger();
        // Each constructor registers a handler on the messenger. Together these six registrations
        // give exactly the six channel names checked below.
        for (int kind : new int[] {23, 24, 25, 0}) new MultiRoleHolder(m, kind);
        MultiRoleHolder text = new MultiRoleHolder(m, 28);
        new MultiRoleHolder(m, ctx.getPackageManager());
        assertEquals(Set.of("flutter/platform", "flutter/platform_views_2", "flutter/platform_views", "flutter/localization",
                "flutter/textinput", "flutter/processtext"), m.handlers.keySet());
        // Before a view is attached, TextInput.show replies with a plain null, not a list.
        assertEquals("null", call(m, "flutter/textinput", J, "TextInput.show"));
        InputMethodManager imm = ctx.getSystemService(InputMethodManager.class);
        // Binding a View, the InputMethodManager and the textinput handler makes show reply [null]
        // and open the soft keyboard.
        new MultiRoleHolder(new View(ctx), imm, (ChannelHandler) ((CallChannel) text.first).handler);
        assertEquals("[null]", call(m, "flutter/textinput", J, "TextInput.show"));
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void dispatcherPicksController() {
        List<Integer> released = new ArrayList<>();
        Map<String, PlatformViewFactory> registry = Map.of("v", (c, id, args) -> new PlatformView() {
            final View view = new View(c);
            public View getView() { return view; }
            public void release() { released.add(id); }
        });
        PlatformViewsController2 p = new PlatformViewsController2(ctx, registry);
        PlatformViewsController q = new PlatformViewsController(ctx, registry);
        // Kind 3 routes each id to the controller that created it. Views made with
        // createPlatformView go to PlatformViewsController2, and views made with createLayerView
        // go to PlatformViewsController.
        MultiRoleHolder d = new MultiRoleHolder(3, p, q);
        d.createPlatformView(new CreationRequest(1, "v", null));
        d.createLayerView(new CreationRequest(2, "v", null));
        FrameLayout f1 = d.getPlatformViewById(1), f2 = d.getPlatformViewById(2);
        List<Boolean> touched = new ArrayList<>();
        MotionEvent e = MotionEvent.obtain(0, 0, 0, 1, 1, 0);
        for (int id = 1; id <= 2; id++) {
            d.resize(new ResizeRequest(id, 10, 20));
            d.offset(id, 3, 4);
            d.onTouch(new TouchEvent(id, e), new ReplyAdapter(0, touched::add));
        }
        // PlatformViewsController2's view 1 is resized only; PlatformViewsController's view 2 is also moved and touched.
        assertEquals("20 20 0.0 3.0 1", f1.getLayoutParams().height + " " + f2.getLayoutParams().height + " "
                + f1.getTranslationY() + " " + f2.getTranslationY() + " " + touched.size());
        // Views are released in dispose order, not creation order. A disposed id no longer
        // resolves to a view.
        d.dispose(2);
        d.dispose(1);
        assertEquals(List.of(2, 1), released);
        assertNull(d.getPlatformViewById(1));
    }

    @Test
    public void engineLoaderSingleton() throws Exception {
        // getInstance returns the same holder on each call. Its EngineLoader runs tasks on threads
        // named "worker-0", from a WorkerThreadFactory whose kind is left at 0.
        MultiRoleHolder h = getInstance();
        assertSame(h, getInstance());
        assertEquals("worker-0", ((EngineLoader) h.first).executor.submit(() -> Thread.currentThread().getName()).get());
    }

    @Test
    public void mapSnapshot() {
        MultiRoleHolder s = new MultiRoleHolder(4, (byte) 0);
        ((HashMap) s.first).put("a", 1);
        // After the first getMap, the returned map stays as it was then: the later put of "b" is
        // not seen.
        s.getMap();
        ((HashMap) s.first).put("b", 2);
        assertEquals(Map.of("a", 1), s.getMap());
    }

    @Test
    public void motionEventsPopOnce() {
        // Kind 0 keeps events in a LongSparseArray (first) and their ids in a PriorityQueue
        // (second). Ids 1 to 3 are queued in order.
        MultiRoleHolder t = new MultiRoleHolder(0, (byte) 0);
        MotionEvent[] events = new MotionEvent[4];
        for (int id = 1; id <= 3; id++) {
            ((LongSparseArray) t.first).put(id, events[id] = MotionEvent.obtain(id, id, 0, 0, 0, 0));
            ((PriorityQueue) t.second).add((long) id);
        }
        // Popping id 2 also drops id 1, which sits before it, so a second pop of 2 and a pop of 1
        // both return null. Id 3 is still there afterwards.
        assertSame(events[2], t.popMotionEvent(new MotionEventId(2)));
        assertNull(t.popMotionEvent(new MotionEventId(2)));
        assertNull(t.popMotionEvent(new MotionEventId(1)));
        assertSame(events[3], t.popMotionEvent(new MotionEventId(3)));
    }
}
