// Stand-in for Flutter's message reply.
package methodchannel;

public interface Reply {
    void reply(Object message);
}
