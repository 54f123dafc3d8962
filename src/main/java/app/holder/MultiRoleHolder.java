/*
 * Bundles many unrelated helpers into one class whose behaviour is chosen by the int kind. Each
 * constructor sets kind and fills the two untyped slots, first and second, with the objects that
 * role needs. Each method then casts those slots to the types its role expects. The roles are: a
 * MediaCodec wrapper (kind 18) and the factory that builds codec adapters (kind 17); a router
 * between two platform-view controllers; recycler-layout helpers (pooled info records keyed by
 * item holder, a sorted long-keyed holder map, span caches and bounds checks); key-event
 * forwarding; and method-channel setup. Static helpers decode platform-channel JSON into ints,
 * lists and style objects, and getInstance lazily builds one shared holder for an engine loader.
 */
package app.holder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import audio.AudioRenderer;
import audio.AudioSinkBuilder;
import audio.OutputAudioSink;

import audioproc.AudioStage;

import cache.CacheLoader;
import cache.CacheView;

import channels.ChannelHandler;
import channels.ChannelResult;
import channels.ConfigGeneration;
import channels.CreationRequest;
import channels.KeyEventMessenger;
import channels.PlatformViewsHandler;
import channels.ResizeRequest;
import channels.SystemChromeStyle;
import channels.SystemUiOverlay;
import channels.TouchEvent;

import codec.BufferEnqueuer;
import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.FrameRenderedRelay;
import codec.HandlerThreadSupplier;

import codecsetup.CodecConfiguration;

import collection.ArraySearch;
import collection.LongArrayMap;
import collection.SmallArrayMap;

import datasource.ContextSource;
import datasource.HttpSourceFactory;
import datasource.Source;
import datasource.SourceFactory;

import decoder.CryptoData;

import embedding.CompositeHandle;
import embedding.EmbedderKeyResponder;
import embedding.KeyResponder;
import embedding.KeyResponseCallback;
import embedding.MotionEventId;
import embedding.ReplyAdapter;
import embedding.ViewSupport;

import enums.EnumOrdinals;

import errors.Failures;

import image.ImageDecoderFactory;
import image.PictureRenderer;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.AsynchronousMediaCodecAdapter;
import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;
import io.flutter.view.AccessibilityBridge;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import loader.EngineLoader;

import mediautil.ChannelValues;
import mediautil.Checks;
import mediautil.KindFactory;
import mediautil.SdkInfo;

import messaging.Messenger;
import messaging.RawReply;

import metadata.MetaRenderer;

import methodchannel.CallChannel;
import methodchannel.CallHandler;
import methodchannel.ChannelMessage;
import methodchannel.JsonCodec;
import methodchannel.MessageCodec;
import methodchannel.Reply;
import methodchannel.StandardCodec;

import motion.MotionRenderer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recycler.BoundFlags;
import recycler.BoundsCallback;
import recycler.InfoRecord;
import recycler.ItemHolder;
import recycler.SpanItem;

import registry.Registration;

import render.Renderer;
import render.RendererListener;

import support.CharacterCombiner;
import support.HolderInfo;

import text.CaptionRenderer;

import video.FrameListener;
import video.VideoRenderer;

/**
 * Implements every role interface at once, so a method only works on an instance whose constructor
 * put the matching types into first and second; calling a method meant for another role casts a
 * slot to the wrong type.
 */
public final class MultiRoleHolder implements KeyResponder, SourceFactory, PlatformViewsAccessibilityDelegate, PlatformViewsHandler, CodecAdapterFactory, CodecAdapter, CacheView, CallHandler, Reply {
    /**
     * Shared holder created on the first call to getInstance and reused afterwards; it stays null
     * until then.
     */
    public static MultiRoleHolder instance;
    public static MultiRoleHolder fallbackInstance;
    // Selects which role this instance plays.
    public final int kind;
    /**
     * Primary slot: a MediaCodec for kind 18, the legacy PlatformViewsController when routing
     * platform views, an int[] span cache for ensureSize and the offset methods, an info-record
     * map for kind 12, and so on per constructor.
     */
    public Object first;
    /**
     * Secondary slot paired with first: the loudness handle for the codec role,
     * PlatformViewsController2 for routing, the LongArrayMap of holders for kind 12, or a SpanItem
     * list for the span cache.
     */
    public Object second;

    /**
     * The marker argument is never read; it only picks this overload, which allocates empty
     * containers for the given kind instead of leaving both slots null as the char overload does.
     */
    public MultiRoleHolder(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Kind 4 keeps a mutable map in first; getMap later takes a read-only snapshot of
                // it into second.
                first = new HashMap<>();
                return;
            case 6:
                {
                    // Kind 6 pairs a byte stream that starts at 512 bytes of capacity with a
                    // DataOutputStream writing into it, so typed writes land in the stream held in
                    // first.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    first = stream;
                    second = new DataOutputStream(stream);
                    return;
                }
            case 9:
                // Kind 9 keeps two int-to-int caches; clearSpanIndexCache empties only the first
                // of them.
                first = new SparseIntArray();
                second = new SparseIntArray();
                return;
            case 12:
                {
                    // Kind 12 holds info records per item holder in first and a sorted long-keyed
                    // holder map in second, used by addToPostLayout, popFromLayoutStep,
                    // putOldChangeHolder and removeViewHolder.
                    first = new SmallArrayMap();
                    LongArrayMap holders = new LongArrayMap();
                    holders.garbage = false;
                    // Finds the smallest value of the form 2^exponent - 12 that is at least 80,
                    // trying exponents 4 to 31: exponent 4 gives 4, 5 gives 20, 6 gives 52 and 7
                    // gives 116, so capacity ends at 116; if no exponent fits, it stays 80.
                    int exponent = 4;
                    int capacity;
                    while (true) {
                        capacity = 80;
                        if (exponent >= 32) {
                            break;
                        }
                        capacity = (1 << exponent) - 12;
                        if (80 <= capacity) {
                            break;
                        }
                        exponent++;
                    }
                    // Treats the capacity as bytes at 8 bytes per long key, so 116 bytes gives 14
                    // slots; putOldChangeHolder grows the arrays with the same rule.
                    int length = capacity / 8;
                    holders.keys = new long[length];
                    holders.values = new Object[length];
                    second = holders;
                    return;
                }
            case 19:
                // Kind 19 pairs a lock with an insertion-ordered map; the CacheLoader constructor
                // builds one of these as its cache.
                first = new ReentrantLock();
                second = new LinkedHashMap<>();
                return;
            default:
                // The default kind backs popMotionEvent: events stored by id in first, and a
                // min-heap of pending ids in second.
                first = new LongSparseArray<>();
                second = new PriorityQueue<>();
                return;
        }
    }

    /**
     * Matches each string against the four DeviceOrientation names and ORs in one bit per match,
     * taken from the matched value's ordinal (0 gives 1, 1 gives 4, 2 gives 2, 3 gives 8). It then
     * maps the combined mask to a result. Example: a first match with ordinal 1 and a second with
     * ordinal 2 give mask 6; firstRequested is 4, so the result is 9. An empty array returns -1.
     */
    public static int decodeOrientations(MultiRoleHolder holder, JSONArray array) {
        try {
            // Never reassigned, so every branch that returns landscape returns 0.
            int landscape = 0;
            int index = 0;
            int requested = 0;
            int firstRequested = 0;
            outer: while (index < array.length()) {
                String string = array.getString(index);
                for (int value : EnumOrdinals.values(4)) {
                    String name;
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    // Throwing null raises a NullPointerException, so a value
                                    // outside 1 to 4 aborts decoding instead of matching no name.
                                    throw null;
                                }
                                name = "DeviceOrientation.landscapeRight";
                            } else {
                                name = "DeviceOrientation.landscapeLeft";
                            }
                        } else {
                            name = "DeviceOrientation.portraitDown";
                        }
                    } else {
                        name = "DeviceOrientation.portraitUp";
                    }
                    if (name.equals(string)) {
                        int ordinal = EnumOrdinals.ordinal(value);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        requested |= 8;
                                    }
                                } else {
                                    requested |= 2;
                                }
                            } else {
                                requested |= 4;
                            }
                        } else {
                            requested |= 1;
                        }
                        // Records only the bit from the first recognised string, since requested
                        // then holds just that one bit; mixed masks use it below as a tie-breaker.
                        if (firstRequested == 0) {
                            firstRequested = requested;
                        }
                        index++;
                        continue outer;
                    }
                }
                // An unrecognised string reports the failure with its value; if that call returns,
                // the whole decode yields 0.
                Failures.failWithValue(string, "No such DeviceOrientation: ");
                return 0;
            }
            if (requested != 0) {
                switch (requested) {
                    case 2:
                        return landscape;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // A mixed mask resolves by the first requested bit: 2 gives 0, 4 gives 9,
                        // 8 gives 8, and bit 1 breaks out to the final 1. Example: mask 3 whose
                        // first match set bit 1 returns 1.
                        if (firstRequested != 2) {
                            if (firstRequested != 4) {
                                if (firstRequested != 8) {
                                    break;
                                }
                                return 8;
                            }
                            return 9;
                        }
                        return landscape;
                    case 4:
                        return 9;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        break;
                }
                // Reached by a single-bit mask of 1, by any mask with no case, and by a mixed mask
                // whose first bit was 1.
                return 1;
            }
            return -1;
        } catch (Throwable thrown) {
            // Catching Throwable lets a JSONException from getString leave this method unchecked,
            // since it declares no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Converts each encoded overlay name to its enum: ordinal 0 adds TOP_OVERLAYS and ordinal 1
     * adds BOTTOM_OVERLAYS, while a matched name with any other ordinal adds nothing. An empty
     * array yields an empty list.
     */
    public static ArrayList decodeOverlays(MultiRoleHolder holder, JSONArray array) throws JSONException {
        ArrayList list = new ArrayList<>();
        int index = 0;
        outer: while (index < array.length()) {
            String string = array.getString(index);
            for (SystemUiOverlay overlay : SystemUiOverlay.values()) {
                if (overlay.encodedName.equals(string)) {
                    int ordinal = overlay.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            list.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                        }
                    } else {
                        list.add(SystemUiOverlay.TOP_OVERLAYS);
                    }
                    index++;
                    continue outer;
                }
            }
            // One unknown name reports a failure and discards everything decoded so far; the
            // method then returns null rather than a partial list.
            Failures.failWithValue(string, "No such SystemUiOverlay: ");
            list = null;
            break;
        }
        return list;
    }

    /**
     * Returns 1 to 4 for ordinals 0 to 3 of the matched mode name; any ordinal of 3 or more gives
     * 4. An unknown name reports a failure and then yields 0.
     */
    public static int decodeSystemUiMode(MultiRoleHolder holder, String encoded) {
        for (int value : EnumOrdinals.values(4)) {
            String name;
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            throw null;
                        }
                        name = "SystemUiMode.edgeToEdge";
                    } else {
                        name = "SystemUiMode.immersiveSticky";
                    }
                } else {
                    name = "SystemUiMode.immersive";
                }
            } else {
                name = "SystemUiMode.leanBack";
            }
            if (name.equals(encoded)) {
                int ordinal = EnumOrdinals.ordinal(value);
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return 4;
                        }
                        return 3;
                    }
                    return 2;
                }
                return 1;
            }
        }
        Failures.failWithValue(encoded, "No such SystemUiMode: ");
        return 0;
    }

    /**
     * Builds the chrome style from optional keys. isNull is true both for a missing key and for a
     * JSON null, and either case gives null for colours and contrast flags and 0 for icon
     * brightness. A key that is present with the wrong type makes getInt or getBoolean throw
     * JSONException.
     */
    public static SystemChromeStyle decodeSystemChromeStyle(MultiRoleHolder holder, JSONObject object) throws JSONException {
        Integer statusBarColor = !object.isNull("statusBarColor") ? Integer.valueOf(object.getInt("statusBarColor")) : null;
        int statusBarIconBrightness = !object.isNull("statusBarIconBrightness") ? ChannelValues.parseBrightness(object.getString("statusBarIconBrightness")) : 0;
        Boolean statusBarContrastEnforced = !object.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !object.isNull("systemNavigationBarColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarColor")) : null;
        int navigationBarIconBrightness = !object.isNull("systemNavigationBarIconBrightness")
                ? ChannelValues.parseBrightness(object.getString("systemNavigationBarIconBrightness")) : 0;
        Integer navigationBarDividerColor = !object.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrastEnforced = !object.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new SystemChromeStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor, navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    /**
     * Produces the editing-state map for a text channel: the text plus selection and composing
     * ranges, each written as a named pair of ints by putIntPair.
     */
    public static HashMap editingStateMap(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap map = new HashMap<>();
        map.put("text", text);
        ChannelValues.putIntPair(selectionBase, map, "selectionBase", selectionExtent, "selectionExtent");
        ChannelValues.putIntPair(composingBase, map, "composingBase", composingExtent, "composingExtent");
        return map;
    }

    /**
     * Counts how many complete groups of spanCount items fit in itemCount, with one span per item.
     * Example: 7 items with spanCount 3 fill groups after items 3 and 6, leaving spanIndex at 1,
     * so the result is 2. For a positive spanCount, spanIndex resets on reaching spanCount, so the
     * final test never adds one.
     */
    public static int countSpanGroups(int itemCount, int spanCount) {
        int spanIndex = 0;
        int groups = 0;
        for (int item = 0; item < itemCount; item++) {
            if (++spanIndex == spanCount) {
                groups++;
                spanIndex = 0;
            } else if (spanIndex > spanCount) {
                groups++;
                spanIndex = 1;
            }
        }
        return spanIndex + 1 > spanCount ? groups + 1 : groups;
    }

    /**
     * Builds the shared holder on first use. It uses the char constructor, so both slots start
     * null and then hold an engine loader backed by a cached thread pool and a FlutterJNI
     * instance, plus a kind-6 factory.
     */
    public static MultiRoleHolder getInstance() {
        if (instance == null) {
            KindFactory factory = new KindFactory(6);
            WorkerThreadFactory threadFactory = new WorkerThreadFactory();
            threadFactory.kind = 0;
            ExecutorService service = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI jni = new FlutterJNI();
            EngineLoader loader = new EngineLoader();
            // The loader starts neither initialized nor started; both flags are set explicitly
            // before the holder is published.
            loader.initialized = false;
            loader.started = false;
            loader.jni = jni;
            loader.executor = service;
            MultiRoleHolder holder = new MultiRoleHolder(0, '\0');
            holder.first = loader;
            holder.second = factory;
            instance = holder;
        }
        return instance;
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) first).getOutputBuffer(index);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of zero makes this non-blocking: MediaCodec returns -1 at once when no input
        // buffer is free.
        return ((MediaCodec) first).dequeueInputBuffer(0L);
    }

    /**
     * Platform-view calls are routed to PlatformViewsController2 when it knows the view id; every
     * other id goes to the legacy controller in first. resize, setDirection and clearFocus follow
     * the same pattern.
     */
    @Override
    public void dispose(int viewId) {
        PlatformViewsController2 controller2 = (PlatformViewsController2) second;
        if (controller2.getPlatformViewById(viewId) != null) {
            controller2.channelHandler.dispose(viewId);
            return;
        }
        ((PlatformViewsController) first).channelHandler.dispose(viewId);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) first).queueSecureInputBuffer(index, 0, cryptoData.frameworkInfo, presentationTimeUs, flags);
    }

    /**
     * Kind 27 removes its configuration generation from the shared queue kept in the settings
     * handle. Every other kind encodes the message as a success envelope, using the codec stored
     * in the call's payload, and sends it through the raw reply in first.
     */
    @Override
    public void reply(Object message) {
        switch (kind) {
            case 27:
                {
                    CompositeHandle settings = (CompositeHandle) second;
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) settings.first;
                    ConfigGeneration generation = (ConfigGeneration) first;
                    queue.remove(generation);
                    if (!((ConcurrentLinkedQueue) settings.first).isEmpty()) {
                        Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + generation.generation);
                    }
                    return;
                }
            default:
                ((RawReply) first).send(((MessageCodec) ((CompositeHandle) ((ChannelMessage) second).payload).third).encodeSuccess(message));
                return;
        }
    }

    @Override
    public void resize(ResizeRequest request) {
        PlatformViewsController2 controller2 = (PlatformViewsController2) second;
        if (controller2.getPlatformViewById(request.viewId) != null) {
            controller2.channelHandler.resize(request);
            return;
        }
        ((PlatformViewsController) first).channelHandler.resize(request);
    }

    /**
     * Reports false when controller2 has no FlutterJNI attached, rather than asking the engine.
     */
    @Override
    public boolean isSurfaceControlEnabled() {
        FlutterJNI jni = ((PlatformViewsController2) second).flutterJNI;
        if (jni == null) {
            return false;
        }
        return jni.IsSurfaceControlEnabled();
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) first).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Layer views are created only through the legacy controller; no lookup in controller2 happens
     * here.
     */
    @Override
    public void createLayerView(CreationRequest request) {
        ((PlatformViewsController) first).channelHandler.createLayerView(request);
    }

    /**
     * Inserts into keys kept sorted, in the manner of a sparse array. A found key has its value
     * replaced. Otherwise ~found is the insertion point, and a DELETED slot there is reused in
     * place. If garbage is pending and the arrays are full, gc compacts them and the point is
     * searched again. When still full, the arrays grow, the tail shifts right by one and size
     * increases.
     */
    public void putOldChangeHolder(long key, ItemHolder holder) {
        LongArrayMap holders = (LongArrayMap) second;
        int found = ArraySearch.binarySearch(holders.keys, holders.size, key);
        if (found >= 0) {
            holders.values[found] = holder;
            return;
        }
        int index = ~found;
        int size = holders.size;
        if (index < size) {
            Object[] values = holders.values;
            if (values[index] == LongArrayMap.DELETED) {
                holders.keys[index] = key;
                values[index] = holder;
                return;
            }
        }
        if (holders.garbage && size >= holders.keys.length) {
            holders.gc();
            index = ~ArraySearch.binarySearch(holders.keys, holders.size, key);
        }
        int currentSize = holders.size;
        // Growth reuses the constructor's sizing. Example: size 14 needs 120 bytes; 116 is too
        // small and 244 fits, so the arrays grow to 30 slots. If no exponent fits, the arrays get
        // exactly size + 1 slots.
        if (currentSize >= holders.keys.length) {
            int bytes = (currentSize + 1) * 8;
            for (int exponent = 4; exponent < 32; exponent++) {
                int candidate = (1 << exponent) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int length = bytes / 8;
            long[] newKeys = new long[length];
            Object[] newValues = new Object[length];
            long[] oldKeys = holders.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = holders.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            holders.keys = newKeys;
            holders.values = newValues;
        }
        // Moves every key and value from the insertion point onward up by one slot, so the keys
        // stay sorted for the next binary search.
        int moved = holders.size - index;
        if (moved != 0) {
            long[] keys = holders.keys;
            int next = index + 1;
            System.arraycopy(keys, index, keys, next, moved);
            Object[] values = holders.values;
            System.arraycopy(values, index, values, next, holders.size - index);
        }
        holders.keys[index] = key;
        holders.values[index] = holder;
        holders.size++;
    }

    /**
     * Gets or creates a pooled record for the holder, stores the post-layout info and sets bit 8;
     * popFromLayoutStep later hands that info back when asked for flag 8.
     */
    public void addToPostLayout(ItemHolder holder, HolderInfo info) {
        SmallArrayMap records = (SmallArrayMap) first;
        InfoRecord record = (InfoRecord) records.getOrDefault(holder, null);
        if (record == null) {
            record = InfoRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Kind 8 simply drops both slots. The span-cache role resets every cached entry to -1, the
     * value ensureSize gives new entries, keeps the array for reuse and drops the SpanItem list.
     */
    public void clear() {
        switch (kind) {
            case 8:
                first = null;
                second = null;
                return;
            default:
                {
                    int[] data = (int[]) first;
                    if (data != null) {
                        Arrays.fill(data, -1);
                    }
                    second = null;
                    return;
                }
        }
    }

    /**
     * Builds an asynchronous adapter around a codec created by name. The queueing thread from
     * second feeds the buffer enqueuer, and the callback thread from first goes to the adapter
     * itself. The adapter is then configured with the format, surface and crypto settings.
     */
    @Override
    public AsynchronousMediaCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        String name = configuration.codecInfo.name;
        AsynchronousMediaCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            BufferEnqueuer enqueuer = new BufferEnqueuer(codec, ((HandlerThreadSupplier) second).get());
            adapter = new AsynchronousMediaCodecAdapter(codec, ((HandlerThreadSupplier) first).get(), enqueuer, configuration.loudness);
            Trace.endSection();
            Surface surface = configuration.surface;
            // Asks for a detached surface only when no output surface was given, the codec
            // supports detaching and the platform level is 35 or higher; otherwise flags stay 0.
            int flags = surface == null && configuration.codecInfo.detachedSurfaceSupported && SdkInfo.sdkInt >= 35 ? MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE : 0;
            AsynchronousMediaCodecAdapter.initialize(adapter, configuration.format, surface, configuration.crypto, flags);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Uses the kind-7 slots: the context and the object built from it, which both the video and
     * audio renderers receive. Renderers go into the array in a fixed order: video, audio,
     * caption, metadata, motion, then picture.
     */
    public Renderer[] createRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener, RendererListener textListener, RendererListener metadataListener) {
        ArrayList list = new ArrayList<>();
        Context context = (Context) first;
        androidx.lifecycle.n_2 selector;
        list.add(new VideoRenderer(context, selector = (androidx.lifecycle.n_2) second, handler, videoListener));
        AudioSinkBuilder builder = new AudioSinkBuilder(context);
        // The builder may be built only once; checkState fails if built is already set, and the
        // flag is raised before the defaults are filled in.
        Checks.checkState(!builder.built);
        builder.built = true;
        // Defaults an empty processor chain and a kind-14 capabilities holder for the context when
        // the builder has none.
        if (builder.processorChain == null) {
            builder.processorChain = new CompositeHandle(new AudioStage[0]);
        }
        if (builder.capabilities == null) {
            builder.capabilities = new MultiRoleHolder(context, 14);
        }
        OutputAudioSink sink = new OutputAudioSink(builder);
        list.add(new AudioRenderer(context, selector, handler, audioListener, sink));
        Looper looper = handler.getLooper();
        list.add(new CaptionRenderer(textListener, looper));
        Looper metadataLooper = handler.getLooper();
        list.add(new MetaRenderer(metadataListener, metadataLooper));
        list.add(new MotionRenderer());
        list.add(new PictureRenderer(ImageDecoderFactory.DEFAULT));
        return (Renderer[]) list.toArray(new Renderer[0]);
    }

    /**
     * With no array yet, allocates max(position, 10) + 1 entries all set to -1; for example,
     * position 3 gives 11 entries. Otherwise the length doubles until it exceeds position (11
     * becomes 22, then 44 for position 30), the old entries are copied and the new tail is set to
     * -1.
     */
    public void ensureSize(int position) {
        int[] data = (int[]) first;
        if (data == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            first = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= data.length) {
            int length;
            for (length = data.length; length <= position; length *= 2) {}
            System.arraycopy(data, 0, first = new int[length], 0, data.length);
            int[] grown = (int[]) first;
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, in either direction. It
     * returns the first child whose bounds match preferredFlags. Otherwise it returns the last
     * child seen that matches acceptableFlags, or null. A flag value of 0 skips that test.
     */
    public View findOneViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundFlags flags = (BoundFlags) second;
        BoundsCallback callback = (BoundsCallback) first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child;
            switch (callback.kind) {
                case 0:
                    child = callback.layoutManager.getChildAt(fromIndex);
                    break;
                default:
                    child = callback.layoutManager.getChildAt(fromIndex);
                    break;
            }
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            // The shared BoundFlags object is overwritten with this child's edges before each
            // match, so it holds only the last child tested.
            flags.parentStart = parentStart;
            flags.parentEnd = parentEnd;
            flags.childStart = childStart;
            flags.childEnd = childEnd;
            if (preferredFlags != 0) {
                flags.flags = preferredFlags;
                if (flags.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags;
                if (flags.matches()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    /**
     * Takes a read-only copy of the kind-4 map on the first call and returns that same copy
     * afterwards; later changes to first are not reflected. The method is synchronized so
     * concurrent first calls share one copy.
     */
    public synchronized Map getMap() {
        if (second == null) {
            second = Collections.unmodifiableMap(new HashMap<>((HashMap) first));
        }
        return (Map) second;
    }

    public void clearSpanIndexCache() {
        ((SparseIntArray) first).clear();
    }

    /**
     * Tests a single view against the parent's edges using one fixed mask, reusing the same
     * BoundFlags object as findOneViewWithinBounds.
     */
    public boolean isViewWithinBounds(View view) {
        BoundFlags flags = (BoundFlags) second;
        BoundsCallback callback = (BoundsCallback) first;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        flags.parentStart = parentStart;
        flags.parentEnd = parentEnd;
        flags.childStart = childStart;
        flags.childEnd = childEnd;
        flags.flags = 24579;
        return flags.matches();
    }

    /**
     * Polls without waiting and retries past INFO_OUTPUT_BUFFERS_CHANGED, so callers receive only
     * a buffer index or another MediaCodec status code.
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        int dequeueOutputBuffer;
        do {
            dequeueOutputBuffer = ((MediaCodec) first).dequeueOutputBuffer(info, 0L);
        } while (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return dequeueOutputBuffer;
    }

    /**
     * Does nothing unless a cache exists and position lies inside it. The cache is grown to cover
     * position + itemCount, entries from position shift right by itemCount, entries pushed past
     * the end are dropped, and the opened range is set to -1. Example: position 2, count 3 moves
     * entry 2 to 5 and clears 2 to 4.
     */
    public void offsetForAddition(int position, int itemCount) {
        int[] data = (int[]) first;
        if (data != null && position < data.length) {
            int end = position + itemCount;
            ensureSize(end);
            int[] grown = (int[]) first;
            System.arraycopy(grown, position, grown, end, grown.length - position - itemCount);
            Arrays.fill((int[]) first, position, end, -1);
            List items = (ArrayList) second;
            if (items != null) {
                // Shifts every SpanItem at or after the insertion point up by itemCount so it
                // keeps matching the moved cache entries.
                for (int index = items.size() - 1; index >= 0; index--) {
                    SpanItem item = (SpanItem) ((ArrayList) second).get(index);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        item.position = itemPosition + itemCount;
                    }
                }
            }
        }
    }

    /**
     * Passing a timestamp renders the buffer to the output surface at that time as it is released.
     */
    @Override
    public void renderOutputBuffer(long renderTimeNs, int index) {
        ((MediaCodec) first).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Shifts entries after the removed range left by itemCount and refills the freed tail with -1.
     * SpanItems inside the range are removed, and later ones move down. Example: position 2, count
     * 3 removes items at 2 to 4, and an item at 7 becomes 4.
     */
    public void offsetForRemoval(int position, int itemCount) {
        int[] data = (int[]) first;
        if (data != null && position < data.length) {
            int end = position + itemCount;
            ensureSize(end);
            int[] grown = (int[]) first;
            System.arraycopy(grown, end, grown, position, grown.length - position - itemCount);
            int[] current = (int[]) first;
            Arrays.fill(current, current.length - itemCount, current.length, -1);
            List items = (ArrayList) second;
            if (items != null) {
                // Iterates from the end so that removing an item does not shift indexes still to
                // be visited.
                for (int index = items.size() - 1; index >= 0; index--) {
                    SpanItem item = (SpanItem) ((ArrayList) second).get(index);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((ArrayList) second).remove(index);
                        } else {
                            item.position = itemPosition - itemCount;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void releaseOutputBuffer(int index) {
        ((MediaCodec) first).releaseOutputBuffer(index, false);
    }

    /**
     * Pending ids come out of the min-heap in ascending order. Every id smaller than the requested
     * one is dropped together with its stored event, so the store holds nothing older than the
     * latest request. The requested id is then removed, and its event is returned, or null if none
     * was stored.
     */
    public MotionEvent popMotionEvent(MotionEventId eventId) {
        long id = eventId.id;
        LongSparseArray events = (LongSparseArray) first;
        PriorityQueue ids = (PriorityQueue) second;
        while (!ids.isEmpty() && (Long) ids.peek() < id) {
            events.remove((Long) ids.poll());
        }
        if (!ids.isEmpty() && ((Long) ids.peek()).longValue() == id) {
            ids.poll();
        }
        MotionEvent event = (MotionEvent) events.get(id);
        events.remove(id);
        return event;
    }

    @Override
    public void synchronizeToNativeViewHierarchy(boolean synchronize) {
        ((PlatformViewsController) first).channelHandler.controller.synchronizeToNativeViewHierarchy = synchronize;
    }

    /**
     * Clears the requested bit from the holder's record and returns the pre-layout info for 4 or
     * the post-layout info for 8; any other flag reports a failure. Once neither bit 4 nor bit 8
     * remains, the record is removed, cleared and returned to the pool. Example: flags 12, popping
     * 4 leaves 8 and keeps the record; popping 8 then recycles it.
     */
    public HolderInfo popFromLayoutStep(ItemHolder holder, int flag) {
        SmallArrayMap records = (SmallArrayMap) first;
        int index = records.indexOfKey(holder);
        if (index >= 0) {
            InfoRecord record = (InfoRecord) records.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int remaining = record.flags = flags & ~flag;
                    HolderInfo info;
                    if (flag == 4) {
                        info = record.preInfo;
                    } else {
                        if (flag != 8) {
                            Failures.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        info = record.postInfo;
                    }
                    if ((remaining & 0xc) == 0) {
                        records.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        InfoRecord.POOL.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public void attachAccessibilityBridge(AccessibilityBridge bridge) {
        ((PlatformViewsController) first).accessibilityEventsDelegate.accessibilityBridge = bridge;
        ((PlatformViewsController2) second).accessibilityEventsDelegate.accessibilityBridge = bridge;
    }

    /**
     * Clears only bit 1 and leaves the record in the map; a holder without a record is ignored.
     */
    public void removeFromDisappeared(ItemHolder holder) {
        InfoRecord record = (InfoRecord) ((SmallArrayMap) first).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }

    /**
     * Offsets are forwarded only for legacy views; for a view known to controller2 the call is
     * ignored.
     */
    @Override
    public void offset(int viewId, double top, double left) {
        if (((PlatformViewsController2) second).getPlatformViewById(viewId) != null) {
            return;
        }
        ((PlatformViewsController) first).channelHandler.offset(viewId, top, left);
    }

    /**
     * Compacts first, then searches values from the end by identity and marks only the last
     * matching slot DELETED, setting garbage so a later gc or put can reclaim it. The holder's
     * info record is then removed and returned to the pool.
     */
    public void removeViewHolder(ItemHolder holder) {
        LongArrayMap holders = (LongArrayMap) second;
        if (holders.garbage) {
            holders.gc();
        }
        int index = holders.size - 1;
        while (index >= 0) {
            if (holders.garbage) {
                holders.gc();
            }
            Object[] values = holders.values;
            Object value = values[index];
            if (holder != value) {
                index--;
                continue;
            }
            Object deleted = LongArrayMap.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                holders.garbage = true;
            }
            break;
        }
        InfoRecord record = (InfoRecord) ((SmallArrayMap) first).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.POOL.release(record);
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) first).flush();
    }

    @Override
    public void setDirection(int viewId, int direction) {
        PlatformViewsController2 controller2 = (PlatformViewsController2) second;
        if (controller2.getPlatformViewById(viewId) != null) {
            controller2.channelHandler.setDirection(viewId, direction);
            return;
        }
        ((PlatformViewsController) first).channelHandler.setDirection(viewId, direction);
    }

    @Override
    public long createTextureView(CreationRequest request) {
        return ((PlatformViewsController) first).channelHandler.createTextureView(request);
    }

    /**
     * Touch events for views owned by controller2 are not forwarded; only legacy views get them
     * through their channel handler.
     */
    @Override
    public void onTouch(TouchEvent touch, ReplyAdapter reply) {
        if (((PlatformViewsController2) second).getPlatformViewById(touch.viewId) != null) {
            return;
        }
        ((PlatformViewsController) first).channelHandler.onTouch(touch, reply);
    }

    /**
     * Views managed by controller2 never report virtual-display use; others ask the legacy
     * controller.
     */
    @Override
    public boolean usesVirtualDisplay(int viewId) {
        if (((PlatformViewsController2) second).getPlatformViewById(viewId) != null) {
            return false;
        }
        return ((PlatformViewsController) first).usesVirtualDisplay(viewId);
    }

    /**
     * Only key-down and key-up are forwarded; any other action is reported unhandled at once. The
     * unicode character is passed through the combiner, and the event fields are packed into a map
     * and sent on the messenger's channel. The caller's callback is wrapped twice so the channel's
     * reply reaches it.
     */
    @Override
    public void handleEvent(KeyEvent event, KeyResponseCallback callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onHandled(false);
            return;
        }
        Character character = ((CharacterCombiner) second).combine(event.getUnicodeChar());
        int type = action == KeyEvent.ACTION_DOWN ? 0 : 1;
        KeyEventMessenger messenger = (KeyEventMessenger) first;
        ReplyAdapter reply = new ReplyAdapter(0, callback);
        CompositeHandle channel = messenger.channel;
        HashMap map = new HashMap<>();
        map.put("type", type != 0 ? "keyup" : "keydown");
        map.put("keymap", "android");
        map.put("flags", event.getFlags());
        // Asking for the character with meta state 0 gives the code point without modifier keys,
        // alongside codePoint, which includes them.
        map.put("plainCodePoint", event.getUnicodeChar(0));
        map.put("codePoint", event.getUnicodeChar());
        map.put("keyCode", event.getKeyCode());
        map.put("scanCode", event.getScanCode());
        map.put("metaState", event.getMetaState());
        map.put("character", character.toString());
        map.put("source", event.getSource());
        map.put("deviceId", event.getDeviceId());
        map.put("repeatCount", event.getRepeatCount());
        channel.send(map, new ReplyAdapter(14, reply));
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        ((MediaCodec) first).setVideoScalingMode(scalingMode);
    }

    @Override
    public void createPlatformView(CreationRequest request) {
        ((PlatformViewsController2) second).channelHandler.create(request);
    }

    /**
     * Prefers controller2's view and falls back to the legacy controller; this returns null only
     * when neither knows the id.
     */
    @Override
    public FrameLayout getPlatformViewById(int viewId) {
        PlatformViewsController2 controller2 = (PlatformViewsController2) second;
        if (controller2.getPlatformViewById(viewId) != null) {
            return controller2.getPlatformViewById(viewId);
        }
        return ((PlatformViewsController) first).getPlatformViewById(viewId);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) first).getOutputFormat();
    }

    /**
     * Kind 21: when the object in second has no handle in its field i, any call is answered with
     * the map in first, which is the empty map from the constructor until a snapshot replaces it.
     * Otherwise only getKeyboardState is served: the first responder's pressed keys are wrapped
     * read-only, cached in first and returned. An IllegalStateException becomes an error reply.
     */
    @Override
    public void onCall(ChannelMessage call, ChannelResult result) throws IOException {
        CompositeHandle handle = (CompositeHandle) ((androidx.lifecycle.n_2) second).i;
        if (handle == null) {
            result.success((Map) first);
            return;
        }
        if (!call.name.equals("getKeyboardState")) {
            result.notImplemented();
            return;
        }
        try {
            first = Collections.unmodifiableMap(((EmbedderKeyResponder) ((KeyResponder[]) handle.first)[0]).pressedKeys);
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.success((Map) first);
    }

    /**
     * On platform levels 30 to 32 the codec is stopped before release. From level 35 it is also
     * removed from the loudness handle's set. Release runs even when stop throws, and the error is
     * then rethrown.
     */
    @Override
    public void release() {
        CompositeHandle loudness = (CompositeHandle) second;
        MediaCodec codec = (MediaCodec) first;
        int sdkInt;
        try {
            sdkInt = SdkInfo.sdkInt;
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop();
            }
        } catch (Throwable e) {
            if (SdkInfo.sdkInt >= 35 && loudness != null) {
                loudness.removeCodec(codec);
            }
            codec.release();
            throw e;
        }
        if (sdkInt >= 35 && loudness != null) {
            loudness.removeCodec(codec);
        }
        codec.release();
    }

    @Override
    public void clearFocus(int viewId) {
        PlatformViewsController2 controller2 = (PlatformViewsController2) second;
        if (controller2.getPlatformViewById(viewId) != null) {
            controller2.channelHandler.clearFocus(viewId);
            return;
        }
        ((PlatformViewsController) first).channelHandler.clearFocus(viewId);
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) first).detachOutputSurface();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) first).getInputBuffer(index);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) first).setOutputSurface(surface);
    }

    @Override
    public void detachAccessibilityBridge() {
        ((PlatformViewsController) first).detachAccessibilityBridge();
        ((PlatformViewsController2) second).detachAccessibilityBridge();
    }

    @Override
    public void setOnFrameRenderedListener(FrameListener listener, Handler handler) {
        ((MediaCodec) first).setOnFrameRenderedListener(new FrameRenderedRelay(this, listener, 1), handler);
    }

    /**
     * Each call builds a new source that pairs the application context with a fresh HTTP source
     * from the factory in second.
     */
    @Override
    public Source create() {
        return new ContextSource((Context) first, ((HttpSourceFactory) second).create());
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) first).setParameters(bundle);
    }

    /**
     * Note the argument order: the second parameter fills second and the third fills first.
     */
    public MultiRoleHolder(int kind, Object secondValue, Object firstValue) {
        this.kind = kind;
        second = secondValue;
        first = firstValue;
    }

    /**
     * Kind 1 key responder: the messenger in first carries events, and a fresh combiner in second
     * merges characters across key presses.
     */
    public MultiRoleHolder(KeyEventMessenger messenger) {
        kind = 1;
        second = new CharacterCombiner();
        first = messenger;
    }

    public MultiRoleHolder(androidx.lifecycle.n_2 source) {
        kind = 21;
        second = source;
        first = new HashMap<>();
    }

    /**
     * Kind 15 keeps the view and the input method manager, preparing the view first on platform
     * level 33 and above. It registers itself as the handler's target only after both slots are
     * set.
     */
    public MultiRoleHolder(View view, InputMethodManager inputMethodManager, ChannelHandler handler) {
        kind = 15;
        if (Build.VERSION.SDK_INT >= 33) {
            ViewSupport.prepareView(view);
        }
        second = view;
        first = inputMethodManager;
        handler.target = this;
    }

    /**
     * Kind 20 pairs the loader with a kind-19 holder, which supplies a lock and an
     * insertion-ordered map as its cache.
     */
    public MultiRoleHolder(CacheLoader loader) {
        kind = 20;
        MultiRoleHolder cache = new MultiRoleHolder(19, (byte) 0);
        first = loader;
        second = cache;
    }

    /**
     * Sets only kind and leaves both slots null for the caller to fill, as getInstance does.
     */
    public MultiRoleHolder(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Opens one method channel per kind, each with its name and codec, and installs a handler that
     * calls back into this holder. Kind 23 is flutter/platform, 24 flutter/platform_views_2, 25
     * flutter/platform_views and 28 flutter/textinput; every other kind gets flutter/localization.
     * Only first is set.
     */
    public MultiRoleHolder(Messenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                {
                    androidx.lifecycle.n_2 handler = new androidx.lifecycle.n_2(26, this);
                    CallChannel channel = new CallChannel(messenger, "flutter/platform", JsonCodec.INSTANCE);
                    first = channel;
                    channel.setHandler(handler);
                    return;
                }
            case 24:
                {
                    androidx.lifecycle.n_2 handler = new androidx.lifecycle.n_2(28, this);
                    CallChannel channel = new CallChannel(messenger, "flutter/platform_views_2", StandardCodec.INSTANCE);
                    first = channel;
                    channel.setHandler(handler);
                    return;
                }
            case 25:
                {
                    androidx.lifecycle.n_2 handler = new androidx.lifecycle.n_2(27, this);
                    CallChannel channel = new CallChannel(messenger, "flutter/platform_views", StandardCodec.INSTANCE);
                    first = channel;
                    channel.setHandler(handler);
                    return;
                }
            case 28:
                {
                    ChannelHandler handler = new ChannelHandler(7, this);
                    CallChannel channel = new CallChannel(messenger, "flutter/textinput", JsonCodec.INSTANCE);
                    first = channel;
                    channel.setHandler(handler);
                    return;
                }
            default:
                {
                    androidx.lifecycle.n_2 handler = new androidx.lifecycle.n_2(23, this);
                    CallChannel channel = new CallChannel(messenger, "flutter/localization", JsonCodec.INSTANCE);
                    first = channel;
                    channel.setHandler(handler);
                    return;
                }
        }
    }

    /**
     * Kind 17 keeps two thread suppliers for the same track type; createAdapter uses first for
     * codec callbacks and second for queueing input buffers.
     */
    public MultiRoleHolder(int trackType) {
        kind = 17;
        HandlerThreadSupplier callbackThread = new HandlerThreadSupplier(trackType, 0);
        HandlerThreadSupplier queueingThread = new HandlerThreadSupplier(trackType, 1);
        first = callbackThread;
        second = queueingThread;
    }

    /**
     * Kind 7 serves createRenderers and kind 14 is the audio capabilities holder. Every other kind
     * stores the application context, not the given one, with an HTTP factory for create.
     */
    public MultiRoleHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                first = context;
                second = new androidx.lifecycle.n_2(17, context);
                return;
            case 14:
                first = context;
                return;
            default:
                {
                    HttpSourceFactory factory = new HttpSourceFactory(0);
                    first = context.getApplicationContext();
                    second = factory;
                    return;
                }
        }
    }

    /**
     * Kind 26 keeps only the package manager; the process-text channel is registered with its
     * handler but not stored in a slot.
     */
    public MultiRoleHolder(Messenger messenger, PackageManager packageManager) {
        kind = 26;
        androidx.lifecycle.n_2 handler = new androidx.lifecycle.n_2(29, this);
        first = packageManager;
        new CallChannel(messenger, "flutter/processtext", StandardCodec.INSTANCE).setHandler(handler);
    }

    /**
     * From platform level 35, a codec accepted by the loudness controller, or any codec when there
     * is no controller, is added to the handle's set. checkState fails if that codec was already
     * present. release removes it again.
     */
    public MultiRoleHolder(MediaCodec codec, CompositeHandle loudness) {
        kind = 18;
        first = codec;
        second = loudness;
        if (SdkInfo.sdkInt >= 35 && loudness != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudness.third;
            if (controller == null || controller.addMediaCodec(codec)) {
                Checks.checkState(((HashSet) loudness.second).add(codec));
            }
        }
    }

    /**
     * Kind 11 holds the bounds callback and a reusable BoundFlags whose mask starts at 0; each
     * bounds check overwrites all of its fields.
     */
    public MultiRoleHolder(BoundsCallback callback) {
        kind = 11;
        first = callback;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        second = flags;
    }

    /**
     * Kind 5 pairs the given crypto info with an encryption pattern of 0 and 0.
     */
    public MultiRoleHolder(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 5;
        first = cryptoInfo;
        second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 13 keeps the registration in first and its name in second.
     */
    public MultiRoleHolder(String name, Registration registration) {
        kind = 13;
        first = registration;
        second = name;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through unchanged. Callers
        // write throw rethrowUnchecked(...) so the compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
