// Stand-in for Flutter's method channel: a named channel on the messenger (first) with its name (second) and codec (third).
package methodchannel;

import app.holder.MultiRoleHolder;
import channels.ChannelResult;
import embedding.CompositeHandle;
import java.io.IOException;
import messaging.Messenger;

public final class CallChannel extends CompositeHandle {
    public CallHandler handler;

    public CallChannel(Messenger messenger, String name, MessageCodec codec) {
        super(messenger, name, codec);
    }

    // Each call from the Dart side goes to handler; its answer is encoded back as the reply.
    public void setHandler(CallHandler handler) {
        this.handler = handler;
        MessageCodec codec = (MessageCodec) third;
        ((Messenger) first).handlers.put((String) second, (message, raw) -> {
            ChannelMessage call = codec.decodeCall(message);
            call.payload = this;
            ChannelResult result = new ChannelResult(new MultiRoleHolder(22, call, raw), raw, codec);
            try {
                handler.onCall(call, result);
            } catch (IOException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object args) {
        ((Messenger) first).send((String) second, ((MessageCodec) third).encodeCall(method, args), null);
    }
}
