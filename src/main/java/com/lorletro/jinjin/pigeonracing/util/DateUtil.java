package com.lorletro.jinjin.pigeonracing.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述：时间工具类。服务器时间有两种格式："yyyy-MM-dd HH:mm:ss" 和 "/Date(毫秒)/"
 */

public class DateUtil {
    private static final DateUtil ourInstance = new DateUtil();

    public static DateUtil getInstance() {
        return ourInstance;
    }

    private DateUtil() {
    }

    /**
     * Milliseconds of a server time, read with the pattern ("" for "yyyy-MM-dd HH:mm:ss");
     * "/Date(ms)/" is read whatever the pattern. 0 when the time is empty or does not parse.
     */
    public long praserTime(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        if (time.startsWith("/Date(")) {
            return Long.parseLong(time.replace("/Date(", "").replace(")/", ""));
        }
        try {
            return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The server time written with the pattern, "" when it has none.
     */
    public String genData(String time, String pattern) {
        long millis = praserTime("", time);
        return millis == 0 ? "" : new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public String genDataTime(String time) {
        return genData(time, "yyyy-MM-dd");
    }

    public String genDataTimeWithHour(String time) {
        return genData(time, "yyyy-MM-dd HH:mm");
    }

    public String genDataTimSecond(String time) {
        return genData(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * True when now is past the time.
     */
    public boolean isAboveNowTime(String time) {
        return System.currentTimeMillis() > praserTime("", time);
    }

    /**
     * 00:00:00 two days ago.
     */
    public String getTwoDayAgoDateStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
    }

    /**
     * 23:59:59 today.
     */
    public String getDateEnd() {
        return new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(new Date());
    }
}
