// Stand-in for the media player's wake or wifi lock manager: holds the lock while enabled and staying awake.
package f0;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

public final class h1_2 {
    public final Context context;
    public final boolean wifi;
    public boolean enabled;
    public boolean d;
    public Object e;

    public h1_2(Context context, boolean wifi) {
        this.context = context;
        this.wifi = wifi;
    }

    public void a(boolean enabled) {
        if (enabled && e == null) {
            if (wifi) {
                WifiManager.WifiLock lock = ((WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "player:wifi");
                lock.setReferenceCounted(false);
                e = lock;
            } else {
                PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "player:wake");
                lock.setReferenceCounted(false);
                e = lock;
            }
        }
        this.enabled = enabled;
        b(d);
    }

    public void b(boolean stayAwake) {
        d = stayAwake;
        boolean hold = enabled && stayAwake;
        if (e instanceof PowerManager.WakeLock) {
            if (hold) {
                ((PowerManager.WakeLock) e).acquire();
            } else {
                ((PowerManager.WakeLock) e).release();
            }
        } else if (e != null) {
            if (hold) {
                ((WifiManager.WifiLock) e).acquire();
            } else {
                ((WifiManager.WifiLock) e).release();
            }
        }
    }
}
