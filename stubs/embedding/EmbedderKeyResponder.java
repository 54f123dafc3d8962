// Stand-in for the Flutter embedding's embedder key responder: the pressed keys, scan code to key code.
package embedding;

import android.view.KeyEvent;
import java.util.HashMap;

public final class EmbedderKeyResponder implements KeyResponder {
    public final HashMap<Long, Long> pressedKeys = new HashMap<>();

    @Override
    public void handleEvent(KeyEvent event, KeyResponseCallback callback) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pressedKeys.put((long) event.getScanCode(), (long) event.getKeyCode());
        } else {
            pressedKeys.remove((long) event.getScanCode());
        }
        callback.onHandled(false);
    }
}
