package app.player.exo;

/**
 * Posted by VideoPlayerHost: action 0 from its constructor, action 1 from onError retries.
 */
public final class DeferredAction implements Runnable {
    public final int action;
    public final VideoPlayerHost owner;

    public DeferredAction(VideoPlayerHost owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0: first load once a URL is set; otherwise: reload unless stopped.
        switch (this.action) {
            case 0:
                VideoPlayerHost host = this.owner;
                // The started flag makes the first load happen only once. An empty URL means no
                // load at all.
                if (!host.started && host.url.length() > 0) {
                    host.started = true;
                    host.load();
                    return;
                }
                return;
            default:
                VideoPlayerHost retryHost = this.owner;
                // Setting stopped cancels a retry that is already posted but has not yet run.
                if (retryHost.stopped) {
                    return;
                }
                retryHost.load();
                return;
        }
    }
}
