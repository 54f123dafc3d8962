// Stand-in for the media player's illegal seek position exception.
package l4;

public final class m_2 extends IllegalStateException {
}
