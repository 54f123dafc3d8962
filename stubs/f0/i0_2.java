// Stand-in for the media player's internal player: a playback thread that opens the current item's URI, reads it and reports its states.
package f0;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import b0.d0_2;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Imitates the internal player without renderers or decoding: on its own thread it only reads the
 * current item's bytes, reporting buffering on open, ready at the first bytes and ended at the
 * end, so it never moves to a later playlist item, and any repeat mode but off replays the same
 * item where the real player's repeat-all moves on.
 */
public final class i0_2 implements Handler.Callback {
    public final c0_2 player;
    public final Looper r;
    public final d0_2 p;
    // How long release waits for this thread, in milliseconds.
    public final long C = 500;
    public boolean J;
    private final byte[] buffer = new byte[8192];
    private ArrayList items = new ArrayList();
    private int index;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean started;
    private InputStream input;

    public i0_2(c0_2 player) {
        this.player = player;
        HandlerThread thread = new HandlerThread("Playback");
        thread.start();
        r = thread.getLooper();
        p = new d0_2(r, this);
    }

    // 0 prepare, 1 play when ready, 2 read on, 7 release, 17 set the playlist.
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                prepared = true;
                open();
                break;
            case 1:
                playWhenReady = (Boolean) message.obj;
                if (playWhenReady && input != null) {
                    p.a.removeMessages(2);
                    p.a.sendEmptyMessage(2);
                }
                break;
            case 2:
                read();
                break;
            case 7:
                close();
                synchronized (this) {
                    J = true;
                    notifyAll();
                }
                r.quit();
                break;
            case 17:
                e0_2 playlist = (e0_2) message.obj;
                items = playlist.a;
                index = Math.max(playlist.c, 0);
                if (prepared) {
                    open();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    // Waits on this monitor until released says true or the time is up.
    public synchronized void n0(n_2 released, long timeoutMs) {
        if (!(Boolean) released.get()) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void open() {
        close();
        if (items.isEmpty()) {
            report(4, null);
            return;
        }
        report(2, null);
        try {
            input = ((x0) items.get(index)).a.open();
        } catch (IOException e) {
            fail(e);
            return;
        }
        started = false;
        p.a.sendEmptyMessage(2);
    }

    // Reads one buffer; the first bytes make the player ready, the end of the data ends playback.
    private void read() {
        if (input == null) {
            return;
        }
        int count;
        try {
            count = input.read(buffer);
        } catch (IOException e) {
            fail(e);
            return;
        }
        if (count < 0) {
            close();
            if (player.repeatMode != 0) {
                open();
            } else {
                report(4, null);
            }
            return;
        }
        if (!started) {
            started = true;
            report(3, null);
        }
        if (playWhenReady) {
            p.a.sendEmptyMessageDelayed(2, 10);
        }
    }

    private void fail(IOException e) {
        close();
        prepared = false;
        report(1, new y.PlaybackException(e.getMessage(), e));
    }

    private void close() {
        p.a.removeMessages(2);
        if (input != null) {
            try {
                input.close();
            } catch (IOException ignored) {
                // Nothing more to read either way.
            }
            input = null;
        }
    }

    private void report(int state, y.PlaybackException error) {
        player.i.c(() -> player.onInternal(state, error));
    }
}
