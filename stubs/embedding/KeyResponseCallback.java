// Stand-in for the Flutter embedding's key response callback.
package embedding;

public interface KeyResponseCallback {
    void onHandled(boolean handled);
}
