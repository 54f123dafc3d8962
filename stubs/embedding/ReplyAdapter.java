// Stand-in for the Flutter embedding's key reply: kind 0 passes the answer to a callback, kind 14 reads {"handled": b} from a channel reply.
package embedding;

import methodchannel.Reply;
import org.json.JSONObject;

public final class ReplyAdapter implements KeyResponseCallback, Reply {
    public final int kind;
    public final KeyResponseCallback target;

    public ReplyAdapter(int kind, KeyResponseCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onHandled(boolean handled) {
        target.onHandled(handled);
    }

    @Override
    public void reply(Object message) {
        onHandled(message instanceof JSONObject && ((JSONObject) message).optBoolean("handled"));
    }
}
