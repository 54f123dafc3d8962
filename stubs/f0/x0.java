// Stand-in for the media player's media source holder: the source and a unique id.
package f0;

import m0.a_2;

public final class x0 {
    public final a_2 a;
    public final Object b = new Object();

    public x0(a_2 source, boolean lazyPreparation) {
        a = source;
    }
}
