package app.player.exo;

import n3.o_2;

/** Holds the shared {@link o_2} instance together with the activity provider. */
public final class PlayerDependencies {
  public final o_2 loader;
  public final ActivityProvider activityProvider;

  public PlayerDependencies(ActivityProvider activityProvider) {
    // Every instance shares the static o_2.a; only the activity provider differs between them.
    this.loader =  o_2.a;
    this.activityProvider = activityProvider;
  }
}
