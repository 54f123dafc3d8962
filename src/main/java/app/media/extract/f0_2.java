package app.media.extract;

/** A track output. */
public interface f0_2 {}
