// Stand-in for a shared immutable collection instance of the media player's collections library.
package w2;

public final class e0_2 {
}
