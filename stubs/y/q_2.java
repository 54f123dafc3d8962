// Stand-in for the media item's clipping properties.
package y;

public final class q_2 {
    public q_2(app.media.extract.q_2 builder) {}
}
