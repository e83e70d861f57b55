/*
 * Supplies the day prefix of the daily ad show counters.
 */
package com.dalvilix.wd.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WdUtils {
    /**
     * Today's date as yyyyMMdd.
     */
    public static String getCurrentDay() {
        // Uses the default time zone, so each day ends at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
