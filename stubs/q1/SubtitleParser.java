// Stand-in for the media library's subtitle parser interface.
package q1;

public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions option, b0.Consumer output);
}
