/*
 * Formats epoch milliseconds into date strings and classifies a Date as today, yesterday or
 * earlier. The current-time helpers read System.currentTimeMillis and route it through formatTime
 * with one of the two shared patterns or a caller's formatter. formatRelativeDate builds on
 * getDayDistance and app string resources.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;

import com.caigin.android.framework.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time format utils
 */
public class TimeUtils {

    /**
     * Both patterns use the default locale and time zone in effect when the class loads.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private TimeUtils() {
        throw new AssertionError();
    }


    public static String formatTime(long currentTime, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date(currentTime));
    }

    /**
     * format abstract time to human readable time
     */
    public static String formatMillis(long msl) {
        return formatTime(msl, DATE_TIME_FORMAT);
    }

    /**
     * 返回yyyy-MM-dd格式当前时间
     */

    public static String getCurrentDate() {
        return formatTime(getCurrentMillis(), DATE_FORMAT);
    }

    /**
     * current millis
     */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * format current time as yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return formatMillis(getCurrentMillis());
    }

    /**
     * format current time with format
     */
    public static String formatCurrentTime(SimpleDateFormat simpleDateFormat) {
        return formatTime(getCurrentMillis(), simpleDateFormat);
    }

    /** 当前时间是否不早于2016年8月14日 */
    public static boolean isPastCutoffDate() {
        return getCurrentMillis() >= new Date(116, 7, 14).getTime();
    }

    /**
     * 获取Data与当前日期相隔天数
     *
     * @param date date
     * @return 0 今天，1 昨天，2 更早
     */

    public static int getDayDistance(Date date) {
        // Midnight at the start of today in the default time zone; every field below the day is
        // zeroed.
        Calendar todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        todayStartCalendar.set(Calendar.MILLISECOND, 0);

        Calendar yesterdayStartCalendar = Calendar.getInstance();
        // Stepping back one day before zeroing the time fields gives midnight at the start of
        // yesterday, with month and year rolling over as needed.
        yesterdayStartCalendar.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStartCalendar.set(Calendar.MINUTE, 0);
        yesterdayStartCalendar.set(Calendar.SECOND, 0);
        yesterdayStartCalendar.set(Calendar.MILLISECOND, 0);

        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(date);

        // Dates before yesterday's midnight give 2, dates within yesterday give 1, and anything
        // from today's midnight onward, future dates included, gives 0; for example, at 10:00 a
        // date of 23:30 on the previous day gives 1.
        if (otherCalendar.before(yesterdayStartCalendar)) {
            return 2;
        } else if (otherCalendar.before(todayStartCalendar)) {
            return 1;
        }
        return 0;
    }

    /**
     * 格式化相对日期
     *
     * @param date date
     * @return 相对日期文本
     */
    public static String formatRelativeDate(Context context, Date date) {
        String relativeDate = "";
        if (date == null) {
            return relativeDate;
        }
        // getDayDistance only returns 0, 1 or 2, so each non-null date falls into one of the three
        // cases below.
        switch (getDayDistance(date)) {
            case 0:
                // The today and yesterday resource strings receive the hour and minute as their
                // format argument, for example "09:05".
                relativeDate = String.format(context.getResources().getString(R.string.rc_today_format), formatDate(date, "HH:mm"));
                break;
            case 1:
                relativeDate = String.format(context.getResources().getString(R.string.rc_yesterday_format), formatDate(date, "HH:mm"));
                break;
            case 2:
                relativeDate = formatDate(date, "yyyy/MM/dd");
                break;
            default:
                break;
        }
        return relativeDate;
    }

    private static String formatDate(Date date, String patten) {
        // A fresh formatter is built on each call with the Chinese locale, so these patterns do
        // not depend on the device locale.
        return new SimpleDateFormat(patten, Locale.CHINA).format(date);
    }
}
