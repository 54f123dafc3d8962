/*
 * Walks a buffer of length-prefixed top-level boxes and turns each cue box into one cue, skipping
 * every other box type. Inside a cue box, a settings child supplies a builder with the cue's
 * layout and a payload child supplies its text. The reader's position is the one cursor that every
 * read and skip advances, so boxes must be consumed strictly in order. All cues from one call
 * reach the consumer together in a single timing object.
 */
package app.media.extract;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parser for Webvtt samples within an ISO MP4 file. */
public final class Mp4WebvttParser implements q1.SubtitleParser {
  /**
   * Holds the input between calls to parse; each call resets it over the new slice before reading.
   */
  public final b0.ParsableByteArray byteReader;

  public Mp4WebvttParser(int kind) {
      // Kind 1 uses the reader's default constructor, any other kind a 10-byte reader.
      switch (kind) {
          case 1:
              byteReader = new b0.ParsableByteArray();
              return;
          default:
              byteReader = new b0.ParsableByteArray(10);
              return;
      }
  }

  @Override
  public void parse(
      byte[] data,
      int offset,
      int length,
      q1.OutputOptions parsingOption,
      b0.Consumer output) {
    // The limit is offset plus length, so bytesLeft counts only to the end of the given slice and
    // not to the end of the array.
    byteReader.reset(data, offset + length);
    byteReader.setPosition(offset);
    List<a0.Cue> cues = new ArrayList<>();
    while (byteReader.bytesLeft() > 0) {
      // A header is two ints, size then type, so fewer than 8 remaining bytes cannot hold one and
      // fails this check.
      b0.p_2.c(
          "Incomplete Mp4Webvtt Top Level box header found.", byteReader.bytesLeft() >= 8);
      int boxSize = byteReader.readInt();
      int boxType = byteReader.readInt();
      // "vttc"
      if (boxType == 1987343459) {
        a0.CueBuilder cueBuilder = null;
        CharSequence cueText = null;
        // The size counts the 8 header bytes already read, so a cue box of size 40 leaves 32 bytes
        // of children.
        int remainingCueBoxBytes = boxSize - 8;
        while (remainingCueBoxBytes > 0) {
          b0.p_2.c(
              "Incomplete vtt cue box header found.",
              remainingCueBoxBytes >= 8);
          int cueChildBoxSize = byteReader.readInt();
          int cueChildBoxType = byteReader.readInt();
          remainingCueBoxBytes -= 8;
          // A child of size 20 gives 12 payload bytes, decoded as UTF-8 from the current read
          // position.
          int payloadLength = cueChildBoxSize - 8;
          String boxPayload =
              new String(
                  byteReader.data,
                  byteReader.position,
                  payloadLength,
                  StandardCharsets.UTF_8);
          // The text is built from data at position before skipBytes takes the same length. The
          // remaining count drops by that length too, so these three lines must stay in step.
          byteReader.skipBytes(payloadLength);
          remainingCueBoxBytes -= payloadLength;
          // "sttg"
          if (cueChildBoxType == 1937011815) {
            y1.WebvttCueInfoBuilder builder = new y1.WebvttCueInfoBuilder();
            y1.WebvttCueParser.parseCueSettingsList(boxPayload, builder);
            // If several settings boxes appear, the last one wins.
            cueBuilder = builder.toCueBuilder();
          // "payl"
          } else if (cueChildBoxType == 1885436268) {
            // The payload is trimmed and parsed with an empty style list.
            cueText = y1.WebvttCueParser.parseCueText(null, boxPayload.trim(), Collections.emptyList());
          }
        }
        // A cue box with no payload child still yields a cue, with empty text.
        if (cueText == null) {
          cueText = "";
        }
        a0.Cue cue;
        if (cueBuilder != null) {
          cueBuilder.text = cueText;
          cue = cueBuilder.build();
        } else {
          // With no settings box, a default builder gives the cue its default layout.
          y1.WebvttCueInfoBuilder builder = new y1.WebvttCueInfoBuilder();
          builder.text = cueText;
          cue = builder.toCueBuilder().build();
        }
        cues.add(cue);
      } else {
        // Skip the other nested boxes
        byteReader.skipBytes(boxSize - 8);
      }
    }
    // One timing object carries every cue from this call, even when the list is empty, with the
    // same constant for both timing values.
    output.accept(new q1.CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
  }
}
