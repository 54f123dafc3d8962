// Stand-in for the media library's consumer of parsed cues.
package b0;

public interface e_2 {
    void accept(q1.a_2 cues);
}
