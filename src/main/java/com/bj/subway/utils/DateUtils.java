/*
 * Formats times and dates with a new SimpleDateFormat on each call, because that class keeps state
 * while formatting and cannot be shared between threads.
 */
package com.bj.subway.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the leave, exam and ranking screens, and day arithmetic on "yyyy-MM-dd" dates.
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    /**
     * @return the day of the given time as "yyyy-MM-dd"
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDateTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * @param date a "yyyy-MM-dd" date
     * @return the date {@code days} days later as "yyyy-MM-dd", or "" (with a toast) when the date
     * cannot be read
     */
    public static String addDays(Context context, String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Calendar carries over into the next month or year, so adding one day to the last day
            // of a month gives the first day of the next.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            // The toast uses the passed context, and the caller gets "" as the signal of a parse
            // failure.
            ToastUtils.show(context, "日期格式错误");
            return "";
        }
    }

    /**
     * @return the first day of the current month in the given pattern
     */
    public static String formatStartDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Only the day changes. The time of day is kept and shows only if the pattern includes it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * @return the time left as "mm:ss", or "HH:mm:ss" from one hour up
     */
    public static String formatCountdown(long millis) {
        // Negative times count as 0. For example, 3,725,000 ms is 3725 s, which is 1 hour 2
        // minutes 5 seconds, giving "01:02:05"; 125,000 ms gives "02:05".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * @return the time used as "x分y秒"
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Minutes are not split into hours, so 3725 s gives "62分5秒".
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }
}
