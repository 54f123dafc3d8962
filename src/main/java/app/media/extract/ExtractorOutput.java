package app.media.extract;

/** Receives what an extractor finds: a seek map and track outputs. */
public interface ExtractorOutput {
  void seekMap(SeekMap seekMap);

  TrackOutput track(int id, int type);

  void endTracks();
}
