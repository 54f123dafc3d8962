/*
 * Tests the list-layout roles of MultiRoleHolder. These are a view-info store keyed by item
 * holder, which pools its InfoRecords and keeps old change holders in a LongArrayMap; span lookup
 * tables that shift entries on insertion and removal; span-index caches; and bounds checks that
 * search a parent's children. Each role is reached by casting the holder's first and second fields
 * to the collections it uses.
 */
package app.holder;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import collection.LongArrayMap;
import collection.SmallArrayMap;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import recycler.*;
import support.HolderInfo;

@RunWith(RobolectricTestRunner.class)
public class ListRolesTest {
    @Test
    public void viewInfoStore() {
        MultiRoleHolder s = new MultiRoleHolder(12, (byte) 0);
        SmallArrayMap map = (SmallArrayMap) s.first;
        ItemHolder a = new ItemHolder(), b = new ItemHolder();
        HolderInfo pre = new HolderInfo(), post = new HolderInfo();
        // addToPostLayout creates the record for a. The test then sets preInfo and more flag bits
        // on that record directly.
        s.addToPostLayout(a, post);
        InfoRecord r = (InfoRecord) map.getOrDefault(a, null);
        r.preInfo = pre;
        r.flags |= 5;
        s.removeFromDisappeared(a);
        // removeFromDisappeared leaves 12 out of the bits set so far, so the other flag bits
        // survive it.
        assertEquals(12, r.flags);
        // Popping with 8 returns the post info and clears it, so a second pop with 8 gives null.
        // The record stays while pre info remains.
        assertSame(post, s.popFromLayoutStep(a, 8));
        assertNull(s.popFromLayoutStep(a, 8));
        assertTrue(map.indexOfKey(a) >= 0);
        // Popping with 4 returns the pre info. With nothing left, the record is removed and
        // pooled: obtain hands back the same instance with preInfo cleared.
        assertSame(pre, s.popFromLayoutStep(a, 4));
        assertTrue(map.indexOfKey(a) < 0);
        assertSame(r, InfoRecord.obtain());
        assertNull(r.preInfo);
        s.addToPostLayout(b, post);
        // 12 is not accepted as a single step flag: the pop returns null and logs the message
        // under the tag "Failures".
        assertNull(s.popFromLayoutStep(b, 12));
        assertEquals("Must provide flag PRE or POST", ShadowLog.getLogsForTag("Failures").get(0).msg);

        LongArrayMap m = (LongArrayMap) s.second;
        // Because 7 and 20 share no factor, i*7%20 visits each key 0 to 19 exactly once, out of
        // order. The map still stores the keys sorted, and re-putting key 5 replaces its value.
        for (int i = 0; i < 20; i++) s.putOldChangeHolder(i * 7 % 20, new ItemHolder());
        s.putOldChangeHolder(5, a);
        assertEquals(20, m.size);
        for (int i = 0; i < 20; i++) assertEquals(i, m.keys[i]);
        assertSame(a, m.values[5]);
        s.addToPostLayout(a, post);
        r = (InfoRecord) map.getOrDefault(a, null);
        // Removing a holder marks its slot DELETED without shifting it, and recycles its info
        // record.
        s.removeViewHolder(a);
        assertSame(LongArrayMap.DELETED, m.values[5]);
        assertTrue(map.indexOfKey(a) < 0);
        assertSame(r, InfoRecord.obtain());
        Object six = m.values[6];
        // The next removal first compacts out the earlier DELETED slot: size drops to 19 and key 6
        // moves to index 5. It then marks slot 0 DELETED.
        s.removeViewHolder((ItemHolder) m.values[0]);
        assertEquals(19, m.size);
        assertEquals(6, m.keys[5]);
        assertSame(six, m.values[5]);
        assertSame(LongArrayMap.DELETED, m.values[0]);
    }

    @Test
    public void spanTables() {
        MultiRoleHolder t = new MultiRoleHolder(10, 'x');
        // Before ensureSize there is no table, and offsetForAddition leaves it null.
        t.offsetForAddition(0, 1);
        assertNull(t.first);
        // ensureSize(3) yields an 11-slot table, which the loop fills with its own indices.
        t.ensureSize(3);
        int[] d = (int[]) t.first;
        for (int i = 0; i < 11; i++) d[i] = i;
        ArrayList items = new ArrayList();
        for (int p : new int[] {1, 3, 6}) {
            SpanItem item = new SpanItem();
            item.position = p;
            items.add(item);
        }
        t.second = items;
        // Inserting 3 at position 2 shifts entries from 2 right by three, fills the gap with -1
        // and drops what falls off the end. Span items at or after 2 move up by 3 (3 to 6, 6 to
        // 9), and item 1 stays.
        t.offsetForAddition(2, 3);
        assertEquals("[0, 1, -1, -1, -1, 2, 3, 4, 5, 6, 7]", Arrays.toString((int[]) t.first));
        assertEquals(6, ((SpanItem) items.get(1)).position);
        // Removing 3 at position 1 shifts entries left and pads the tail with -1. The item inside
        // the removed range is dropped, and later items move down by 3 (6 to 3, 9 to 6).
        t.offsetForRemoval(1, 3);
        assertEquals("[0, -1, 2, 3, 4, 5, 6, 7, -1, -1, -1]", Arrays.toString((int[]) t.first));
        assertEquals(2, items.size());
        assertEquals(3, ((SpanItem) items.get(0)).position);
        assertEquals(6, ((SpanItem) items.get(1)).position);
        // Growing for 25 gives a 44-slot table whose new slots hold -1. clear resets every slot to
        // -1 and drops the span items.
        t.ensureSize(25);
        d = (int[]) t.first;
        assertEquals(44, d.length);
        assertEquals(-1, d[43]);
        t.clear();
        assertEquals(-1, ((int[]) t.first)[7]);
        assertNull(t.second);

        MultiRoleHolder c = new MultiRoleHolder(9, (byte) 0);
        ((SparseIntArray) c.first).put(4, 1);
        ((SparseIntArray) c.second).put(4, 2);
        // Only first, the span-index cache, is cleared; second keeps its entry.
        c.clearSpanIndexCache();
        assertEquals(0, ((SparseIntArray) c.first).size());
        assertEquals(1, ((SparseIntArray) c.second).size());
        // These two cases match integer division: 5/2 is 2 and 2/3 is 0.
        assertEquals(2, MultiRoleHolder.countSpanGroups(5, 2));
        assertEquals(0, MultiRoleHolder.countSpanGroups(2, 3));
    }

    @Test
    public void viewBoundsCheck() {
        LinearLayout list = new LinearLayout(RuntimeEnvironment.getApplication());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, 10, 0, 20);
        View[] v = new View[5];
        for (int i = 0; i < 5; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(50, 30);
            lp.topMargin = i == 0 ? -40 : 0;
            list.addView(v[i] = new View(list.getContext()), lp);
        }
        // Parent 10..80; children -30..0, 0..30, 30..60, 60..90, 90..120.
        list.measure(makeMeasureSpec(50, EXACTLY), makeMeasureSpec(100, EXACTLY));
        list.layout(0, 0, 50, 100);
        MultiRoleHolder h = new MultiRoleHolder(new BoundsCallback(list, 1));
        // The two flag sets are passed unchanged. The first set is what each search prefers, and
        // the second is what it accepts when nothing preferred is found.
        int full = 0x6003, part = 0x140;
        // Scanning forward from 0 or backward from 4, both give v[2], the only child fully inside
        // 10..80. Starting at 3 skips it, so v[3], which overlaps, is returned.
        assertSame(v[2], h.findOneViewWithinBounds(0, 5, full, part));
        assertSame(v[2], h.findOneViewWithinBounds(4, -1, full, part));
        assertSame(v[3], h.findOneViewWithinBounds(3, 5, full, part));
        // With no preferred flags, the match returned is the farthest overlapping child in scan
        // direction: v[3] going forward, v[1] going backward.
        assertSame(v[3], h.findOneViewWithinBounds(0, 5, 0, part));
        assertSame(v[1], h.findOneViewWithinBounds(4, -1, 0, part));
        // Only v[2] lies wholly within the padded area. Partial overlaps (v[1], v[3]) and the
        // children outside (v[0], v[4]) all fail.
        assertTrue(h.isViewWithinBounds(v[2]));
        for (int i : new int[] {0, 1, 3, 4}) assertFalse(h.isViewWithinBounds(v[i]));
    }
}
