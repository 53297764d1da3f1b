package text;

import java.nio.charset.StandardCharsets;

/** Conversions of strings: to UTF-8 bytes, and to a decimal int or null. */
public final class StringEncoding {

    private StringEncoding() {}

    public static byte[] encodeToByteArray(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** The decimal int the whole string spells, or null when it spells none or it overflows. */
    public static Integer toIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException notAnInt) {
            return null;
        }
    }
}
