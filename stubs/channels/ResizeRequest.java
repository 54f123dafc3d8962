// Stand-in for Flutter's platform view resize request (sizes in pixels).
package channels;

public final class ResizeRequest {
    public final int viewId;
    public final double width;
    public final double height;

    public ResizeRequest(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
