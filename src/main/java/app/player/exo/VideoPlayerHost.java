/*
 * Hosts a video player for one URL, which it takes from the creation map. The constructor builds
 * the player with buffer limits and a data source, places its view in a full-size frame, registers
 * the event listener and posts the first load. load builds a single media item, swaps it in as the
 * whole playlist and starts playback, and release takes it all down. State reports and retries all
 * go through the main-thread handler, so a single call in release cancels any still pending. The
 * fields started, stopped and retryCount are shared with DeferredAction and PlayerEventListener.
 */
package app.player.exo;

import android.content.Context;
import android.media.Spatializer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import b0.d0_2;
import b0.i0_2;

import c2.StateReport;

import com.example.firetv_hello.R;

import f0.b0_2;
import f0.c0_2;
import f0.d1_2;
import f0.f_2;
import f0.h1_2;
import f0.l_2;
import f0.n_2;
import f0.p_2;
import f0.x0;
import f0.z0_2;

import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import l4.m_2;

import m0.a1_2;
import m0.o_2;

import o0.q_2;

import app.media.extract.k_2;
import app.media.extract.NativeLibFinder;

import w2.g0_2;
import w2.v0_2;

import y.r_2;
import y.s_2;
import y.t;
import y.u_2;
import y.w_2;
import y.x_2;
import y.z_2;

public final class VideoPlayerHost implements PlatformView {
  public final c4.Provider activityProvider;
  /**
   * Bound to the main looper, so every posted report and retry runs on the main thread.
   */
  public final Handler handler;
  public final c0_2 player;
  public final FrameLayout container;

  public final PlayerEventListener eventListener;

  public final PlayerView playerView;
  /**
   * Set by DeferredAction's first-load action so that it loads only once.
   */
  public boolean started;

  /**
   * When true, onError skips retries, DeferredAction skips reloads, and load passes false to
   * player.G.
   */
  public boolean stopped;
  public final String url;

  /**
   * Counts the retries scheduled since playback last reached state 3; onError stops scheduling at
   * 5.
   */
  public int retryCount;

  public VideoPlayerHost(Context context, Map creationParams, ActivityProvider activityProvider) {
    // A null context or provider fails at once.
    Objects.requireNonNull(context);
    Objects.requireNonNull(activityProvider);
    this.activityProvider = activityProvider;
    handler = new Handler(Looper.getMainLooper());

    Context appContext = context.getApplicationContext();

    Object urlObj = creationParams != null ? creationParams.get("url") : null;
    String resolvedUrl = (urlObj instanceof String) ? (String) urlObj : null;
    // A missing or non-string URL becomes an empty string, which keeps the first load from ever
    // running.
    url = resolvedUrl != null ? resolvedUrl : "";

    // Checks on the buffer durations, in milliseconds.
    l_2.a(2500, 0, "bufferForPlaybackMs", "0");
    l_2.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
    // These values meet the checks: 2500 and 5000 are at least 0, 15000 is at least both, and
    // 50000 is at least 15000.
    l_2.a(15000, 2500, "minBufferMs", "bufferForPlaybackMs");
    l_2.a(15000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
    l_2.a(50000, 15000, "maxBufferMs", "minBufferMs");
    p0.d_2 allocator = new p0.d_2();
    l_2 buffer = new l_2(allocator, 15000);

    d0.l_2 dataSourceFactory = new d0.l_2(0);
    dataSourceFactory.j = true;
    dataSourceFactory.h = 15000;
    dataSourceFactory.i = 15000;
    dataSourceFactory.l = "FireTVHello/1.0";

    p_2 playerBuilder = new p_2(appContext);
    o_2 mediaSourceFactory = new o_2(dataSourceFactory, new k_2());
    b0.p_2.i(!playerBuilder.u);
    playerBuilder.d = new n_2(1, mediaSourceFactory);
    b0.p_2.i(!playerBuilder.u);
    playerBuilder.f = new n_2(0, buffer);
    b0.p_2.i(!playerBuilder.u);
    playerBuilder.u = true;

    // The player is built only after the builder is marked with u.
    c0_2 exoPlayer = new c0_2(playerBuilder);
    exoPlayer.G(true);
    exoPlayer.H(0);
    exoPlayer.O();
    exoPlayer.C.a(true);
    exoPlayer.D.a(false);
    player = exoPlayer;

    FrameLayout layout = new FrameLayout(context);
    layout.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // This frame is what getView returns, and the player view is added to fill it.
    container = layout;

    playerView = (PlayerView) LayoutInflater.from(context)
        .inflate(R.layout.exo_player_texture_view, container, false);
    playerView.setPlayer(player);
    playerView.setKeepContentOnPlayerReset(true);
    playerView.setKeepScreenOn(true);
    container.addView(playerView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    eventListener = new PlayerEventListener(this);

    // Records this as the newest host; release clears the slot only while it still points here, so
    // an older host cannot clear a newer one.
    a.PlayerHostSlot.newest = this;
    // The listener is registered before the first load is posted, so the load's state changes get
    // reported.
    player.l.a(eventListener);

    // The first load is posted, not run here, so it happens after construction has finished, and
    // release drops it with the other posts.
    handler.post(new DeferredAction(this, 0));
  }

  /**
   * Posts "loading" first, then replaces whatever the player holds with a single item built from
   * url.
   */
  public final void load() {
    postState(this, "loading");

    app.media.extract.q_2 extractorFactory =
        new app.media.extract.q_2();
    new NativeLibFinder();
    List emptyList = Collections.EMPTY_LIST;
    v0_2 defaultList = v0_2.l;
    u_2 defaultItemData = u_2.a;

    // url is never null after construction, so an empty URL is still parsed into a Uri.
    Uri uri = url == null ? null : Uri.parse(url);
    r_2 configBuilder = new r_2();
    configBuilder.a = -9223372036854775807L;
    configBuilder.e = 1.02F;
    r_2 config = new s_2(configBuilder).a();
    t item = uri != null
        ? new t(uri, null, null, emptyList, defaultList, -9223372036854775807L)
        : null;
    w_2 mediaItem = new w_2("", new y.q_2(extractorFactory), item, new s_2(config), z_2.B, defaultItemData);

    v0_2 mediaItems = g0_2.m(mediaItem);
    player.O();
    ArrayList mediaSources = new ArrayList<>();
    // Each media item is turned into a media source by the player's media-source factory.
    for (int index = 0; index < mediaItems.k; index++) {
      mediaSources.add(player.q.c((w_2) mediaItems.get(index)));
    }
    player.O();
    player.l(player.g0);
    player.h();
    player.H++;

    // Drop the current playlist entries and their shuffle positions.
    ArrayList holders = player.o;
    if (!holders.isEmpty()) {
      int removedCount = holders.size();
      // Removing from the end keeps the lower indices valid while the list shrinks.
      for (int index = removedCount - 1; index >= 0; index--) {
        holders.remove(index);
      }
      a1_2 oldOrder = player.L;
      int[] oldIndices = oldOrder.b;
      int[] newIndices = new int[oldIndices.length - removedCount];
      int skipped = 0;
      for (int index = 0; index < oldIndices.length; index++) {
        int value = oldIndices[index];
        // Shuffle entries below removedCount point at removed items and are dropped, and the
        // others shift down; for example [2,0,3,1] with 2 removed becomes [0,1].
        if (value >= 0 && value < removedCount) {
          skipped++;
        } else {
          int target = index - skipped;
          if (value >= 0) {
            value -= removedCount;
          }
          newIndices[target] = value;
        }
      }
      // The new order is seeded from the old order's generator, so its randomness carries on from
      // there.
      player.L = new a1_2(newIndices, new Random(oldOrder.a.nextLong()));
    }

    ArrayList newHolders = new ArrayList<>();
    for (int index = 0; index < mediaSources.size(); index++) {
      x0 holder = new x0((m0.a_2) mediaSources.get(index), player.p);
      newHolders.add(holder);
      // The new holders fill positions 0 upward at the front of the playlist.
      holders.add(index, new b0_2(holder.b, holder.a));
    }
    player.L = player.L.a(newHolders.size());
    d1_2 playlist = new d1_2(holders, player.L);
    boolean playlistEmpty = playlist.p();
    int itemCount = playlist.d;
    if (!playlistEmpty && -1 >= itemCount) {
      throw new m_2();
    }
    int startIndex = playlist.a(player.G);
    z0_2 playbackInfo = player.u(player.g0, playlist, player.v(playlist, startIndex, -9223372036854775807L));
    int playbackState = playbackInfo.e;
    // When the start index is set and the state is not 1, the state becomes 2 if the index lies
    // inside a non-empty playlist, and 4 otherwise.
    if (startIndex != -1 && playbackState != 1) {
      if (!playlist.p() && startIndex < itemCount) {
        playbackState = 2;
      } else {
        playbackState = 4;
      }
    }
    z0_2 newPlaybackInfo = playbackInfo.g(playbackState);
    f0.i0_2 internalPlayer = player.k;
    long startPositionMs = i0_2.D(-9223372036854775807L);
    a1_2 shuffleOrder = player.L;
    // Message 17 hands the new holders, shuffle order, start index and start position to the
    // internal player.
    internalPlayer.p.a(17, new f0.e0_2(newHolders, shuffleOrder, startIndex, startPositionMs)).b();
    player.M(newPlaybackInfo, 0,
        !player.g0.b.a.equals(newPlaybackInfo.b.a) && !player.g0.a.p(),
        4, player.i(newPlaybackInfo), -1, false);
    player.x();
    // Playback starts only while the host is not stopped.
    player.G(!this.stopped);
  }

  @Override
  public View getView() {
    return container;
  }

  /** Stops callbacks and releases the player and the resources it holds. */
  @Override
  public final void release() {
    // This drops the pending first load, retries and state posts first, so none of them run
    // against a released player.
    handler.removeCallbacksAndMessages(null);
    // The slot is left alone if a newer host has already replaced this one.
    if (a.PlayerHostSlot.newest == this) {
        a.PlayerHostSlot.newest = null;
    }
    // The listener is removed before teardown, so the state changes made during release post no
    // reports.
    player.y(eventListener);
    playerView.setPlayer(null);

    StringBuilder builder = new StringBuilder("Release ")
        .append(Integer.toHexString(System.identityHashCode(player)))
        .append(" [AndroidXMedia3/1.5.1] [").append(i0_2.e).append("] [");
    String libraryNames;
    synchronized (x_2.class) {
      libraryNames = x_2.b;
    }
    b0.p_2.q("ExoPlayerImpl", builder.append(libraryNames).append("]").toString());
    player.O();
    player.A.b();

    h1_2 wakeLockHolder = player.C;
    // The flag is cleared first, then any lock that is actually held is released; the Wi-Fi lock
    // below follows the same steps.
    wakeLockHolder.d = false;
    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.e;
    if (wakeLock != null) {
      wakeLock.release();
    }
    h1_2 wifiLockHolder = player.D;
    wifiLockHolder.d = false;
    WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) wifiLockHolder.e;
    if (wifiLock != null) {
      wifiLock.release();
    }

    f_2 focusManager = player.B;
    focusManager.c = null;
    focusManager.a();
    focusManager.b(0);

    f0.i0_2 internalPlayer = player.k;
    boolean released;
    // This runs under the internal player's lock: a live, unreleased internal thread is asked to
    // release and the outcome is read from J, while a dead thread counts as already released.
    synchronized (internalPlayer) {
      if (!internalPlayer.J && internalPlayer.r.getThread().isAlive()) {
        internalPlayer.p.e(7);
        internalPlayer.n0(new n_2(2, internalPlayer), internalPlayer.C);
        released = internalPlayer.J;
      } else {
        released = true;
      }
    }
    if (!released) {
      player.l.e(10, new a2.a_2(4));
    }
    player.l.d();
    player.i.a.removeCallbacksAndMessages(null);

    p0.g_2 meter = player.t;
    g0.e_2 collector = player.r;
    CopyOnWriteArrayList<p0.c_2> listeners = meter.b.i;
    // Removing during this loop is allowed because a CopyOnWriteArrayList iterator walks a
    // snapshot.
    for (p0.c_2 listener : listeners) {
      if (listener.b == collector) {
        listener.c = true;
        listeners.remove(listener);
      }
    }

    z0_2 currentInfo = player.g0;
    if (currentInfo.p) {
      player.g0 = currentInfo.a();
    }
    // The stored playback info is moved to state 1 and its positions are reset before teardown
    // goes on.
    z0_2 idleInfo = player.g0.g(1);
    player.g0 = idleInfo;
    z0_2 resetInfo = idleInfo.b(idleInfo.b);
    player.g0 = resetInfo;
    resetInfo.q = resetInfo.s;
    player.g0.r = 0L;

    g0.e_2 releasedCollector = player.r;
    d0_2 collectorHandler = releasedCollector.h;
    b0.p_2.j(collectorHandler);
    collectorHandler.c(new androidx.lifecycle.k_2(5, releasedCollector));

    q_2 trackSelector = player.h;
    Object selectorLock = trackSelector.c;
    synchronized (selectorLock) {
      // Spatializer state listeners exist only from API level 32 on, so older devices skip this
      // block.
      if (i0_2.a_3 >= 32) {
        o0.l_2 spatializerHolder = trackSelector.h;
        if (spatializerHolder != null) {
          o0.k_2 stateListener = (o0.k_2) spatializerHolder.d;
          if (stateListener != null && spatializerHolder.c != null) {
            ((Spatializer) spatializerHolder.b).removeOnSpatializerStateChangedListener(stateListener);
            ((Handler) spatializerHolder.c).removeCallbacksAndMessages(null);
            spatializerHolder.c = null;
            spatializerHolder.d = null;
          }
        }
      }
    }
    trackSelector.a = null;
    trackSelector.b = null;

    player.z();
    Surface surface = player.Q;
    // The surface is released and its field cleared, so it is not released twice.
    if (surface != null) {
      surface.release();
      player.Q = null;
    }
    player.a0_3 = a0.c_2.b;
  }

  /**
   * The error is always posted, even when stopped, but a retry is scheduled only when not stopped.
   */
  public static final void onError(VideoPlayerHost host, String message) {
    Handler handler = host.handler;
    handler.post(new StateReport("error", host, message, 3));
    if (host.stopped) {
      return;
    }
    // Retry up to 5 times, waiting 2 s more each time, at most 10 s.
    if (host.retryCount < 5) {
      host.retryCount++;
      // The delays run 2000, 4000, 6000, 8000 and 10000 ms, and after the fifth no retry is
      // scheduled until state 3 resets the count.
      long delay = host.retryCount * 2000L;
      if (delay > 10000L) {
        delay = 10000L;
      }
      handler.postDelayed(new DeferredAction(host, 1), delay);
    }
  }

  /**
   * Posting instead of reporting straight away delivers each state on the main thread, in the
   * order the reports were made.
   */
  public static void postState(VideoPlayerHost host, String state) {
    host.handler.post(new StateReport(state, host, null, 3));
  }
}
