// Stand-in for Flutter's JSON codec: UTF-8 JSON text; objects and arrays inside stay org.json values.
package methodchannel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCodec extends MessageCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public ByteBuffer encode(Object value) {
        // Null becomes the text null here, while Flutter's codec returns a null buffer.
        Object json = JSONObject.wrap(value);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decode(ByteBuffer bytes) {
        byte[] text = new byte[bytes.remaining()];
        bytes.duplicate().get(text);
        try {
            // Text after the first value is ignored, while Flutter's codec rejects it.
            Object value = new JSONTokener(new String(text, StandardCharsets.UTF_8)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public List<Object> decodeList(ByteBuffer bytes) {
        JSONArray array = (JSONArray) decode(bytes);
        List<Object> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            list.add(array.isNull(index) ? null : array.opt(index));
        }
        return list;
    }
}
