// Stand-in for the media player's buffer allocator.
package p0;

public final class d_2 {
}
