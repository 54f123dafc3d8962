// Stand-in for the media library's big-endian byte reader.
package b0;

public final class ParsableByteArray {
    public byte[] data;
    public int position;
    int limit;

    public ParsableByteArray() {
        this(0);
    }

    public ParsableByteArray(int size) {
        data = new byte[size];
        limit = size;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Unchecked here and in skipBytes; media3 rejects positions outside zero to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = v << 8 | data[position++] & 0xFF;
        }
        return v;
    }

    public void skipBytes(int n) {
        position += n;
    }
}
