package app.media.extract;

/** A track output that drops everything. */
public final class DiscardingTrackOutput implements TrackOutput {}
