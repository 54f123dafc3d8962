// Stand-in for the MediaCodec adapter factory.
package codec;

import codecsetup.CodecConfiguration;
import io.flutter.plugin.platform.f_2;
import java.io.IOException;

public interface CodecAdapterFactory {
    f_2 createAdapter(CodecConfiguration configuration) throws IOException;
}
