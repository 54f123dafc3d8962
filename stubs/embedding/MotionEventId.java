// Stand-in for Flutter's motion event tracker id.
package embedding;

public final class MotionEventId {
    public final long id;

    public MotionEventId(long id) {
        this.id = id;
    }
}
