// Stand-in for Flutter's method call: its name and arguments, and the channel it came in on.
package methodchannel;

import embedding.CompositeHandle;

public final class ChannelMessage {
    public final String name;
    public final Object args;
    public CompositeHandle payload;

    public ChannelMessage(String name, Object args) {
        this.name = name;
        this.args = args;
    }
}
