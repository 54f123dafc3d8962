package app.media.extract;

import b0.i0_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/** Parser for Webvtt samples within an ISO MP4 file. */
public final class Mp4WebvttParser implements q1.j_2 {
  public final b0.z_2 byteReader;

  public Mp4WebvttParser(int kind) {
      // Kind 1 uses the reader's default constructor, any other kind a 10-byte reader.
      switch (kind) {
          case 1:
              byteReader = new b0.z_2();
              return;
          default:
              byteReader = new b0.z_2(10);
              return;
      }
  }

  @Override
  public void e(
      byte[] data,
      int offset,
      int length,
      q1.i_2 parsingOption,
      b0.e_2 output) {
    // The bytes from offset to offset + length are one sample, which holds zero or more top-level
    // boxes. Every vttc box among them adds exactly one cue.
    byteReader.D(data, offset + length);
    byteReader.F(offset);
    List<a0.b_2> cues = new ArrayList<>();
    // A top-level header takes 8 bytes, as the check and the boxSize - 8 skip assume. With fewer
    // than 8 bytes left, the check is given false.
    while (byteReader.a() > 0) {
      b0.p_2.c(
          "Incomplete Mp4Webvtt Top Level box header found.", byteReader.a() >= 8);
      int boxSize = byteReader.g();
      int boxType = byteReader.g();
      // "vttc"
      if (boxType == 1987343459) {
        a0.a_2 cueBuilder = null;
        CharSequence cueText = null;
        // boxSize counts its own 8-byte header. For example, a 40-byte vttc box leaves 32 bytes
        // for its child boxes.
        int remainingCueBoxBytes = boxSize - 8;
        while (remainingCueBoxBytes > 0) {
          b0.p_2.c(
              "Incomplete vtt cue box header found.",
              remainingCueBoxBytes >= 8);
          int cueChildBoxSize = byteReader.g();
          int cueChildBoxType = byteReader.g();
          remainingCueBoxBytes -= 8;
          // A child's size also counts its header. For example, a 20-byte payl child carries 12
          // bytes of UTF-8 text.
          int payloadLength = cueChildBoxSize - 8;
          int sdkInt = i0_2.a_3;
          String boxPayload =
              new String(
                  byteReader.a_3,
                  byteReader.b,
                  payloadLength,
                  StandardCharsets.UTF_8);
          // The text is built from the array at b before G is called with the same length. The
          // remaining count drops by that length too, so these three lines must stay in step.
          byteReader.G(payloadLength);
          remainingCueBoxBytes -= payloadLength;
          // "sttg"
          if (cueChildBoxType == 1937011815) {
            y1.g_2 builder = new y1.g_2();
            y1.h_2.e(boxPayload, builder);
            cueBuilder = builder.a();
          // "payl"
          } else if (cueChildBoxType == 1885436268) {
            // If a cue has several payl children, the last one wins. Surrounding whitespace is
            // trimmed before parsing.
            cueText = y1.h_2.f(null, boxPayload.trim(), Collections.emptyList());
          }
        }
        // A cue with no payl child still becomes a cue, with empty text.
        if (cueText == null) {
          cueText = "";
        }
        a0.b_2 cue;
        // Settings from an sttg child take the text. Without one, a fresh builder carries it.
        if (cueBuilder != null) {
          cueBuilder.a = cueText;
          cue = cueBuilder.a();
        } else {
          Pattern pattern = y1.h_2.a_3;
          y1.g_2 builder = new y1.g_2();
          builder.c = cueText;
          cue = builder.a().a();
        }
        cues.add(cue);
      } else {
        // Skip the other nested boxes
        byteReader.G(boxSize - 8);
      }
    }
    // All cues of the sample go out in one call, and both time arguments are the same constant.
    output.accept(new q1.a_2(cues, -9223372036854775807L, -9223372036854775807L));
  }
}
