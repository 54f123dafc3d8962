/*
 * A runnable posted on the host's handler to start loading: action 0 runs the one-time first load,
 * and any other value is a retry.
 */
package app.player.exo;

public final class DeferredAction implements Runnable {
    public final int action;
    public final VideoPlayerHost owner;

    public DeferredAction(VideoPlayerHost owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0: first load once a URL is set; otherwise: reload unless stopped.
        switch (this.action) {
            case 0:
                // Setting started makes later action-0 posts do nothing, and an empty URL leaves
                // it false, so no load ever starts.
                if (!owner.started && owner.url.length() > 0) {
                    owner.started = true;
                    owner.load();
                    return;
                }
                return;
            default:
                if (owner.stopped) {
                    return;
                }
                owner.load();
                return;
        }
    }
}
