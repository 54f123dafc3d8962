// Stand-in for the media library's consumer of parsed cues.
package b0;

public interface Consumer {
    void accept(q1.CuesWithTiming cues);
}
