// Stand-in for the media player's media item.
package y;

public final class w_2 {
    public final t b;

    public w_2(String mediaId, q_2 clipping, t local, s_2 live, z_2 metadata, u_2 requestMetadata) {
        b = local;
    }
}
