// Stand-in for the media player: playlist, playback info and listeners on the main thread, playback on its internal player.
package f0;

import android.os.Looper;
import android.view.Surface;
import b0.d0_2;
import g0.e_2;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import m0.a1_2;
import m0.o_2;
import y.PlayerListener;

/**
 * Imitates the player shell: states from the internal thread come in through onInternal and reach
 * listeners in M, which here reports only playback-state and is-playing changes and ignores its
 * reason, discontinuity, transition and seek arguments, unlike the real player, which also reports
 * timeline, item and position changes.
 */
public final class c0_2 {
    public static final class Listeners {
        public final CopyOnWriteArrayList<PlayerListener> list = new CopyOnWriteArrayList<>();
        public boolean released;

        public void a(PlayerListener listener) {
            if (!released) {
                list.add(listener);
            }
        }

        public void e(int event, Consumer<PlayerListener> call) {
            for (PlayerListener listener : list) {
                call.accept(listener);
            }
        }

        public void d() {
            released = true;
            list.clear();
        }
    }

    // Becoming-noisy handling is never enabled by this stand-in, so disabling it has nothing to undo.
    public static final class Noisy {
        public void b() {}
    }

    public final Listeners l = new Listeners();
    public final Noisy A = new Noisy();
    public final o_2 q;
    public final d0_2 i = new d0_2(Looper.getMainLooper(), null);
    public final e_2 r = new e_2(Looper.getMainLooper());
    public final p0.g_2 t = new p0.g_2();
    public final o0.q_2 h = new o0.q_2();
    public final h1_2 C;
    public final h1_2 D;
    public final f_2 B = new f_2();
    public final ArrayList o = new ArrayList();
    public final boolean p = true;
    public final f0.i0_2 k;
    public a1_2 L = new a1_2(new int[0], new Random());
    public z0_2 g0 = new z0_2(new d1_2(o, L), new b0_2(new Object(), null), 1);
    public boolean G;
    public int H;
    public Surface Q;
    public a0.c_2 a0_3;
    public volatile int repeatMode;
    private boolean playWhenReady;
    private boolean playing;

    public c0_2(p_2 builder) {
        q = (o_2) builder.d.get();
        C = new h1_2(builder.a, false);
        D = new h1_2(builder.a, true);
        t.b.i.add(new p0.c_2(r));
        h.a = this;
        h.b = t;
        k = new f0.i0_2(this);
    }

    public void O() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void G(boolean playWhenReady) {
        O();
        this.playWhenReady = playWhenReady;
        k.p.a(1, playWhenReady).b();
        M(g0, 0, false, 0, i(g0), -1, false);
    }

    /**
     * Only stores the mode for the internal thread to read; the real player also sends it to its
     * internal player and tells listeners of the change.
     */
    public void H(int repeatMode) {
        O();
        this.repeatMode = repeatMode;
    }

    public int getPlaybackState() {
        return g0.e;
    }

    public boolean isPlaying() {
        return playWhenReady && g0.e == 3;
    }

    // The current item's index in the playlist.
    public int l(z0_2 info) {
        return Math.max(info.a.b.indexOf(info.b), 0);
    }

    public long h() {
        return i(g0);
    }

    public long i(z0_2 info) {
        return info.s / 1000;
    }

    public b0_2 v(d1_2 playlist, int index, long positionMs) {
        return index < 0 || index >= playlist.d ? null : playlist.b.get(index);
    }

    public z0_2 u(z0_2 info, d1_2 playlist, b0_2 start) {
        return info.copy(playlist, start != null ? start : info.b, info.e, info.p);
    }

    // Takes info as the playback info and tells the listeners what changed.
    public void M(z0_2 info, int reason, boolean discontinuity, int discontinuityReason, long positionMs, int transition, boolean seek) {
        int oldState = g0.e;
        g0 = info;
        if (info.e != oldState) {
            l.e(4, listener -> listener.onPlaybackStateChanged(info.e));
        }
        boolean isPlaying = isPlaying();
        if (isPlaying != playing) {
            playing = isPlaying;
            l.e(7, listener -> listener.onIsPlayingChanged(isPlaying));
        }
        C.b(isPlaying);
        D.b(isPlaying);
    }

    public void x() {
        O();
        if (g0.e != 1) {
            return;
        }
        k.p.e(0);
        M(g0.g(g0.a.p() ? 4 : 2), 0, false, 0, i(g0), -1, false);
    }

    public void y(PlayerListener listener) {
        l.list.remove(listener);
    }

    // No surface callbacks are registered by this stand-in.
    public void z() {}

    // A state from the internal player; an error comes with state 1.
    public void onInternal(int state, y.PlaybackException error) {
        if (error != null) {
            l.e(10, listener -> listener.onPlayerError(error));
        }
        M(g0.g(state), 0, false, 0, i(g0), -1, false);
    }
}
