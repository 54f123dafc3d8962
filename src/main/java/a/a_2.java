package a;

import app.player.exo.VideoPlayerHost;

/** Holds the newest player host; VideoPlayerHost fills it and clears it on release. */
public final class a_2 {
  public static VideoPlayerHost a_3;
}
