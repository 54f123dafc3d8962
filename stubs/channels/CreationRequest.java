// Stand-in for Flutter's platform view creation request.
package channels;

public final class CreationRequest {
    public final int viewId;
    public final String viewType;
    public final Object params;

    public CreationRequest(int viewId, String viewType, Object params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.params = params;
    }
}
