package app.media.extract;

/** A track output. */
public interface TrackOutput {}
