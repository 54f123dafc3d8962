package app.player.exo;

import android.content.Context;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformView;
import java.util.Map;
import n3.o_2;

/** Holds the shared {@link o_2} instance together with the activity provider. */
public final class PlayerDependencies implements PlatformViewFactory {
  public final o_2 loader;
  public final ActivityProvider activityProvider;

  public PlayerDependencies(ActivityProvider activityProvider) {
    // Every instance shares the static o_2.a; only the activity provider differs between them.
    this.loader = o_2.a;
    this.activityProvider = activityProvider;
  }

  /** Makes the player view for one {@code {"url": ...}} map. */
  @Override
  public PlatformView create(Context context, int viewId, Object args) {
    return new VideoPlayerHost(context, (Map) args, activityProvider);
  }
}
