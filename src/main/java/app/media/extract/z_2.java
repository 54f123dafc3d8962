package app.media.extract;

/** The seek points around a time; the same point twice when there is only one. */
public final class z_2 {
  public final b0_2 first;
  public final b0_2 second;

  public z_2(b0_2 first, b0_2 second) {
    this.first = first;
    this.second = second;
  }
}
