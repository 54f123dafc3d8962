package app.media.extract;

/** Maps times (microseconds) to seek points. */
public interface SeekMap {
  boolean isSeekable();

  SeekPoints getSeekPoints(long timeUs);

  long getDurationUs();
}
