package app.media.extract;

/** A track output that drops everything. */
public final class l_2 implements f0_2 {}
