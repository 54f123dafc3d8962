// Stand-in for the media player's playback exception.
package y;

public class e0_2 extends Exception {
    public e0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
