package app.media.extract;

/** Handed to a media item's local configuration. */
public final class q_2 {}
