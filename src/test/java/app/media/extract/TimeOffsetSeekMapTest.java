/*
 * Tests TimeOffsetSeekMap, built from a duration, byte positions and times in microseconds, in
 * that order. For a requested time it returns the seek points just below and above; it returns one
 * point twice on an exact hit or past the end, and pairs START with the first point before it.
 */
package app.media.extract;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeOffsetSeekMapTest {
  private final TimeOffsetSeekMap map =
      new TimeOffsetSeekMap(9000, new long[] {100, 200, 300}, new long[] {1000, 2000, 3000});

  /**
   * Flattens both points to time, position, time, position, so one array comparison covers all
   * four.
   */
  private static void check(SeekMap map, long t, long... expected) {
    SeekPoints s = map.getSeekPoints(t);
    assertArrayEquals(expected,
        new long[] {s.first.timeUs, s.first.position, s.second.timeUs, s.second.position});
  }

  @Test
  public void seekPointsForATime() {
    assertTrue(map.isSeekable());
    assertEquals(9000, map.getDurationUs());
    // 500 is before the first time (1000), so START is paired with the first point.
    check(map, 500, 0, 0, 1000, 100);
    // An exact time returns that point twice.
    check(map, 2000, 2000, 200, 2000, 200);
    // Past the last time, the last point is returned twice.
    check(map, 5000, 3000, 300, 3000, 300);
  }

  @Test
  public void betweenBeforeEmptyAndUnequal() {
    check(map, 1500, 1000, 100, 2000, 200);
    // A negative time is treated like any time before the first point.
    check(map, -1, 0, 0, 1000, 100);
    TimeOffsetSeekMap empty = new TimeOffsetSeekMap(0, new long[0], new long[0]);
    assertFalse(empty.isSeekable());
    // With no points the map is not seekable and answers START twice.
    check(empty, 100, 0, 0, 0, 0);
    // Arrays of different lengths are rejected when the map is built.
    assertThrows(IllegalArgumentException.class,
        () -> new TimeOffsetSeekMap(0, new long[1], new long[2]));
  }
}
