/*
 * Static helpers that turn epoch-millisecond timestamps into week and month boundaries, relative
 * Chinese labels such as 今天, 昨天 and N分钟前, fixed-pattern strings and duration texts, and that parse
 * such strings back into milliseconds. Calendar work uses Calendar.getInstance or new
 * GregorianCalendar, so boundaries and labels follow the device's default time zone. Several
 * methods build on others: the previous and next week values offset getRecentCurriculum, the
 * year-and-month methods delegate to getMonthFirstDay and getMonthLastDay, and the relative
 * formatters rely on isYesterday and the Calendar form of isSameDay. The formatter fields are
 * static instances that every caller shares.
 */
package com.module.library.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Milliseconds in one hour; judgmentDate divides by it, and whole-hour truncation then decides
     * the 24-hour test.
     */
    public static final int ONE_HOUR = 3600000;
    public static final long ONE_MINUTE = 60 * 1000;
    /**
     * Fixed millisecond lengths used to step between weeks by adding or subtracting time, not by
     * calendar day arithmetic.
     */
    public static final long ONE_DAY_TIME = ONE_MINUTE * 60 * 24;
    //7日
    public static final long SEVEN_DAY_TIME = ONE_DAY_TIME * 7;

    /**
     * Shared display formatters; Chinese characters in the patterns are not pattern letters, so
     * they are copied into the output as literal text, for example 2024年3月 or 昨天 09:05.
     */
    public static final DateFormat yearMonthDateFormatter = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    public static final DateFormat monthDateFormatter = new SimpleDateFormat("M月d日", Locale.CHINA);
    public static final DateFormat currentMonthDateFormatter = new SimpleDateFormat("M月", Locale.CHINA);
    public static final DateFormat timeDateFormatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final DateFormat timeSecondFormatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    public static final DateFormat timeYesterdayDateFormatter = new SimpleDateFormat("昨天 HH:mm", Locale.CHINA);
    public static final DateFormat yearDateFormatter = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    public static final DateFormat monthDateFormatterWithTime = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
    public static final DateFormat yearDateFormatterWithTime = new SimpleDateFormat("yyyy年M月d日HH:mm", Locale.CHINA);

    //计算下周时间
    public static long getNextWeekTime() {
        // Adds one fixed week of milliseconds to the start of the current week.
        return getRecentCurriculum() + SEVEN_DAY_TIME;
    }

    //计算上周时间
    public static long getPrevWeekTime() {
        return getRecentCurriculum() - SEVEN_DAY_TIME;
    }

    //获取最近的周一时间
    public static long getRecentCurriculum() {
        // The current time is read once so that the Monday value is compared with the same instant
        // it was derived from.
        long curTime = System.currentTimeMillis();
        Date date = new Date(curTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Moves to the Monday of the calendar's current week, which depends on the default
        // locale's first day of week; where weeks start on Sunday, a Sunday lands on the following
        // day's Monday.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long firstTiming = cal.getTimeInMillis();
        // If that Monday is still ahead of now, it steps back seven days, so the result is always
        // the Monday at or before the current time.
        return curTime < firstTiming ? firstTiming - SEVEN_DAY_TIME : firstTiming;
    }

    //获取当天的24时
    public static long today24HourMillis() {
        long curTime = System.currentTimeMillis();
        Date date = new Date(curTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Hour 24 is accepted by the lenient calendar and rolls over to 00:00 of the next day, so
        // the result is the first millisecond after today.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获取指定时间所在月份的第一天
     *
     * @param firstDateTime
     * @return
     */
    public static long getMonthFirstDay(long firstDateTime) {
        Calendar cal = Calendar.getInstance();// 获取当前日期
        Date date = new Date(firstDateTime);
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // After the time is cleared, the day is set to the month's first day, giving midnight at
        // the start of the month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    /**
     * 获取指定时间所在月份的最后一天
     *
     * @param firstDateTime
     * @return
     */
    public static long getMonthLastDay(long firstDateTime) {
        Calendar cal = Calendar.getInstance();// 获取当前日期
        Date date = new Date(firstDateTime);
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Gives midnight at the start of the last day of the month, not its final millisecond; for
        // a time in February 2024 this is 29 February at 00:00.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    /**
     * 获取指定时间偏移若干个月后的同一天
     *
     * @param month
     * @return
     */
    public static long getMonthSameDay(long firstDateTime, int month) {
        Calendar cal = Calendar.getInstance();// 获取当前日期
        Date date = new Date(firstDateTime);
        cal.setTime(date);
        // Calendar.add keeps the time of day and clamps the day to the target month's length, so
        // 31 January plus one month gives the last day of February.
        cal.add(Calendar.MONTH, month);
        return cal.getTimeInMillis();
    }


    /**
     * 获取某年某月的第一天
     *
     * @param year
     * @param month
     * @return
     */
    public static long getFirstDayOfMonth(int year, int month) {
        // The month argument is 0-based, as Calendar.MONTH is (0 means January), and the year and
        // month are applied to the current time before getMonthFirstDay clears the time and moves
        // to day one.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Day 1 keeps the combined fields on a date that exists; keeping today's 31st with a
        // 30-day target month would roll into the following month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        return getMonthFirstDay(cal.getTimeInMillis());
    }

    /**
     * 获取某年某月的最后一天
     *
     * @param year
     * @param month
     * @return
     */
    public static long getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month);
        // The same 0-based year and month setup as getFirstDayOfMonth, ending at midnight on the
        // month's last day.
        return getMonthLastDay(cal.getTimeInMillis());
    }

    //判断两个毫秒时间是否同一天
    public static boolean isSameDay(long time1, long time2) {
        // Compares the two local calendar dates as yyyyMMdd strings in the default time zone; a
        // new formatter is built on each call.
        DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return format.format(new Date(time1)).equals(format.format(new Date(time2)));
    }

    //只截取格式当天时间
    public static String getFormatDateOnlyDay(long time) {
        //使用默认时区和语言环境获得一个日历
        GregorianCalendar nowCalendar = new GregorianCalendar();
        GregorianCalendar createCalendar = new GregorianCalendar();
        createCalendar.setTimeInMillis(time);
        // 同一年内显示月日，否则显示年月日
        if (nowCalendar.get(GregorianCalendar.YEAR) == createCalendar
                .get(GregorianCalendar.YEAR) || isYesterday(nowCalendar, createCalendar)) {
            // 如果是今天或昨天，显示今天、昨天
            if (nowCalendar.get(GregorianCalendar.MONTH) == createCalendar
                    .get(GregorianCalendar.MONTH)
                    && nowCalendar.get(GregorianCalendar.DAY_OF_MONTH) == createCalendar
                    .get(GregorianCalendar.DAY_OF_MONTH)) {
                return "今天";
            } else if (isYesterday(nowCalendar, createCalendar)) {
                return "昨天";
            } else {
                // Any other day of the current year, earlier or later, is shown as month and day,
                // for example 3月5日.
                return monthDateFormatter.format(createCalendar.getTime());
            }
        } else {
            return yearDateFormatter.format(createCalendar.getTime());
        }
    }

    //只截取格式当天时间
    public static String getFormatDateDayAndTimeShort(long time) {
        //使用默认时区和语言环境获得一个日历
        GregorianCalendar nowCalendar = new GregorianCalendar();
        GregorianCalendar createCalendar = new GregorianCalendar();
        createCalendar.setTimeInMillis(time);
        // 同一年内显示月日，否则显示年月日
        if (nowCalendar.get(GregorianCalendar.YEAR) == createCalendar
                .get(GregorianCalendar.YEAR) || isYesterday(nowCalendar, createCalendar)) {
            // 如果时间为一天内，比如 今天，昨天，只显示时间
            if (nowCalendar.get(GregorianCalendar.MONTH) == createCalendar
                    .get(GregorianCalendar.MONTH)
                    && nowCalendar.get(GregorianCalendar.DAY_OF_MONTH) == createCalendar
                    .get(GregorianCalendar.DAY_OF_MONTH)) {
                return timeDateFormatter.format(createCalendar.getTime());
            } else if (isYesterday(nowCalendar, createCalendar)) {
                return timeYesterdayDateFormatter.format(createCalendar.getTime());
            } else {
                return monthDateFormatter.format(createCalendar.getTime());
            }
        } else {
            return yearDateFormatter.format(createCalendar.getTime());
        }
    }

    //只截取格式当天时间
    public static String getFormatDateDayAndTime(long time) {
        //使用默认时区和语言环境获得一个日历
        GregorianCalendar nowCalendar = new GregorianCalendar();
        GregorianCalendar createCalendar = new GregorianCalendar();
        createCalendar.setTimeInMillis(time);
        // 同一年内显示月日时分，否则显示年月日时分
        if (nowCalendar.get(GregorianCalendar.YEAR) == createCalendar
                .get(GregorianCalendar.YEAR) || isYesterday(nowCalendar, createCalendar)) {
            // 如果时间为一天内，比如 今天，昨天，只显示时间
            if (nowCalendar.get(GregorianCalendar.MONTH) == createCalendar
                    .get(GregorianCalendar.MONTH)
                    && nowCalendar.get(GregorianCalendar.DAY_OF_MONTH) == createCalendar
                    .get(GregorianCalendar.DAY_OF_MONTH)) {
                return timeDateFormatter.format(createCalendar.getTime());
            } else if (isYesterday(nowCalendar, createCalendar)) {
                return timeYesterdayDateFormatter.format(createCalendar.getTime());
            } else {
                return monthDateFormatterWithTime.format(createCalendar.getTime());
            }
        } else {
            return yearDateFormatterWithTime.format(createCalendar.getTime());
        }
    }

    /**
     * 根据毫秒格式化年月日时分 的时间格式
     *
     * @param date
     * @return
     */
    public static String getFormatDateYarAndTime(long date) {
        // Pattern yyyy-MM-dd HH:mm from DATE_FORMAT_TILL; static fields are initialized in
        // declaration order when the class loads, so the field declared further down is already
        // set when this runs.
        return DATE_FORMAT_TILL.format(new Date(date));
    }

    public static String getFormatDateYarAndMonth(long date) {
        // DATE_FORMAT_YEAR_MONTH has the pattern yyyy-MM-dd, so the result includes the day, for
        // example 2024-03-05.
        return DATE_FORMAT_YEAR_MONTH.format(new Date(date));
    }

    //根据毫秒返回月日 时分
    public static String getFormatMonthTime(long date) {
        return monthDateFormatterWithTime.format(new Date(date));
    }

    public static String getFormatMonthDay(long date) {
        return monthDateFormatter.format(new Date(date));
    }

    //根据毫秒返回年月
    public static String getFormatYearMonth(long date) {
        return yearMonthDateFormatter.format(new Date(date));
    }

    //根据毫秒返回年月日
    public static String getFormatYearMonthDay(long date) {
        return yearDateFormatter.format(new Date(date));
    }

    //根据毫秒返回时分
    public static String getFormatTime(long date) {
        return timeDateFormatter.format(new Date(date));
    }

    //返回时分秒
    public static String getSecondFormatTime(long date) {
        return timeSecondFormatter.format(new Date(date));
    }

    //根据毫秒返回年月
    public static String getYearMonth(long date) {
        // Pattern yyyy-MM, for example 2024-03, unlike getFormatYearMonth, which gives 2024年3月.
        return yearMonth_format.format(new Date(date));
    }

    /**
     * 根据开始时间和结束时间判断，两个时间相差不少于24小时返回true，否则为false
     *
     * @param start
     * @param now
     * @return
     */
    public static boolean judgmentDate(String start, String now) {
        long between_hours = 0;
        try {
            // Both strings must match yyyy-MM-dd HH:mm; a mismatch ends in the catch block with
            // false.
            Date sDate = DATE_FORMAT_TILL.parse(start);
            Date nDate = DATE_FORMAT_TILL.parse(now);
            long nTime = nDate.getTime();
            long sTime = sDate.getTime();
            long between = nTime - sTime;//毫秒
            // An end time earlier than the start returns false, never true.
            if (between < 0) return false;
            // Integer division truncates to whole hours, so a gap of 23 h 59 min gives 23 and
            // false, while exactly 24 h gives 24 and true.
            between_hours = between * 1 / ONE_HOUR;
            if (between_hours >= 24) return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 根据开始时间和结束时间判断，两个时间相差不少于24小时返回true，否则为false
     *
     * @param start
     * @param now
     * @param format
     * @return
     */
    public static boolean judgmentDate(String start, String now, SimpleDateFormat format) {
        long between_hours = 0;
        try {
            // Identical to the two-string form, except that the caller's format parses both
            // strings.
            Date sDate = format.parse(start);
            Date nDate = format.parse(now);
            long nTime = nDate.getTime();
            long sTime = sDate.getTime();
            long between = nTime - sTime;//毫秒
            if (between < 0) return false;
            between_hours = between * 1 / ONE_HOUR;
            if (between_hours >= 24) return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 根据传入的时间返回星期的开始和结束时间
     *
     * @param timeMillis
     * @return
     */
    public static Long[] getWeekStartEnd(Long timeMillis) {
        // Holds the week range as {start, end} in milliseconds; a null argument fails when it is
        // unboxed in new Date.
        Long[] time = new Long[2];
        Date date = new Date(timeMillis);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Moves to Monday 00:00 of the calendar's week for the given time; as in
        // getRecentCurriculum, a Sunday in a Sunday-first week lands on the next day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        time[0] = cal.getTimeInMillis();
        // Steps back one week when that Monday lies after the given time, so the start is never
        // later than timeMillis.
        if (time[0] > timeMillis) {
            time[0] = time[0] - SEVEN_DAY_TIME;
        }
        // The end is one millisecond before the next Monday, so the range is inclusive; a Monday
        // 00:00 start gives an end of Sunday 23:59:59.999.
        time[1] = time[0] + SEVEN_DAY_TIME - 1;
        return time;
    }

    /**
     * 日期格式
     */
    public static SimpleDateFormat DATE_FORMAT_TILL_SECOND = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Public, non-final shared formatter fields; assigning a new instance changes the output of
     * every method that uses the field.
     */
    public static SimpleDateFormat DATE_FORMAT_TILL = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static SimpleDateFormat DATE_FORMAT_YEAR_MONTH = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static SimpleDateFormat yearMonth_format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static SimpleDateFormat yearPoint_format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static SimpleDateFormat hour_format = new SimpleDateFormat("HH.mm", Locale.CHINA);
    public static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd", Locale.CHINA);
    public static SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM.dd", Locale.CHINA);
    public static SimpleDateFormat MONTH_DAY_POINT_FORMAT = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);


    /**
     * 将日期格式的字符串转换为长整型
     */
    public static long dateToStamp(String date) throws ParseException {
        // Parses yyyy-MM-dd as midnight in the default time zone; text that does not match throws
        // ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return sdf.parse(date).getTime();
    }

    /**
     * 将日期格式的字符串转换为长整型
     */
    public static long dateToStampSecond(String datetime) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);//设置日期格式
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match gives 0, the unset time, instead of a crash.
            return 0;
        }
        return date.getTime();
    }

    /**
     * 将日期格式的字符串转换为长整型
     */
    public static long dateToStampSecond(String datetime, SimpleDateFormat format) {
        Date date = null;
        // Uses the caller's formatter instance, so its pattern and time zone decide the result.
        SimpleDateFormat sdf = format;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            // As in the one-argument form, text that does not match the format gives 0.
            return 0;
        }
        return date.getTime();
    }

    /*
     * 将时间转换为星期
     */
    public static String dateToWeek(Date date) {
        // The weekday name follows the default locale; a Chinese name such as 星期三 becomes 周三,
        // while names in other languages come back unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String week = sdf.format(date);
        if (!TextUtils.isEmpty(week) && week.contains("星期"))
            return week.replace("星期", "周");
        return week;
    }


    public static String getPointMonthDay(Date date) {
        // Turns month-day text such as 3月5日 into 3.5; the replacement runs only when both
        // characters are present.
        String format = monthDateFormatter.format(date);
        if (!TextUtils.isEmpty(format) && format.contains("月") && format.contains("日"))
            return format.replace("月", ".").replace("日", "");

        return format;
    }

    public static String getTimeFrame() {

        // Hour ranges: 6–7 早上, 8–10 上午, 11–12 中午, 13–17 下午; every other hour, 18–23 and 0–5, falls
        // through to 晚上.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 8) {
            return "早上";
        } else if (hour >= 8 && hour < 11) {
            return "上午";
        } else if (hour >= 11 && hour < 13) {
            return "中午";
        } else if (hour >= 13 && hour < 18) {
            return "下午";
        }

        return "晚上";

    }

    public static String getWeekToEnglish(Date date) {
        String week = new SimpleDateFormat("EEEE", Locale.CHINA).format(date).replace("星期", "周");
        // The day name is formatted in Chinese so that the 周 names below match; any other result
        // falls through to "Sunday".
        if ("周一".equals(week)) {
            return "Monday";
        } else if ("周二".equals(week)) {
            return "Tuesday";
        } else if ("周三".equals(week)) {
            return "Wednesday";
        } else if ("周四".equals(week)) {
            return "Thursday";
        } else if ("周五".equals(week)) {
            return "Friday";
        } else if ("周六".equals(week)) {
            return "Saturday";
        }

        return "Sunday";

    }

    /**
     * 格式化时间为具体时间 比如昨天 12月1日
     *
     * @param timeStr
     * @param dateTime
     * @return
     */
    public static String formatTimeToAgo(String dateTime, String timeStr) {
        // The four fixed words pass through unchanged; any other text containing 天 (for example
        // 3天) is replaced by dateTime; everything else gets 前 appended, so 5分钟 becomes 5分钟前.
        StringBuilder sb = new StringBuilder("");
        // timeStr.equals is called before any null check, so a null timeStr throws
        // NullPointerException.
        if (timeStr.equals("刚刚") || "昨天".equals(timeStr) || "前天".equals(timeStr) || "今天".equals(timeStr)) {
            sb.append(timeStr);
        } else if (timeStr.contains("天")) {
            sb.append(dateTime);
        } else {
            sb.append(timeStr);
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * 格式化时间为具体时间 比如昨天 12月1日
     *
     * @param timeStr
     * @return
     */
    public static String formatTimeToAgo(String timeStr) {
        StringBuilder sb = new StringBuilder("");
        // Without a dateTime fallback, text containing 天 is also given 前, so 3天 becomes 3天前.
        if (timeStr.equals("刚刚") || "昨天".equals(timeStr) || "前天".equals(timeStr) || "今天".equals(timeStr)) {
            sb.append(timeStr);
        } else {
            sb.append(timeStr);
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * String 格式转换为毫秒格式的时间
     *
     * @param dateTime 返回 12月1日  12:00
     * @return
     */
    public static String getDateDayFormatTime(String dateTime) {
        // Parses yyyy-MM-dd HH:mm:ss and formats the result relative to now; unparsable text
        // becomes 0, the epoch, which falls in an earlier year and is printed with the full year
        // pattern.
        return getFormatDateDayAndTime(dateToStampSecond(dateTime));
    }

    /**
     * 秒数转时分秒
     *
     * @param second
     * @return mm:ss 或 hh:mm:ss 格式的时长
     */
    public static String getVideoDuration(int second) {
        // Zero or negative input gives 00:00.
        if (second <= 0) return "00:00";
        String ret;
        int min = second / 60;
        // Under an hour the result is mm:ss; 125 seconds gives min 2 and second 5, so 02:05.
        if (min < 60) {//如果分钟数小于60，按照mm:ss的格式返回
            second = second % 60;
            ret = unitFormat(min) + ':' + unitFormat(second);
        } else {   //否则,按照hh:mm:ss的格式返回
            int hour = min / 60;
            // 100 hours or more (360000 seconds and up) are capped at the fixed text 99:59:59.
            if (hour > 99)//如果超过99小时，按照99:59:59返回
                return "99:59:59";
            min = min % 60;
            // The seconds left after whole hours and minutes: 3725 seconds gives hour 1 and min 2,
            // then 3725 − 3600 − 120 = 5, so 01:02:05.
            ret = unitFormat(hour) + ':' + unitFormat(min) + ':' + unitFormat(second - hour * 3600 - min * 60);
        }
        return ret;
    }

    public static String unitFormat(int i) {
        String str;
        // Pads only 0–9 to two digits, so 7 gives 07 while 12 and negative values are printed as
        // they are.
        if (i >= 0 && i < 10)
            str = "0" + Integer.toString(i);
        else
            str = "" + i;
        return str;
    }

    public static String dateFormat(int i) {
        String str;
        // Pads every value below 10 with a leading 0; 7 gives 07 and 12 gives 12.
        if (i < 10)
            str = "0" + i;
        else
            str = String.valueOf(i);
        return str;
    }

    /**
     * 判断是否同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Null dates are rejected with IllegalArgumentException rather than treated as different
        // days.
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Era, year and day of year together identify one calendar day in each calendar's time
        // zone, which is the default zone for calendars made by the Date form.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                .get(Calendar.DAY_OF_YEAR));
    }

    public static String getDurationInString(long timestamp) {
        try {
            // A timestamp in the future gives a negative difference, which falls under 60 seconds
            // and reads 刚刚.
            long millis = getNowMills() - timestamp;
            long seconds = millis / 1000;
            if (seconds < 60) {
                return "刚刚";
            }
            // Whole units are truncated: 150 seconds gives 2分钟前, 7200 seconds gives 2小时前, and
            // 90000 seconds gives 1天前.
            if (seconds < 60 * 60) {
                return seconds / 60 + "分钟前";
            }
            if (seconds < 3600 * 24) {
                long hours = seconds / 3600;
                long minutes = ((seconds % 3600) / 60);
                return hours + "小时前";
            }
            long days = seconds / (3600 * 24);
            long hours = ((seconds % (3600 * 24)) / 3600);
            long minutes = ((seconds % 3600) / 60);
            return days + "天前";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Current time source for getDurationInString.
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    private static boolean isYesterday(Calendar now, Calendar time) {
        // Works on a clone so that the caller's now calendar keeps its value; subtracting one
        // calendar day handles month and year boundaries, so 1 March gives the last day of
        // February.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(yesterday, time);
    }

    /**
     * Same 24-whole-hour rule as the string forms, applied to millisecond values with no parsing
     * step.
     */
    public static boolean judgmentDate(long start, long now) {
        long between = now - start;//毫秒
        if (between < 0)
            return false;
        long between_hours = between * 1 / ONE_HOUR;
        if (between_hours >= 24)
            return true;
        return false;
    }
}
