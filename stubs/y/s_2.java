// Stand-in for the media item's live configuration.
package y;

public final class s_2 {
    public final long a;
    public final float e;

    public s_2(r_2 builder) {
        a = builder.a;
        e = builder.e;
    }

    public r_2 a() {
        r_2 builder = new r_2();
        builder.a = a;
        builder.e = e;
        return builder;
    }
}
