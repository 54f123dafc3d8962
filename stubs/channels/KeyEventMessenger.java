// Stand-in for Flutter's key event channel: JSON messages on flutter/keyevent.
package channels;

import embedding.CompositeHandle;
import messaging.Messenger;
import methodchannel.JsonCodec;

public final class KeyEventMessenger {
    public final CompositeHandle channel;

    public KeyEventMessenger(Messenger messenger) {
        channel = new CompositeHandle(messenger, "flutter/keyevent", JsonCodec.INSTANCE);
    }
}
