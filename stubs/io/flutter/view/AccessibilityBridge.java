// Stand-in for Flutter's accessibility bridge.
package io.flutter.view;

public class AccessibilityBridge {
}
