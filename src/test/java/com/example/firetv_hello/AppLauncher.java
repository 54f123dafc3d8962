package com.example.firetv_hello;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.player.exo.VideoPlayerHost;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import methodchannel.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, listens on the player channel as Dart would and shows one
 * player view: {@code mvn -q test -Dtest=AppLauncher -Durl=file:///tmp/clip.ts -Dseconds=5}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartListeners.put("firetv_hello/player", (message, reply) -> {
      Map<?, ?> event = (Map<?, ?>) StandardCodec.INSTANCE.decodeCall(message).args;
      Object detail = event.get("message");
      System.out.println("player: " + event.get("state") + (detail != null ? " (" + detail + ")" : ""));
    });
    String url = System.getProperty("url", "");
    activity.engine.createView(1, "firetv_hello/player_view", Collections.singletonMap("url", url));
    System.out.println("created player view 1 for " + url);
    run(Long.getLong("seconds", 5) * 1000);
    activity.engine.disposeView(1);
    System.out.println("disposed player view 1");
  }

  /** Runs the main looper and the newest player's internal looper for the given time. */
  public static void run(long millis) {
    for (long time = 0; time < millis; time += 10) {
      VideoPlayerHost host = a.PlayerHostSlot.newest;
      if (host != null && host.player.k.r.getThread().isAlive()) {
        shadowOf(host.player.k.r).idle();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }
}
