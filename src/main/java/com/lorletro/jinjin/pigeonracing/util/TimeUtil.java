/*
 * Formats millisecond timestamps as strings in the default time zone through one lazily created
 * shared instance, and compares two timestamps by their calendar date.
 */
package com.lorletro.jinjin.pigeonracing.util;

import java.text.SimpleDateFormat;

public class TimeUtil {
    private static TimeUtil ourInstance = null;
    public static TimeUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new TimeUtil();
        }
        return ourInstance;
    }
    private TimeUtil() {

    }

    /**
     * Only minutes and seconds of the instant are printed, so a value used as a duration wraps
     * each hour: in a whole-hour time zone, 90000 ms gives "01:30" and 3690000 ms also gives
     * "01:30".
     */
    public String getFormatTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return simpleDateFormat.format(time);
    }

    public String getStandardTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(time);
    }

    /**
     * Compares the yyyy-MM-dd strings from getDayTime, so two times are the same day when they
     * share a date in the default zone.
     */
    public boolean isTheSameDay(long time1, long time2) {
        return getDayTime(time1).equals(getDayTime(time2));
    }

    public String getDayTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return simpleDateFormat.format(time);
    }
}
