// Stand-in for the media library's WebVTT cue settings and text parser.
package y1;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttCueParser {
    // One "name:value" cue setting.
    public static final Pattern CUE_SETTING_PATTERN = Pattern.compile("(\\S+?):(\\S+)");

    public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder builder) {
        a0.CueBuilder cue = builder.cueBuilder;
        Matcher m = CUE_SETTING_PATTERN.matcher(settings);
        while (m.find()) {
            String v = m.group(2).split(",")[0];
            try {
                switch (m.group(1)) {
                    case "line":
                        cue.lineFraction = v.endsWith("%");
                        cue.line = cue.lineFraction ? percent(v) : Float.parseFloat(v);
                        break;
                    case "position": cue.position = percent(v); break;
                    case "size": cue.size = percent(v); break;
                    case "align": cue.align = v; break;
                }
            } catch (NumberFormatException ignored) {
                // A malformed setting is skipped.
            }
        }
    }

    static float percent(String v) {
        if (!v.endsWith("%")) throw new NumberFormatException(v);
        return Float.parseFloat(v.substring(0, v.length() - 1)) / 100;
    }

    // The text without markup tags, with the basic entities replaced (&amp; last).
    public static CharSequence parseCueText(String id, String text, List<?> styles) {
        return text.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
