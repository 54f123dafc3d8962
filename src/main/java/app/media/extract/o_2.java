package app.media.extract;

/** Receives what an extractor finds: a seek map and track outputs. */
public interface o_2 {
  void w(SeekMap seekMap);

  f0_2 l(int id, int type);

  void d();
}
