package app.media.extract;

/** Handed to the media-source factory. */
public final class k_2 {}
