// Stand-in for a multi-role holder of the app's libraries: renderer selector, keyboard source, channel handler.
package androidx.lifecycle;

import channels.ChannelResult;
import methodchannel.CallHandler;
import methodchannel.ChannelMessage;

public final class n_2 implements CallHandler {
    public Object i;

    public n_2(int kind, Object value) {
        i = value;
    }

    // Nothing in the app serves these channels' methods.
    @Override
    public void onCall(ChannelMessage call, ChannelResult result) {
        result.notImplemented();
    }
}
