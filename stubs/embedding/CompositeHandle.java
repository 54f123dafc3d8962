// Stand-in for a multi-role handle of the app's libraries: a message channel (messenger, name, codec), an audio processor chain, a loudness codec set with its controller, a queue or responders.
package embedding;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import audioproc.AudioStage;
import java.util.HashMap;
import java.util.HashSet;
import messaging.Messenger;
import methodchannel.MessageCodec;

public class CompositeHandle {
    public Object first;
    public Object second;
    public Object third;

    public CompositeHandle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public CompositeHandle(AudioStage[] stages) {
        first = stages;
    }

    // As a message channel: the decoded answer of the Dart side goes to reply.
    public void send(HashMap message, ReplyAdapter reply) {
        MessageCodec codec = (MessageCodec) third;
        ((Messenger) first).send((String) second, codec.encode(message),
                bytes -> reply.reply(bytes == null ? null : codec.decode(bytes)));
    }

    // As a loudness set: the codec leaves the set and the controller.
    public void removeCodec(MediaCodec codec) {
        if (((HashSet) second).remove(codec) && third != null) {
            ((LoudnessCodecController) third).removeMediaCodec(codec);
        }
    }
}
