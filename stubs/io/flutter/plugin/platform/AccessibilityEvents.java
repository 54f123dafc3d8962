// Stand-in for Flutter's accessibility events delegate: the bridge attached to a controller's views.
package io.flutter.plugin.platform;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityEvents {
    public AccessibilityBridge accessibilityBridge;
}
