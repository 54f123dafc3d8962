// Stand-in for the media library's WebVTT cue builder.
package y1;

public final class WebvttCueInfoBuilder {
    public CharSequence text;
    public final a0.CueBuilder cueBuilder = new a0.CueBuilder();

    public a0.CueBuilder toCueBuilder() {
        cueBuilder.text = text;
        return cueBuilder;
    }
}
