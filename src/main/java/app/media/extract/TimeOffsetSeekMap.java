package app.media.extract;

import b0.i0_2;

/** A {@link SeekMap} which maps seek point times (microseconds) to offsets (bytes). */
public final class TimeOffsetSeekMap implements SeekMap {
  public final b0.LongArray offsets;
  public final b0.LongArray timesUs;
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
      this.offsets = new b0.LongArray(1 + points, 0);
      this.timesUs = new b0.LongArray(1 + points, 0);
      this.offsets.add(0L);
      this.timesUs.add(0L);
    } else {
      this.offsets = new b0.LongArray(points, 0);
      this.timesUs = new b0.LongArray(points, 0);
    }
    this.offsets.addAll(offsetsIndex);
    this.timesUs.addAll(timesUsIndex);
    durationUs = durationIndexUs;
  }

  @Override
  public boolean isSeekable() {
    return timesUs.size > 0;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // With no points, both ends of the result are the same start point.
    if (timesUs.size == 0) {
      SeekPoint startPoint = SeekPoint.START;
      return new SeekPoints(startPoint, startPoint);
    }
    SeekPoint firstPoint;
    SeekPoint secondPoint;
    int index = i0_2.binarySearchFloor(timesUs, timeUs);
    long seekTimeUs = timesUs.get(index);
    SeekPoint seekPoint = new SeekPoint(seekTimeUs, offsets.get(index));
    // An exact hit, or a hit on the last point, returns one point twice. Otherwise the result
    // pairs the point at index with the next one.
    if (seekTimeUs == timeUs || index == timesUs.size - 1) {
      firstPoint = seekPoint;
      secondPoint = seekPoint;
    } else {
      firstPoint = seekPoint;
      secondPoint = new SeekPoint(timesUs.get(index + 1), offsets.get(index + 1));
    }
    return new SeekPoints(firstPoint, secondPoint);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
