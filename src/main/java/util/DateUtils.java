package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Dates as the server sends them (user_vipExpire), "yyyy-MM-dd HH:mm:ss". */
public final class DateUtils {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Milliseconds of a server date; 0 (not VIP) for an empty or unparsable one. */
    public static long toMillis(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
