// Stand-in for Flutter's method call handler.
package methodchannel;

import channels.ChannelResult;
import java.io.IOException;

public interface CallHandler {
    void onCall(ChannelMessage call, ChannelResult result) throws IOException;
}
