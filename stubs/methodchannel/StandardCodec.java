// Stand-in for Flutter's standard binary codec: a type byte, then the value (null, booleans, int, long, double, String, List, Map).
package methodchannel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandardCodec extends MessageCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /**
     * Sizes take four bytes here, numbers are big-endian and nothing is padded, while Flutter's
     * codec writes variable-length sizes, uses native byte order and aligns doubles to eight
     * bytes.
     */
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(6);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    @Override
    public Object decode(ByteBuffer bytes) {
        // Bytes left over after the value are not checked, while Flutter's codec reports them as
        // corrupted.
        return read(bytes.duplicate());
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
            case 2:
                return type == 1;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7:
                byte[] text = new byte[in.getInt()];
                in.get(text);
                return new String(text, StandardCharsets.UTF_8);
            case 12:
                int count = in.getInt();
                List<Object> list = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    list.add(read(in));
                }
                return list;
            case 13:
                int size = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int index = 0; index < size; index++) {
                    map.put(read(in), read(in));
                }
                return map;
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> decodeList(ByteBuffer bytes) {
        return (List<Object>) decode(bytes);
    }
}
