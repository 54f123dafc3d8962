// Stand-in for the audio output sink builder.
package audio;

import android.content.Context;

public class AudioSinkBuilder {
    public final Context context;
    public boolean built;
    public Object processorChain;
    public Object capabilities;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
