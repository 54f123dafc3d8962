// Stand-in for Flutter's key character combiner: a dead key is joined with the next character.
package support;

import android.view.KeyCharacterMap;

public final class CharacterCombiner {
    private int accent;

    public Character combine(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            character = (char) (accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK);
        } else if (accent != 0 && codePoint != 0) {
            int combined = KeyCharacterMap.getDeadChar(accent, codePoint);
            character = combined != 0 ? (char) combined : character;
            accent = 0;
        }
        return character;
    }
}
