package app.ro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the lists and the lobby screens show it.
 */
public final class DateUtils {
    /** The gateway's date-times: ISO local date-time, with or without fractional seconds. */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss"
    };
    private static final String OUTPUT_PATTERN = "dd MMM yyyy, hh:mm a";

    private DateUtils() {
    }

    /**
     * "2024-05-01T14:30:00" gives "01 May 2024, 02:30 PM". A null or blank value gives "-"; a value
     * in no known pattern is returned as it is.
     */
    public static String formatDate(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return "-";
        }
        String value = dateTime.trim();
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.ENGLISH);
            parser.setLenient(false);
            try {
                Date date = parser.parse(value);
                return new SimpleDateFormat(OUTPUT_PATTERN, Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return value;
    }
}
