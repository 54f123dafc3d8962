package app.media.extract;

/** Maps times (microseconds) to seek points. */
public interface a0_2 {
  boolean g();

  z_2 i(long timeUs);

  long k();
}
