/*
 * Converts between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" text in the default time zone and
 * locale.
 */
package com.app.logpax_evento.v2.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String FORMATO = "yyyy-MM-dd HH:mm:ss";

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(FORMATO, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Throws ParseException when the text does not match the pattern. A new formatter per call
     * means no SimpleDateFormat is shared between callers.
     */
    public static long serverDateTimeToMillis(String dateTime) throws ParseException {
        return new SimpleDateFormat(FORMATO, Locale.getDefault()).parse(dateTime).getTime();
    }
}
