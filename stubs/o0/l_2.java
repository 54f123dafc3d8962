// Stand-in for the track selector's spatializer holder: the Spatializer, its Handler and its state listener.
package o0;

public final class l_2 {
    public Object b;
    public Object c;
    public Object d;
}
