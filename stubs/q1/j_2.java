// Stand-in for the media library's subtitle parser interface.
package q1;

public interface j_2 {
    void e(byte[] data, int offset, int length, i_2 option, b0.e_2 output);
}
