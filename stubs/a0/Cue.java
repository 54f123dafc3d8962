// Stand-in for the media library's cue: text and placement.
package a0;

public final class Cue {
    public final CharSequence text;
    public final float line;
    public final boolean lineFraction;
    public final float position;
    public final float size;
    public final String align;

    Cue(CueBuilder b) {
        text = b.text;
        line = b.line;
        lineFraction = b.lineFraction;
        position = b.position;
        size = b.size;
        align = b.align;
    }
}
