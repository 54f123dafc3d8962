// Stand-in for the media library's cues of one sample.
package q1;

import java.util.List;

public final class CuesWithTiming {
    public final List<a0.Cue> cues;

    public CuesWithTiming(List<a0.Cue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
    }
}
