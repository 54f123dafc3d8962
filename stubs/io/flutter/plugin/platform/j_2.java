// Stand-in for Flutter's platform views accessibility delegate.
package io.flutter.plugin.platform;

import android.widget.FrameLayout;
import io.flutter.view.i_2;

public interface j_2 {
    void e(i_2 bridge);

    boolean j(int viewId);

    FrameLayout o(int viewId);

    void w();
}
