// Stand-in for the MediaCodec adapter factory.
package codec;

import codecsetup.CodecConfiguration;
import io.flutter.plugin.platform.AsynchronousMediaCodecAdapter;
import java.io.IOException;

public interface CodecAdapterFactory {
    AsynchronousMediaCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
