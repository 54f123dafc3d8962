package c2;

import app.player.exo.VideoPlayerHost;
import java.util.HashMap;
import java.util.Map;
import methodchannel.CallChannel;

/** Kind 3: carries a host's state and message to the Flutter side, on the thread that runs it. */
public final class StateReport implements Runnable {
  public final String state;
  public final VideoPlayerHost host;
  public final String message;
  public final int kind;

  public StateReport(String state, VideoPlayerHost host, String message, int kind) {
    this.state = state;
    this.host = host;
    this.message = message;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The channel is there only once the activity has configured the engine.
    CallChannel channel = (CallChannel) host.activityProvider.get();
    if (channel != null) {
      Map<String, Object> event = new HashMap<>();
      event.put("state", state);
      event.put("message", message);
      channel.invokeMethod("state", event);
    }
  }
}
