// Stand-in for the shared loader instance that the player dependencies hold.
package n3;

public final class o_2 {
    public static final o_2 a = new o_2();
}
