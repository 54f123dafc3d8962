// Stand-in for the audio renderer.
package audio;

import android.content.Context;
import android.os.Handler;
import render.Renderer;
import render.RendererListener;

public class AudioRenderer extends Renderer {
    public AudioRenderer(Context context, Object selector, Handler handler, RendererListener listener, OutputAudioSink sink) {
        super(context, selector, handler, listener, sink);
    }
}
