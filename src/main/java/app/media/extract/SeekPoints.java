package app.media.extract;

/** The seek points around a time; the same point twice when there is only one. */
public final class SeekPoints {
  public final SeekPoint first;
  public final SeekPoint second;

  public SeekPoints(SeekPoint first, SeekPoint second) {
    this.first = first;
    this.second = second;
  }
}
