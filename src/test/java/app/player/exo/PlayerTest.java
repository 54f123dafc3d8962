/*
 * Starts MainActivity under Robolectric and creates player views through the engine's view
 * registry. A fake Dart listener on the player channel records each state as "state" or "state:
 * message". The tests check the state sequence for a played file, retry timing for failed loads,
 * and what dispose releases. Each view's VideoPlayerHost is reached through PlayerHostSlot.newest,
 * which the host fills when created and clears on release.
 */
package app.player.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import com.example.firetv_hello.AppLauncher;
import com.example.firetv_hello.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import methodchannel.StandardCodec;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final List<String> states = new ArrayList<>();
  private MainActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Each incoming call carries a map argument. A null message is left out of the recorded
    // string.
    activity.engine.dartListeners.put("firetv_hello/player", (message, reply) -> {
      Map<?, ?> event = (Map<?, ?>) StandardCodec.INSTANCE.decodeCall(message).args;
      Object detail = event.get("message");
      states.add(event.get("state") + (detail != null ? ": " + detail : ""));
    });
  }

  private VideoPlayerHost open(Map<String, ?> args) {
    activity.engine.createView(1, "firetv_hello/player_view", args);
    // Returns the host created by this view, read from the slot it fills on creation.
    return a.PlayerHostSlot.newest;
  }

  private File clip(int size) throws Exception {
    // Always the same path, so creating a clip later makes a file that an earlier view was told to
    // load appear.
    File file = new File(folder.getRoot(), "clip.ts");
    Files.write(file.toPath(), new byte[size]);
    return file;
  }

  private int count(String state) {
    return Collections.frequency(states, state);
  }

  @Test
  public void startedActivityRegistersViewFactoryAndChannel() {
    assertTrue(activity.engine.registry.get("firetv_hello/player_view") instanceof PlayerDependencies);
    assertSame(activity.engine, activity.playerChannel.first);
    assertEquals("firetv_hello/player", activity.playerChannel.second);
  }

  @Test
  public void viewPlaysItsUrlAndReportsEachState() throws Exception {
    // A zero-filled clip loads and plays, then ends with "error: Stream ended".
    VideoPlayerHost host = open(Collections.singletonMap("url", clip(20000).toURI().toString()));
    // The host's container sits two levels below the engine's content view.
    assertSame(activity.engine.content, host.container.getParent().getParent());
    AppLauncher.run(200);
    assertEquals(Arrays.asList("loading", "buffering", "playing", "playing", "error: Stream ended"), states);
    // A PlaybackException from the listener is reported as "Playback failed", after the five
    // states above.
    host.eventListener.onPlayerError(new y.PlaybackException(null, null));
    AppLauncher.run(10);
    assertEquals("error: Playback failed", states.get(5));
  }

  @Test
  public void failedLoadsRetryTwoSecondsLongerEachTimeUntilFiveAndPlayingResetsTheCount() throws Exception {
    File missing = new File(folder.getRoot(), "clip.ts");
    VideoPlayerHost host = open(Collections.singletonMap("url", missing.toURI().toString()));
    AppLauncher.run(100);
    // A missing file reports its path and the OS message, then idle.
    assertEquals(Arrays.asList("loading", "buffering", "error: " + missing + " (No such file or directory)", "idle"), states);
    AppLauncher.run(2000);
    // The second load comes at the 2000 ms retry.
    assertEquals(2, count("loading"));
    clip(20000);
    // The next retry waits 4000 ms after that load: still two loads at 5900 ms, three by 6300 ms.
    AppLauncher.run(3800);
    assertEquals(2, count("loading"));
    AppLauncher.run(400);
    assertEquals(3, count("loading"));
    assertEquals("error: Stream ended", states.get(states.size() - 1));
    // Playing reset the count, so the failure that follows it leaves the count at 1.
    assertEquals(1, host.retryCount);
    missing.delete();
    AppLauncher.run(60000);
    // With delays of 2, 4, 6, 8 and 10 seconds, five more loads fit in 60 seconds (3 + 5 = 8), and
    // the count stops at 5.
    assertEquals(8, count("loading"));
    assertEquals(5, host.retryCount);
  }

  @Test
  public void disposeReleasesThePlayer() throws Exception {
    // A large clip keeps playback going for the checks that follow.
    VideoPlayerHost host = open(Collections.singletonMap("url", clip(1000000).toURI().toString()));
    AppLauncher.run(100);
    host.player.G(false);
    AppLauncher.run(10);
    assertEquals("paused", states.get(states.size() - 1));
    host.player.G(true);
    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) host.player.C.e;
    // The wake lock is held while playing, and dispose must release it.
    assertTrue(wakeLock.isHeld());
    Thread playback = host.player.k.r.getThread();
    // Disposing must end the playback thread, release the wake lock, clear the slot and remove the
    // view from the engine content.
    activity.engine.disposeView(1);
    playback.join(1000);
    assertFalse(playback.isAlive());
    assertFalse(wakeLock.isHeld());
    assertNull(a.PlayerHostSlot.newest);
    assertEquals(0, activity.engine.content.getChildCount());
    int posted = states.size();
    // No further states arrive after dispose, so pending reports and retries are dropped.
    AppLauncher.run(3000);
    assertEquals(posted, states.size());
    // A view disposed before its first load never loads.
    open(Collections.singletonMap("url", clip(1000).toURI().toString()));
    activity.engine.disposeView(1);
    AppLauncher.run(100);
    assertEquals(posted, states.size());
  }

  @Test
  public void emptyOrMissingUrlLoadsNothing() {
    // Both an empty URL and a missing "url" key produce no states at all.
    open(Collections.singletonMap("url", ""));
    activity.engine.createView(2, "firetv_hello/player_view", Collections.emptyMap());
    AppLauncher.run(3000);
    assertEquals(Collections.emptyList(), states);
  }
}
