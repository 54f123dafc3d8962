// Stand-in for the media library's cue: text and placement.
package a0;

public final class b_2 {
    public final CharSequence text;
    public final float line;
    public final boolean lineFraction;
    public final float position;
    public final float size;
    public final String align;

    b_2(a_2 b) {
        text = b.a;
        line = b.line;
        lineFraction = b.lineFraction;
        position = b.position;
        size = b.size;
        align = b.align;
    }
}
