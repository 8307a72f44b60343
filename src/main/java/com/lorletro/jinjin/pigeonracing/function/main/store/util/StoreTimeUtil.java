/*
 * Converts server time strings of the form /Date(millis)/ into auction state codes, remaining
 * time, Calendar objects and formatted text. Each method strips the "/Date(" and ")/" markers and
 * parses what remains as epoch milliseconds, so any leftover text makes Long.parseLong throw
 * NumberFormatException. State and remaining time are measured against System.currentTimeMillis at
 * the moment of the call, so callers must call again to get current values. One shared instance,
 * created when the class loads, serves all callers.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Description:我的拍卖的时间工具类
 */
public class StoreTimeUtil {
    private static StoreTimeUtil ourInstance = new StoreTimeUtil();

    public static StoreTimeUtil getInstance() {
        return ourInstance;
    }

    private StoreTimeUtil() {
    }

    //根据接口返回的开始时间是否大于当前时间决定其状态是未开始，还是竞拍中，还是已结束
    public int genState(String timeStart, String timeEnd) {
        // Returns 0 for missing input or when start is after end. Otherwise it returns 1 before
        // the start, 2 from the start up to but not including the end, and 3 from the end onward.
        // With start 1000, end 2000 and now 1500 the result is 2; at now 2000 it is 3.
        int state = 0;
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd))
            return state;
        // 进行时间转换
        String timeStartString = timeStart.replace("/Date(", "");
        String timeStartString1 = timeStartString.replace(")/", "");
        long timeStartLong = Long.parseLong(timeStartString1);
        String timeEndString = timeEnd.replace("/Date(", "");
        String timeEndString2 = timeEndString.replace(")/", "");
        long timeEndLong = Long.parseLong(timeEndString2);

        if (timeStartLong > timeEndLong) return state;

        long currentTimeLong = System.currentTimeMillis();
        // The three checks are independent. When start equals end the middle range is empty, so
        // the state goes straight from 1 to 3.
        if (currentTimeLong < timeStartLong) state = 1;
        if (currentTimeLong >= timeStartLong && currentTimeLong < timeEndLong) state = 2;
        if (currentTimeLong >= timeEndLong) state = 3;

        return state;
    }

    //获取剩余时间
    public ResidueTime genResidueTime(String timeStart, String timeEnd) {
        // ResidueTime starts at 0L and keeps that value unless now falls between start and end, so
        // it comes back unchanged for missing input, reversed times, or a time before the start or
        // after the end.
        ResidueTime residueTime = new ResidueTime(0L);
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd))
            return residueTime;
        // 进行时间转换
        String timeStartString = timeStart.replace("/Date(", "");
        String timeStartString1 = timeStartString.replace(")/", "");
        long timeStartLong = Long.parseLong(timeStartString1);
        String timeEndString = timeEnd.replace("/Date(", "");
        String timeEndString2 = timeEndString.replace(")/", "");
        long timeEndLong = Long.parseLong(timeEndString2);

        if (timeStartLong > timeEndLong) return residueTime;

        long currentTimeLong = System.currentTimeMillis();
        if (currentTimeLong >= timeStartLong) {
            if (currentTimeLong >= timeStartLong && currentTimeLong < timeEndLong) {
                // Remaining time is end minus now; for example, end 2000 and now 1500 gives 500
                // ms.
                residueTime.setTimeMillons(timeEndLong - currentTimeLong);
            }
        }

        return residueTime;
    }

    public Calendar genStarOrEndTime(String time) {
        // Unlike the formatting methods, this one returns null for empty input, so callers must
        // check the result before using the Calendar.
        if (TextUtils.isEmpty(time)) return null;
        // 进行时间转换
        String timeString = time.replace("/Date(", "");
        String timeString1 = timeString.replace(")/", "");
        long timeLong = Long.parseLong(timeString1);
        //时间从毫秒的时间戳到年月日转换
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the month, day and hour
        // read later depend on that zone.
        calendar.setTimeInMillis(timeLong);
        return calendar;
    }

    public Spanned genTimeRed(String time, int type) {
        Spanned mmDD_RD;

        // 如果为空~就返回默认格式
        if (TextUtils.isEmpty(time)) {
            // Missing time gives the literal placeholder pattern, with the parts that would hold
            // numbers shown in red.
            mmDD_RD = Html.fromHtml("<font color='red'>MM</font>月<font color='red'>dd</font>日<font color='red'>HH:mm</font>");
            return mmDD_RD;
        }

        // 进行时间转换
        String timeString = time.replace("/Date(", "");
        String timeString1 = timeString.replace(")/", "");
        long timeLong = Long.parseLong(timeString1);

        //时间从毫秒的时间戳到年月日转换
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeLong);

        StringBuffer stringBuffer = new StringBuffer();
        // type 1 adds a grey start-time label and type 2 an end-time label; any other type shows
        // the date alone.
        if (type == 1) {
            stringBuffer.append("<font color='#6d6d6d'>开始时间：</font>");
        }
        if (type == 2) {
            stringBuffer.append("<font color='#6d6d6d'>结束时间：</font>");
        }
        // Calendar.MONTH counts from 0, hence the +1. Month and day are written without zero
        // padding, while HH:mm pads, giving for example 5月7日09:05.
        stringBuffer.append("<font color='red'>" + (calendar.get(Calendar.MONTH) + 1) + "</font>月");
        stringBuffer.append("<font color='red'>" + calendar.get(Calendar.DAY_OF_MONTH) + "</font>日");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        String date1 = sdf1.format(calendar.getTimeInMillis());
        stringBuffer.append("<font color='red'>" + date1 + "</font>");
        mmDD_RD = Html.fromHtml(stringBuffer.toString());

        return mmDD_RD;
    }

    //格式化时间
    public String genTime(String time) {
        // Both the initial value and the empty-input result are the literal pattern text, shown as
        // a placeholder instead of a date.
        String mmDD_RD = "MM月dd日HH:mm";

        // 如果为空~就返回默认格式
        if (TextUtils.isEmpty(time)) {
            mmDD_RD = "MM月dd日HH:mm";
            return mmDD_RD;
        }

        // 进行时间转换
        String timeString = time.replace("/Date(", "");
        String timeString1 = timeString.replace(")/", "");
        long timeLong = Long.parseLong(timeString1);

        //时间从毫秒的时间戳到年月日转换
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日HH:mm");
        mmDD_RD = sdf1.format(timeLong);

        return mmDD_RD;
    }

    /**
     * 格式化时间
     *
     * @param time   毫秒值
     * @param format 自定义格式 如：MM月dd日HH:mm
     * @return 自定义格式的时间
     */
    public String genTime(String time, String format) {
        // Empty time returns the fixed default pattern, not the caller's format. Otherwise format
        // is used as a SimpleDateFormat pattern, and an invalid pattern throws
        // IllegalArgumentException.
        String mmDD_RD = "MM月dd日HH:mm";

        // 如果为空~就返回默认格式
        if (TextUtils.isEmpty(time)) {
            mmDD_RD = "MM月dd日HH:mm";
            return mmDD_RD;
        }

        // 进行时间转换
        String timeString = time.replace("/Date(", "");
        String timeString1 = timeString.replace(")/", "");
        long timeLong = Long.parseLong(timeString1);

        //时间从毫秒的时间戳到年月日转换
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        mmDD_RD = sdf1.format(timeLong);

        return mmDD_RD;
    }
}
