// Stand-in for a list layout library's per-holder layout info record
package recycler;

import java.util.ArrayDeque;
import support.HolderInfo;

public class InfoRecord {
    public static final Pool POOL = new Pool();
    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = POOL.poll();
        return record != null ? record : new InfoRecord();
    }

    public static class Pool extends ArrayDeque<InfoRecord> {
        /**
         * Does not clear fields, unlike the library's recycle.
         */
        public void release(InfoRecord record) {
            if (size() < 20) {
                push(record);
            }
        }
    }
}
