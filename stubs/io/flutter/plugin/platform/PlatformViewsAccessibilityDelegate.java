// Stand-in for Flutter's platform views accessibility delegate.
package io.flutter.plugin.platform;

import android.widget.FrameLayout;
import io.flutter.view.AccessibilityBridge;

public interface PlatformViewsAccessibilityDelegate {
    void attachAccessibilityBridge(AccessibilityBridge bridge);

    boolean usesVirtualDisplay(int viewId);

    /**
     * Returns a FrameLayout in this stub; Flutter's interface declares a View.
     */
    FrameLayout getPlatformViewById(int viewId);

    void detachAccessibilityBridge();
}
