package app.player.exo;

import y.e0_2;
import y.i0_2;

public final class PlayerEventListener implements i0_2 {
    public final VideoPlayerHost host;

    public PlayerEventListener(VideoPlayerHost videoPlayerHost) {
        this.host = videoPlayerHost;
    }

    @Override // y.i0_2
    public final void D(boolean isPlaying) {
        VideoPlayerHost videoPlayerHost = this.host;
        // Play and pause changes are reported only in state 3, the same state that s maps to
        // "playing" or "paused".
        if (videoPlayerHost.player.n() == 3) {
            VideoPlayerHost.postState(videoPlayerHost, isPlaying ? "playing" : "paused");
        }
    }

    @Override // y.i0_2
    public final void s(int state) {
        VideoPlayerHost videoPlayerHost = this.host;
        if (state == 1) {
            VideoPlayerHost.postState(videoPlayerHost, "idle");
            return;
        }
        if (state == 2) {
            VideoPlayerHost.postState(videoPlayerHost, "buffering");
            return;
        }
        if (state == 3) {
            // Reaching state 3 resets the retry count. A later failure then gets the full 5
            // retries, with the delay starting again at 2 s.
            videoPlayerHost.retryCount = 0;
            VideoPlayerHost.postState(videoPlayerHost, videoPlayerHost.player.s() ? "playing" : "paused");
        } else {
            if (state != 4) {
                return;
            }
            // State 4 is reported through onError, so the end of a stream also schedules a retry.
            VideoPlayerHost.onError(videoPlayerHost, "Stream ended");
        }
    }

    @Override // y.i0_2
    public final void v(e0_2 error) {
        String message;
        VideoPlayerHost videoPlayerHost = this.host;
        // getClass() fails fast with a NullPointerException when error is null.
        error.getClass();
        String errorMessage = error.getMessage();
        if (errorMessage != null) {
            message = errorMessage;
        } else {
            message = "Playback failed";
        }
        VideoPlayerHost.onError(videoPlayerHost, message);
    }
}
