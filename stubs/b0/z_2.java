// Stand-in for the media library's big-endian byte reader.
package b0;

public final class z_2 {
    public byte[] a_3;
    public int b;
    int limit;

    public z_2() {
        this(0);
    }

    public z_2(int size) {
        a_3 = new byte[size];
        limit = size;
    }

    public void D(byte[] data, int limit) {
        a_3 = data;
        this.limit = limit;
        b = 0;
    }

    public void F(int position) {
        b = position;
    }

    public int a() {
        return limit - b;
    }

    public int g() {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = v << 8 | a_3[b++] & 0xFF;
        }
        return v;
    }

    public void G(int n) {
        b += n;
    }
}
