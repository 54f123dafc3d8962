// Stand-in for the Flutter engine's binary messenger: carries channel messages between Android handlers and Dart-side listeners.
package messaging;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Messenger {
    public interface Listener {
        void onMessage(ByteBuffer message, RawReply reply);
    }

    public final Map<String, Listener> handlers = new HashMap<>();
    public final Map<String, Listener> dartListeners = new HashMap<>();

    // Android to Dart. A channel that nobody listens on answers null.
    public void send(String channel, ByteBuffer message, RawReply reply) {
        deliver(dartListeners.get(channel), message, reply);
    }

    // Dart to Android.
    public void receive(String channel, ByteBuffer message, RawReply reply) {
        deliver(handlers.get(channel), message, reply);
    }

    private static void deliver(Listener listener, ByteBuffer message, RawReply reply) {
        if (listener != null) {
            listener.onMessage(message, reply != null ? reply : ignored -> {});
        } else if (reply != null) {
            reply.send(null);
        }
    }
}
