package app.media.extract;

/** A seek point: a time (microseconds) and its byte position. */
public final class b0_2 {
  public static final b0_2 c = new b0_2(0, 0);
  public final long timeUs;
  public final long position;

  public b0_2(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }
}
