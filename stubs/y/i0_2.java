// Stand-in for the media player's listener.
package y;

public interface i0_2 {
    void D(boolean isPlaying);

    void s(int state);

    void v(e0_2 error);
}
