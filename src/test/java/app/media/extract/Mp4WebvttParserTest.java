/*
 * Tests Mp4WebvttParser on hand-built boxes. Each box is a 4-byte big-endian size that counts its
 * own 8-byte header, a 4-character type, then the body. Samples are placed at an offset inside a
 * larger array, to check that the parser keeps to the given range. The tests cover cue text
 * cleanup, cue settings and the errors for truncated headers.
 */
package app.media.extract;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import a0.Cue;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mp4WebvttParserTest {
  private static byte[] box(String type, Object body) {
    // A String body is written as UTF-8, and anything else must be a byte array.
    byte[] b = body instanceof String ? ((String) body).getBytes(UTF_8) : (byte[]) body;
    return ByteBuffer.allocate(8 + b.length).putInt(8 + b.length).put(type.getBytes(UTF_8))
        .put(b).array();
  }

  private static byte[] cat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] p : parts) out.writeBytes(p);
    return out.toByteArray();
  }

  // The sample sits between 3 leading and 2 trailing bytes.
  private static List<Cue> parse(int kind, byte[] sample) {
    // The padding before and after makes any read outside offset 3 and the sample's length
    // visible.
    byte[] data = cat(new byte[3], sample, new byte[2]);
    List<q1.CuesWithTiming> out = new ArrayList<>();
    new Mp4WebvttParser(kind).parse(data, 3, sample.length, null, out::add);
    // Each call yields exactly one CuesWithTiming, even for an empty sample.
    assertEquals(1, out.size());
    return out.get(0).cues;
  }

  @Test
  public void cuesOfOneSample() {
    // The free box between the two vttc boxes is skipped, so two cues result.
    List<Cue> cues = parse(1, cat(
        box("vttc", cat(box("sttg", "line:10% position:20% size:50% align:start"),
            box("payl", " <b>Tom &amp;amp; Jerry</b>&nbsp;&lt;3&gt; "))),
        box("free", new byte[4]),
        box("vttc", box("payl", "<c.x>Hi</c>"))));
    assertEquals(2, cues.size());
    Cue c = cues.get(0);
    // Tags are removed and each entity is decoded once: &amp;amp; becomes &amp;, &nbsp; becomes
    // U+00A0 and &lt;/&gt; become angle brackets. Outer spaces are trimmed.
    assertEquals("Tom &amp; Jerry\u00A0<3>", c.text.toString());
    // Percentages become fractions (10% is .1), and a percentage line is marked as a fraction.
    assertArrayEquals(new float[] {.1f, .2f, .5f}, new float[] {c.line, c.position, c.size}, 1e-6f);
    assertTrue(c.lineFraction);
    assertEquals("start", c.align);
    c = cues.get(1);
    assertEquals("Hi", c.text.toString());
    // With no settings box, line and position stay NaN and alignment is center.
    assertTrue(Float.isNaN(c.line) && Float.isNaN(c.position));
    assertEquals("center", c.align);
  }

  @Test
  public void settingsRulesAndTruncatedHeaders() {
    // "line:-2,end" gives a line number of -2, not a fraction. "x%" leaves position NaN, "size:9"
    // without a percent sign leaves size at 1, and an absent payload gives empty text.
    Cue c = parse(0, box("vttc", box("sttg", "line:-2,end position:x% size:9 align:end"))).get(0);
    assertEquals("", c.text.toString());
    assertEquals(-2, c.line, 0);
    assertFalse(c.lineFraction);
    assertTrue(Float.isNaN(c.position));
    assertEquals(1, c.size, 0);
    assertEquals("end", c.align);
    assertTrue(parse(0, new byte[0]).isEmpty());
    // Five bytes cannot hold an 8-byte box header.
    Exception e = assertThrows(IllegalStateException.class, () -> parse(1, new byte[5]));
    assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
    // A vttc body of 4 bytes cannot hold an inner box header.
    e = assertThrows(IllegalStateException.class, () -> parse(1, box("vttc", new byte[4])));
    assertEquals("Incomplete vtt cue box header found.", e.getMessage());
  }
}
