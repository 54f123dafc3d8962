// Stand-in for the Flutter embedding's key responder.
package embedding;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleEvent(KeyEvent event, KeyResponseCallback callback);
}
