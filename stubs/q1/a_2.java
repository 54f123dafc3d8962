// Stand-in for the media library's cues of one sample.
package q1;

import java.util.List;

public final class a_2 {
    public final List<a0.b_2> a;

    public a_2(List<a0.b_2> cues, long startTimeUs, long durationUs) {
        a = cues;
    }
}
