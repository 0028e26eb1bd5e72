/*
 * Static helpers that convert between epoch milliseconds, Date objects and formatted strings,
 * measure the time left until a given moment, and render durations as text. The three shared
 * SimpleDateFormat constants serve the getTime overloads, getRemainingTime and getTimeCompareSize,
 * while the methods that take a String pattern build a new formatter on each call. The conversions
 * call one another: longToString goes through longToDate, which formats and then reparses, and
 * stringToLong parses with stringToDate before calling dateToLong. The duration formatters split a
 * total into larger units by division and modulo, then pad each field with appendZero.
 */
package com.norridor.gomyvillage.Utils.DatePickerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long time_24h = 24 * 60 * 60 * 1000;
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    private TimeUtils() {
        // Thrown from the private constructor so the class can't be instantiated, even through
        // reflection; every member is static.
        throw new AssertionError();
    }

    /**
     * long time to string
     *
     * @param timeInMillis
     * @param dateFormat
     * @return
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    /**
     * long time to string, format is {@link #DEFAULT_DATE_FORMAT}
     *
     * @param timeInMillis
     * @return
     */
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }


    /**
     * get current time in milliseconds
     *
     * @return
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * get current time in milliseconds, format is {@link #DEFAULT_DATE_FORMAT}
     *
     * @return
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * get current time in milliseconds
     *
     * @return
     */
    public static String getCurrentTimeToString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    /**
     * 转换剩余时间后返回值
     *
     * @param time
     * @return
     */
    public static String getRemainingDate(long time) {
        String DateString = "";
        // Works in whole seconds, so any remainder below one second is dropped. Example:
        // 90,000,000 ms becomes 90,000 s, which gives day 1 and hour (90,000 % 86,400) / 3,600 =
        // 1, so the result is "1天1小时".
        time = time / 1000;
        long day = time / (24 * 60 * 60);
        long hour = time % (24 * 60 * 60) / (60 * 60);
        long minute = time % (60 * 60) / (60);
        long second = time % (60) / (60);
        if (day > 0) {
            DateString += (day) + "天";
        }
        if (hour > 0) {
            DateString += (hour) + "小时";
        }
        // Only the day and hour parts are appended, so any span under one hour yields an empty
        // string.
        return DateString;
    }

    /**
     * 获得剩余时间
     *
     * @param strTime 指定时间
     * @return
     */
    public static long getRemainingTime(String strTime) {
        Date reservationTime = null;
        try {
            reservationTime = DEFAULT_DATE_FORMAT.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        // Positive milliseconds until strTime; -1 when that moment is now or already past, or
        // strTime can't be read.
        long time = reservationTime.getTime() - (new Date()).getTime();
        if (time <= 0) {
            return -1;
        }
        return time;
    }

    public static String dateToString(Date data, String formatType) {
        // A new SimpleDateFormat is built from the pattern on every call; an invalid pattern
        // raises IllegalArgumentException.
        return new SimpleDateFormat(formatType).format(data);
    }

    public static String longToString(long timeInMillis, String formatType)
            throws android.net.ParseException {
        Date date = longToDate(timeInMillis, formatType); // long类型转成Date类型
        return dateToString(date, formatType); // date类型转成String
    }

    public static Date stringToDate(String strTime, String formatType)
            throws android.net.ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and null is returned instead of an
            // exception, so callers must check for null.
            e.printStackTrace();
        }
        return date;
    }

    public static Date longToDate(long timeInMillis, String formatType)
            throws android.net.ParseException {
        Date dateOld = new Date(timeInMillis); // 根据long类型的毫秒数声明一个date类型的时间
        // Formatting and then reparsing with the same pattern truncates the instant to that
        // pattern's precision; with "yyyy-MM-dd" the time of day becomes midnight in the default
        // time zone.
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        return stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
    }

    public static long stringToLong(String strTime, String formatType)
            throws android.net.ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        // A string that can't be parsed maps to 0, which is the same value as the epoch itself.
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    public static Date stringDate() {
        GregorianCalendar g = new java.util.GregorianCalendar();
        g.setTime(new java.util.Date());

        // The result is now plus one year, then two days, then one week, which is a year and nine
        // days ahead.
        g.add(Calendar.YEAR, 1);// 把年数加一年
        g.add(Calendar.DATE, 1);// 把天数加一天
        g.add(Calendar.DATE, 1);// 把天数加一天
        g.add(Calendar.WEEK_OF_MONTH, 1);// 把周数加一周
        return g.getTime();
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static int getTimeCompareSize(String startTime, String endTime) {
        Date startDate = null;
        Date endDate = null;
        try {
            // Both strings must match DEFAULT_DATE_FORMAT; otherwise the result is 0.
            startDate = TimeUtils.DEFAULT_DATE_FORMAT.parse(startTime);//将字符串转为时间日期
            endDate = DEFAULT_DATE_FORMAT.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        //1：结束时间小于开始时间，2：开始时间与结束时间相同，3：结束时间大于开始时间
        if (endDate.getTime() < startDate.getTime()) {
            return 1;
        } else if (endDate.getTime() == startDate.getTime()) {
            return 2;
        } else if (endDate.getTime() > startDate.getTime()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 获取后一天的时间
     * @param sdf
     * @return
     */
    public static String getStringTimeOneMoreDay(SimpleDateFormat sdf) {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(new Date());
        // Calendar.add rolls over month and year boundaries, so the last day of a month moves to
        // the first day of the next.
        g.add(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(g.getTime());
    }

    /**
     * 获取后一年的时间
     * @param sdf
     * @return
     */
    public static String getStringTimeOneMoreYear(SimpleDateFormat sdf) {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(new Date());
        // Adding one year to 29 February gives 28 February, because Calendar clamps the day to the
        // length of the new month.
        g.add(Calendar.YEAR, 1);// 把年数加一年
        return sdf.format(g.getTime());
    }

    /**
     * long转 天、时、分、秒 格式
     * @param times
     * @return
     */
    public static String formatLongToDateTimeStr(Long times) {
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        int days = 0;
        // Total seconds are carried upward into minutes, hours and days. Example: 90,061,000 ms →
        // 90,061 s → 1,501 min 1 s → 25 h 1 min → 1 day 1 h, which gives "1天01时01分01秒".
        second = (int) (times / 1000);
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            days = hour / 24;
            hour = hour % 24;
        }
        // Zero units are left out only from the top: days appear when nonzero, hours when days or
        // hours are nonzero, and minutes and seconds always appear.
        if (days > 0) {
            timeStr = days + "天" + appendZero(hour) + "时"
                    + appendZero(minute) + "分" + appendZero(second) + "秒";
        } else {
            if (hour > 0) {
                timeStr = appendZero(hour) + "时" + appendZero(minute)
                        + "分" + appendZero(second) + "秒";
            } else {
                timeStr = appendZero(minute) + "分" + appendZero(second) + "秒";
            }
        }
        return timeStr;
    }

    /**
     * long转 时、分、秒 格式
     * @param times
     * @return
     */
    public static String formatLongToTimeStr(Long times) {
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Hours are not carried into days. For example, 3,723,000 ms → 3,723 s → 62 min 3 s → 1 h
        // 2 min → "01:02:03", and 90,000,000 ms gives "25:00:00".
        second = (int) (times / 1000);
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 0) {
            timeStr = appendZero(hour) + ":" + appendZero(minute)
                    + ":" + appendZero(second);
        } else {
            timeStr = "00:" + appendZero(minute) + ":" + appendZero(second);
        }
        return timeStr;
    }

    /**
     * 秒转 时、分格式
     * @param times
     * @return
     */
    public static String secondToHourMinuteStr(int times) {
        int second = times;
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 0) {
            // Leftover seconds are dropped: 3,725 s → 62 min 5 s → 1 h 2 min → "01:02".
            timeStr = appendZero(hour) + ":" + appendZero(minute);
        } else {
            timeStr = "00:" + appendZero(minute);
        }
        return timeStr;
    }

    /**
     * 秒转 分、秒格式
     * @param times
     * @return
     */
    public static String secondToMinuteSecondStr(int times) {
        int second = times;
        String timeStr = "";
        int minute = 0;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        // Minutes are not carried into hours, so 3,725 s gives "62:05".
        timeStr = appendZero(minute) + ":" + appendZero(second);
        return timeStr;
    }

    /*前缀补零*/
    public static String appendZero(int x) {
        // Pads single digits to two characters, so 7 becomes "07"; values of 10 or more, such as
        // 123, come back unchanged as "123".
        if (x < 10) {
            return "0" + x;
        } else {
            return x + "";
        }
    }

}
