// Stand-in for a list layout library's view bounds flags
package recycler;

public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    // Four groups of bits (greater 1, equal 2, less 4), one per comparison: child start with
    // parent start (bits 0-2), with parent end (4-6), child end with parent start (8-10),
    // with parent end (12-14). A group with bits set in flags must hold.
    public boolean matches() {
        return holds(0, childStart, parentStart) && holds(4, childStart, parentEnd)
                && holds(8, childEnd, parentStart) && holds(12, childEnd, parentEnd);
    }

    boolean holds(int shift, int value, int bound) {
        int group = flags >> shift & 7;
        return group == 0 || (group & (value > bound ? 1 : value == bound ? 2 : 4)) != 0;
    }
}
