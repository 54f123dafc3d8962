// Stand-in for the media item's live configuration builder.
package y;

public final class r_2 {
    public long a;
    public float e;
}
