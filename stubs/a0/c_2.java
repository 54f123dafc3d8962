// Stand-in for the media player's cue group; b is the empty one.
package a0;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final c_2 b = new c_2(Collections.emptyList());
    public final List<Cue> a;

    public c_2(List<Cue> cues) {
        a = cues;
    }
}
