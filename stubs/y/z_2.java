// Stand-in for the media item's metadata; B is the empty one.
package y;

public final class z_2 {
    public static final z_2 B = new z_2();
}
