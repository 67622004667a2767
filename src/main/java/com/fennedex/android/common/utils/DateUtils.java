/*
 * Parses with a new SimpleDateFormat on each call, in the device's default time zone, so the same
 * text gives different stamps in different zones.
 */
package com.fennedex.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /** The server's time text, e.g. "2024-03-07 18:30:00", in epoch ms; 0 if it doesn't parse. */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
