// Stand-in for the media library's cue builder.
package a0;

public final class CueBuilder {
    public CharSequence text;
    // line is a fraction of the height when lineFraction, else a line number; NaN when unset.
    public float line = Float.NaN;
    public boolean lineFraction;
    public float position = Float.NaN;
    public float size = 1;
    public String align = "center";

    public Cue build() {
        return new Cue(this);
    }
}
