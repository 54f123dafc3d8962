package a;

import app.player.exo.VideoPlayerHost;

/** Holds the newest player host; VideoPlayerHost fills it and clears it on release. */
public final class PlayerHostSlot {
  public static VideoPlayerHost newest;
}
