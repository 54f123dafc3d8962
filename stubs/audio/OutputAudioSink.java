// Stand-in for the audio output sink.
package audio;

public class OutputAudioSink {
    public final Object processorChain;
    public final Object capabilities;

    public OutputAudioSink(AudioSinkBuilder builder) {
        processorChain = builder.processorChain;
        capabilities = builder.capabilities;
    }
}
