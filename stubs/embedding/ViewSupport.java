// Stand-in for the Flutter embedding's view helper: text comes through the channel, not handwriting.
package embedding;

import android.view.View;

public final class ViewSupport {
    public static void prepareView(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
