// Stand-in for the media library's WebVTT cue builder.
package y1;

public final class g_2 {
    public CharSequence c;
    public final a0.a_2 b = new a0.a_2();

    public a0.a_2 a() {
        b.a = c;
        return b;
    }
}
