package app.player.exo;

import com.example.firetv_hello.MainActivity;

/** Returns MainActivity's player channel, read at call time. */
public final class ActivityProvider implements c4.Provider {
  /**
   * The activity stays reachable for as long as this provider does.
   */
  public final MainActivity activity;

  public ActivityProvider(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object get() {
    return activity.playerChannel;
  }
}
