// Stand-in for Flutter's platform view factory.
package io.flutter.plugin.platform;

import android.content.Context;

public interface PlatformViewFactory {
    g_2 create(Context context, int viewId, Object args);
}
