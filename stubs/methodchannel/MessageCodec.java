// Stand-in for Flutter's message and method codecs: a call is [method, args], a success [result], an error [code, message, details].
package methodchannel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MessageCodec {
    public abstract ByteBuffer encode(Object value);

    public abstract Object decode(ByteBuffer bytes);

    public abstract List<Object> decodeList(ByteBuffer bytes);

    public ByteBuffer encodeCall(String method, Object args) {
        return encode(Arrays.asList(method, args));
    }

    public ChannelMessage decodeCall(ByteBuffer bytes) {
        List<Object> call = decodeList(bytes);
        return new ChannelMessage((String) call.get(0), call.get(1));
    }

    public ByteBuffer encodeSuccess(Object result) {
        return encode(Collections.singletonList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(Arrays.asList(code, message, details));
    }
}
