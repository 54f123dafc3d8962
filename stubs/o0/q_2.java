// Stand-in for the media player's track selector: its lock, spatializer holder and the listener and meter it was given.
package o0;

public final class q_2 {
    public final Object c = new Object();
    public l_2 h;
    public Object a;
    public Object b;
}
