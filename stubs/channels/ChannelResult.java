// Stand-in for Flutter's method call result: success goes out through the reply holder, error and notImplemented are encoded here.
package channels;

import messaging.RawReply;
import methodchannel.MessageCodec;
import methodchannel.Reply;

public final class ChannelResult {
    public final Reply reply;
    public final RawReply raw;
    public final MessageCodec codec;

    public ChannelResult(Reply reply, RawReply raw, MessageCodec codec) {
        this.reply = reply;
        this.raw = raw;
        this.codec = codec;
    }

    public void success(Object result) {
        reply.reply(result);
    }

    public void error(String code, String message, Object details) {
        raw.send(codec.encodeError(code, message, details));
    }

    public void notImplemented() {
        raw.send(null);
    }
}
