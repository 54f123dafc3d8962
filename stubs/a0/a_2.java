// Stand-in for the media library's cue builder.
package a0;

public final class a_2 {
    public CharSequence a;
    // line is a fraction of the height when lineFraction, else a line number; NaN when unset.
    public float line = Float.NaN;
    public boolean lineFraction;
    public float position = Float.NaN;
    public float size = 1;
    public String align = "center";

    public b_2 a() {
        return new b_2(this);
    }
}
