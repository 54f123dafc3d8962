// Stand-in for the media item's request metadata; a is the empty one.
package y;

public final class u_2 {
    public static final u_2 a = new u_2();
}
