// Stand-in for the media player's library info: the registered module names.
package y;

import java.util.HashSet;

public final class x_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "";
}
