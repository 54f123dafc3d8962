// Stand-in for the media item's local configuration: the URI to play.
package y;

import android.net.Uri;
import java.util.List;
import w2.v0_2;

public final class t {
    public final Uri a;

    public t(Uri uri, String mimeType, Object drm, List streamKeys, v0_2 subtitles, long imageDurationMs) {
        a = uri;
    }
}
