// Stand-in for the media player's listener.
package y;

public interface PlayerListener {
    void onIsPlayingChanged(boolean isPlaying);

    void onPlaybackStateChanged(int state);

    void onPlayerError(PlaybackException error);
}
