package org.galmerix.lib.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stateless helper for stamping the current time as text.
 */
public class DateFormatter {

    /**
     * Formats the current time with the given pattern and locale.
     */
    public static String formatDate(String pFormat, Locale pLocale) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; an invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pFormat, pLocale);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
