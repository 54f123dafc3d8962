package app.media.extract;

import b0.i0_2;

/** A {@link a0_2} which maps seek point times (microseconds) to offsets (bytes). */
public final class TimeOffsetSeekMap implements a0_2 {
  public final b0.q_2 offsets;
  public final b0.q_2 timesUs;
  public long durationUs;

  /**
   * Constructs a {@link TimeOffsetSeekMap}.
   *
   * @param durationIndexUs The duration of the index.
   * @param offsetsIndex The offsets of the index.
   * @param timesUsIndex The times of the index.
   */
  public TimeOffsetSeekMap(
      long durationIndexUs, long[] offsetsIndex, long[] timesUsIndex) {
    // Offsets and times pair up by index, so the two arrays must be the same length.
    b0.p_2.d(offsetsIndex.length == timesUsIndex.length);
    int points = timesUsIndex.length;

    // A leading point at time 0, offset 0 is added when the first time is positive.
    if (points > 0 && timesUsIndex[0] > 0) {
      this.offsets = new b0.q_2(1 + points, 0);
      this.timesUs = new b0.q_2(1 + points, 0);
      this.offsets.c(0L);
      this.timesUs.c(0L);
    } else {
      this.offsets = new b0.q_2(points, 0);
      this.timesUs = new b0.q_2(points, 0);
    }
    this.offsets.d(offsetsIndex);
    this.timesUs.d(timesUsIndex);
    durationUs = durationIndexUs;
  }

  @Override
  public boolean g() {
    return timesUs.h > 0;
  }

  @Override
  public z_2 i(long timeUs) {
    // With no points, both ends of the result are the same start point.
    if (timesUs.h == 0) {
      b0_2 startPoint = b0_2.c;
      return new z_2(startPoint, startPoint);
    }
    b0_2 firstPoint;
    b0_2 secondPoint;
    int index = i0_2.b(timesUs, timeUs);
    long seekTimeUs = timesUs.e(index);
    b0_2 seekPoint = new b0_2(seekTimeUs, offsets.e(index));
    // An exact hit, or a hit on the last point, returns one point twice. Otherwise the result
    // pairs the point at index with the next one.
    if (seekTimeUs == timeUs || index == timesUs.h - 1) {
      firstPoint = seekPoint;
      secondPoint = seekPoint;
    } else {
      firstPoint = seekPoint;
      secondPoint = new b0_2(timesUs.e(index + 1), offsets.e(index + 1));
    }
    return new z_2(firstPoint, secondPoint);
  }

  @Override
  public long k() {
    return durationUs;
  }
}
