/*
 * Turns player callbacks into state strings that are posted through VideoPlayerHost.postState. It
 * sends errors and the end of the stream to VideoPlayerHost.onError, which can schedule a reload.
 */
package app.player.exo;

import y.PlaybackException;
import y.PlayerListener;

public final class PlayerEventListener implements PlayerListener {
    public final VideoPlayerHost host;

    public PlayerEventListener(VideoPlayerHost videoPlayerHost) {
        this.host = videoPlayerHost;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Play and pause changes are reported only in state 3, the same state that
        // onPlaybackStateChanged maps to "playing" or "paused".
        if (host.player.getPlaybackState() == 3) {
            VideoPlayerHost.postState(host, isPlaying ? "playing" : "paused");
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 1) {
            VideoPlayerHost.postState(host, "idle");
            return;
        }
        if (state == 2) {
            VideoPlayerHost.postState(host, "buffering");
            return;
        }
        if (state == 3) {
            // Reaching state 3 clears the retry count, so a stream that plays again gets all five
            // retries after a later failure.
            host.retryCount = 0;
            VideoPlayerHost.postState(host, host.player.isPlaying() ? "playing" : "paused");
        } else {
            if (state != 4) {
                return;
            }
            // The end of the stream counts as an error, so it reports "error" and, unless stopped,
            // schedules a reload.
            VideoPlayerHost.onError(host, "Stream ended");
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        String message;
        String errorMessage = error.getMessage();
        // A null exception message falls back to fixed text, so the error report always carries a
        // message.
        if (errorMessage != null) {
            message = errorMessage;
        } else {
            message = "Playback failed";
        }
        VideoPlayerHost.onError(host, message);
    }
}
