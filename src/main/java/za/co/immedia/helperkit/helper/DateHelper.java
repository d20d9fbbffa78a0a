/*
 * Builds a new US-locale formatter on every call, so no SimpleDateFormat instance is shared
 * between threads, and pins it to GMT before formatting the current moment.
 */
package za.co.immedia.helperkit.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers.
 */
public class DateHelper {

    /**
     * The current time in GMT, ISO 8601.
     */
    public static String getGMTTImeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
