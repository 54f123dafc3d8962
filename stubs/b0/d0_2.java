// Stand-in for the media player's handler wrapper.
package b0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class d0_2 {
    public final class M {
        public final Message m;

        M(Message m) {
            this.m = m;
        }

        /**
         * Unlike the library's wrapper, nothing returns this message object to a pool.
         */
        public void b() {
            m.sendToTarget();
        }
    }

    public final Handler a;

    public d0_2(Looper looper, Handler.Callback callback) {
        a = new Handler(looper, callback);
    }

    public M a(int what, Object value) {
        return new M(a.obtainMessage(what, value));
    }

    public boolean e(int what) {
        return a.sendEmptyMessage(what);
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
