/*
 * Formats, parses and compares dates for display and for exchange with a server that works in
 * GMT+8. The pattern constants at the top feed SimpleDateFormat instances that each method creates
 * fresh, so no formatter state is shared between calls or threads. Parsing helpers such as getDate
 * and getDateFromAPI walk fixed chains of patterns and fall back to the current time. The display
 * helpers split two dates into year, month and day fields and pick a label by testing today,
 * yesterday, the current week and the current year in that order. The Calendar predicates compare
 * a selected calendar against a control one, and several of them shift the selected calendar
 * before delegating to isToday or isSameWeek.
 */
package com.dalteza.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.app.mylibrary.R;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *日期时间格式化工具类
 */
public class DateUtil {

    /**
     * Pattern strings handed to SimpleDateFormat. The parse chains further down try many of them
     * in a fixed order, so editing a value changes which input strings those chains accept, not
     * just how output looks.
     */
    public static final String y = "yyyy";
    public static final String yM = "yyyy-MM";
    public static final String yM1 = "yyyy.MM";
    public static final String yM2 = "yyyy/MM";
    public static final String yMd = "yyyy-MM-dd";
    public static final String yMd2 = "yyyy/MM/dd";
    public static final String yMd3 = "yyyy.MM.dd";
    public static final String yMd4 = "dd/MM/yyyy";
    public static final String yMd5 = "dd-MM-yyyy";
    public static final String yMd6 = "dd.MM.yyyy";
    public static final String yMdHms2 = "yyyy_MM_dd_HH_mm_ss";
    public static final String yMdHms3 = "yyyyMMddHHmmss";
    public static final String yMdHmsS2 = "yyyy-MM-dd-HH-mm-ss-SSS";
    /**
     * 'T' is a quoted literal and XXX prints an ISO offset such as +08:00. Hour, minute and second
     * sit together with no separator, giving text like 2020-01-02T103045.123+08:00.
     */
    public static final String yMdTHmsSZ = "yyyy-MM-dd'T'HHmmss.SSSXXX";
    /**
     * Has a literal 'T' but no fraction and no offset, so text written with it carries no zone and
     * is read back in whatever zone the formatter has.
     */
    public static final String yMdTHmsSX = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Twelve digits ending at minutes, such as 202001021030. getScheduleRcurTime reads schedule
     * times with it and rewrites them with yMdHm.
     */
    public static final String yMdHmsNoLine = "yyyyMMddHHmm";
    /**
     * Millisecond pattern shared by compareTimeWithCur and convertLongToStr, so a string produced
     * by one can be parsed by the other.
     */
    public static final String yMdHmsS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String yMdHms = "yyyy-MM-dd HH:mm:ss";
    public static final String yMdHms4 = "yyyy/MM/dd HH:mm:ss";
    public static final String yMdHms5 = "yyyy.MM.dd HH:mm:ss";
    /**
     * The Chinese characters sit between the numeric fields without quoting, because
     * SimpleDateFormat only treats ASCII letters as pattern letters.
     */
    public static final String yMdHms6 = "yyyy年MM月dd日 HH点mm分ss秒";

    /**
     * a is the am/pm marker and hh the 1 to 12 hour, so 21:05 prints as the evening marker
     * followed by 09:05.
     */
    public static final String ahm = "ahh:mm";
    public static final String yMdHm = "yyyy-MM-dd HH:mm";
    public static final String yMdHm2 = "yyyy/MM/dd HH:mm";
    public static final String yMdHm3 = "yyyy-MM-dd HH:mm";
    public static final String yMdHm4 = "yyyy.MM.dd HH:mm";
    public static final String yMdHm5 = "yyyy年MM月dd日 HH点mm分";
    public static final String yMdHm6 = "yyyy年MM月dd日 HH:mm";
    public static final String yMdH = "yyyy-MM-dd HH";
    public static final String MdHm = "MM-dd HH:mm";
    public static final String MdHmText = "MM月dd日 HH:mm";
    public static final String MdHms = "MM-dd HH:mm:ss";
    public static final String Hms = "HH:mm:ss";
    public static final String Hm = "HH:mm";
    public static final String Md = "MM-dd";
    public static final String MdText = "MM月dd日";
    public static final String yMdText = "yyyy年MM月dd";
    public static final String yMdText2 = "yyyy年MM月dd日";
    public static final String MyText = "MM月yyyy年";
    public static final String yMText = "yyyy年MM月";
    public static final String yText = "yyyy年";
    public static final String My = "MM-yyyy";
    public static final String My1 = "MM.yyyy";
    public static final String My2 = "MM/yyyy";
    public static final String yMdFormat = "yyyyMMdd";
    /**
     * Zone ID for the server side of every conversion below; getDateFromAPI spells the same ID out
     * directly.
     */
    public static final String GMT_8 = "GMT+8";
    /**
     * 86,400,000 fits in an int, but multiplying it by an int of 25 or more overflows. That is why
     * addDay takes a long count and periodDay widens period before multiplying. Day counts below
     * divide millisecond gaps by this value and truncate toward zero.
     */
    public static final int DAY_TIME_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Twelve numerals indexed from zero, so index n holds the numeral for n + 1.
     * getLunarChinaDayString only reads indexes 0 to 9.
     */
    public static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * Marks the int flag taken by the three-argument isToday, isYesterday and isTomorrow. Lt
     * selects strictly earlier and Gt strictly later; any other value falls through to an equality
     * test. It exists only in source and adds no run-time check, so callers can still pass any
     * int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateLtOrGt {
        int Lt = 1;
        int Gt = 2;
    }

    /**
     * @param context
     * @param date
     * @return 1、当天 HH:mm    2、昨天 HH:mm   3、本周 星期 HH:mm   4、今年 MM-dd HH:mm  5、去年及以前 yyyy-MM-dd
     */
    public static String getFormattedDateStr(Context context, Date date) {
        // A null date yields an empty label instead of an exception, so callers can bind the
        // result directly.
        if (date == null) {
            return "";
        }

        // Both dates are split into year, 1-based month and day in the device's default zone, so
        // the labels follow the user's local calendar rather than the server's.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH) + 1;
        int day1 = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH) + 1;
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the range getWeekStr
        // switches on.
        int weekDay = c2.get(Calendar.DAY_OF_WEEK);

        // The order of the tests matters. Today must be tested before the week check, which would
        // also match it, and the week check must come before the plain same-year case. A date at
        // 09:05 today gives 09:05; yesterday at 18:30 gives the yesterday string, a space and
        // 18:30.
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return getStr(date, Hm);
        } else if (isYesterday(c2, c1)) {
            return context.getResources().getString(R.string.yesterday) + " " + getStr(date, Hm);
        } else if (isSameWeekWithToday(date)) {
            String weekStr = getWeekStr(context, weekDay);
            return weekStr + " " + getStr(date, Hm);
        } else if (year1 == year2) {
            return getStr(date, MdHm);
        } else {
            return getStr(date, yMd);
        }
    }


    /**
     * @param context
     * @param date
     * @return 1、当天 HH:mm      2、其他 MM-dd
     */
    public static String getFormattedDateMonthDayStr(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH) + 1;
        int day1 = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH) + 1;
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        int weekDay = c2.get(Calendar.DAY_OF_WEEK);

        // Only the same-day case shows a time; every other date, in any year, prints as MM-dd.
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return getStr(date, Hm);
        } else {
            return getStr(date, Md);
        }
    }


    /**
     * 返回日期所属阶段：今天、七天之内、本月、某月或某年
     */
    public static String getFormattedDateStage(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH) + 1;
        int day1 = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH) + 1;
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        int weekDay = c2.get(Calendar.DAY_OF_WEEK);

        // Stages are tested from narrowest to widest and the first match wins. The seven-day test
        // takes the absolute value of compareDay, so dates ahead of today count as well as dates
        // behind. With today the 10th, the 4th gives 6 and is inside the range, while the 3rd
        // gives 7 and moves on.
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return "今天";
        } else if (Math.abs(compareDay(new Date(), date)) < 7) {
            return "七天之内";
        } else if (year1 == year2 && month2 == month1) {
            return "本月";
        } else if (year1 == year2) {
            // Same year but outside the current month gives the month number followed by 月, so
            // month2 = 3 yields 3月. Other years give the year number followed by 年.
            return month2 + "月";
        } else {
            return year2 + "年";
        }
    }

    /**
     * @param dateStr API返回的时间（默认GMT+8），格式 yyyy-MM-dd HH:mm:ss
     * @return 本地对应时区的date
     */
    public static Date getDateFromAPI(@NonNull String dateStr) {
        return getDateFromAPI(dateStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param dateStr API返回的时间（默认GMT+8）
     * @param pattern 格式
     * @return 本地对应时区的date
     */
    @NonNull
    public static Date getDateFromAPI(@NonNull String dateStr, @NonNull String pattern) {
        // Server strings carry no zone, so the formatter is pinned to GMT+8. 2020-01-01 08:00:00
        // parses to the instant 2020-01-01 00:00 UTC, and the returned Date then shows that
        // instant in the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date date;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            // On failure the chain narrows from milliseconds to seconds to minutes to a bare date,
            // all still read as GMT+8. Longer patterns go first because parse(String) may stop
            // before the end of the text. Tried first, yyyy-MM-dd would accept 2020-01-02 10:30:00
            // and drop the time of day.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                date = sdf.parse(dateStr);
            } catch (Exception ignored) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                try {
                    date = sdf.parse(dateStr);
                } catch (Exception ignore) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    try {
                        date = sdf.parse(dateStr);
                    } catch (Exception ignoreIgnore) {
                        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        try {
                            date = sdf.parse(dateStr);
                        } catch (Exception ig) {
                            // When no pattern fits, the current time is returned, so the @NonNull
                            // result never signals failure. Callers cannot tell an unparseable
                            // string from one that means now.
                            date = new Date();
                            L.e(ignore);
                        }
                    }
                }
            }
        }
        return date;
    }

    /**
     * @param dateStr String格式的时间，为API返回的日期+时间（默认为GMT+8时区）
     * @return 本地时区的 yyyy-MM-dd HH:mm:ss 格式的日期
     */
    public static String getDateStrFromAPI(@NonNull String dateStr) {
        return getDateStrFromAPI(dateStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param dateStr String格式的时间，为API返回的日期+时间（默认为GMT+8时区）
     * @param pattern 调用API时，返回的时间对应日期的格式
     * @return 本地时区的 pattern 格式的日期
     */
    public static String getDateStrFromAPI(@NonNull String dateStr, @NonNull String pattern) {
        // Empty or null text returns an empty string before any formatter is built.
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // One formatter does both jobs. It parses in GMT+8, then its zone is switched to the
        // device default and it formats the same Date with the same pattern. On a UTC device
        // 2020-01-01 08:00:00 becomes 2020-01-01 00:00:00; on a GMT+8 device the text comes back
        // unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
        Date date;
        try {
            date = sdf.parse(dateStr);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match pattern becomes an empty string, unlike getDateFromAPI,
            // which substitutes the current time.
            return "";
        }
    }

    /**
     * @param dateStr String格式的时间，为API返回的日期+时间（默认为GMT+8时区）
     * @return 本地时区的 formatPattern 格式的日期
     */
    public static String getDateStrFromAPI(@NonNull String dateStr, @NonNull String parsePattern, @NonNull String formatPattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // Parsing uses parsePattern in GMT+8, then a new formatter writes the same instant with
        // formatPattern in the device zone. The call therefore converts the zone and reshapes the
        // text in one step: yMdHms in and Hm out turns 2020-01-01 08:00:00 into 00:00 on a UTC
        // device.
        SimpleDateFormat sdf = new SimpleDateFormat(parsePattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
        Date date;
        try {
            date = sdf.parse(dateStr);
            sdf = new SimpleDateFormat(formatPattern, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param date 本地date
     * @return 注意：仅用于api调用接口时，传递date参数使用
     */
    public static String getChinaDateStr(@NonNull Date date) {
        return getChinaDateStr(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param date     本地date
     * @param template
     * @return 注意：仅用于api调用接口时，传递date参数使用
     */
    public static String getChinaDateStr(@NonNull Date date, @NonNull String template) {
        // Works the other way from the API parsers: the local Date is written as GMT+8 wall-clock
        // text. The instant 2020-01-01 00:00 UTC becomes 2020-01-01 08:00:00 whatever zone the
        // device is in.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(GMT_8));
        return sdf.format(date);
    }

    /**
     * @param date 日期
     * @return yyyy-MM-dd HH:mm:ss 格式的字符串
     */
    public static String getStr(Date date) {
        return getStr(date, yMdHms);
    }

    /**
     * 将日期转换为指定的日期格式的string类型
     *
     * @param date 日期
     * @param pattern 指定的日期格式
     * @return 日期的字符串
     */
    public static String getStr(Date date, String pattern) {
        // Formats in the device's default zone. Locale.CHINA fixes the digits and the month and
        // am/pm names, so the output does not change with the user's language setting.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Formats in an explicitly named zone instead of the device default, and a null date formats
     * the current time. TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a
     * misspelt ID yields GMT output without any error.
     */
    public static String getStrByTimeZoneId(Date date, String pattern, String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return sdf.format(date != null ? date : new Date());
    }

    /**
     * 将字符串转换为指定格式的date类型
     *
     * @param dateStr 日期的String 形似：yyyy-MM-dd类型
     * @param pattern 指定的日期的格式
     * @return 日期为pattern类型的Date
     */
    public static Date getDate(@NonNull String dateStr, @NonNull String pattern) {
        // Empty or null text returns null, while text that matches nothing returns the current
        // time. Callers therefore see two different results for the two kinds of bad input.
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        // The caller's pattern is tried first. When it fails, a fixed list follows: second and
        // millisecond forms, then minute forms, then date forms, then year-month and month-year
        // forms. Each failure is logged through L.e before the next attempt, so one odd string can
        // write many log entries.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            return date;
        } catch (Exception e) {
            L.e(e);
            // Milliseconds come before seconds here because parse(String) does not have to consume
            // the whole text. With yMdHms first, 2020-01-02 10:30:00.250 would succeed and lose
            // the 250 ms.
            sdf = new SimpleDateFormat(yMdHmsS, Locale.CHINA);
            try {
                date = sdf.parse(dateStr);
                return date;
            } catch (Exception e1) {
                L.e(e1);
                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                try {
                    date = sdf.parse(dateStr);
                    return date;
                } catch (Exception e2) {
                    L.e(e2);
                    sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                    try {
                        date = sdf.parse(dateStr);
                        return date;
                    } catch (Exception e3) {
                        L.e(e3);
                        sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                        try {
                            date = sdf.parse(dateStr);
                            return date;
                        } catch (Exception e4) {
                            L.e(e4);
                            sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                            try {
                                date = sdf.parse(dateStr);
                                return date;
                            } catch (Exception e5) {
                                L.e(e5);
                                sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                try {
                                    date = sdf.parse(dateStr);
                                    return date;
                                } catch (Exception e6) {
                                    L.e(e6);
                                    sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                    try {
                                        date = sdf.parse(dateStr);
                                        return date;
                                    } catch (Exception e7) {
                                        L.e(e7);
                                        // Minute patterns run only after every second-precision
                                        // pattern has failed, so 2020-01-02 10:30 reaches here and
                                        // parses with its seconds set to zero.
                                        sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
                                        try {
                                            date = sdf.parse(dateStr);
                                            return date;
                                        } catch (Exception e8) {
                                            L.e(e8);
                                            sdf = new SimpleDateFormat(yMdHm2, Locale.CHINA);
                                            try {
                                                date = sdf.parse(dateStr);
                                                return date;
                                            } catch (Exception e9) {
                                                L.e(e9);
                                                sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
                                                try {
                                                    date = sdf.parse(dateStr);
                                                    return date;
                                                } catch (Exception e10) {
                                                    L.e(e10);
                                                    sdf = new SimpleDateFormat(yMdHm4, Locale.CHINA);
                                                    try {
                                                        date = sdf.parse(dateStr);
                                                        return date;
                                                    } catch (Exception e11) {
                                                        L.e(e11);
                                                        sdf = new SimpleDateFormat(yMdHm5, Locale.CHINA);
                                                        try {
                                                            date = sdf.parse(dateStr);
                                                            return date;
                                                        } catch (Exception e12) {
                                                            L.e(e12);
                                                            // Date-only forms follow the time forms, so a string
                                                            // carrying a time in one of the earlier forms is
                                                            // caught before reaching these.
                                                            sdf = new SimpleDateFormat(yMd, Locale.CHINA);
                                                            try {
                                                                date = sdf.parse(dateStr);
                                                                return date;
                                                            } catch (Exception e13) {
                                                                L.e(e13);
                                                                sdf = new SimpleDateFormat(yMd2, Locale.CHINA);
                                                                try {
                                                                    date = sdf.parse(dateStr);
                                                                    return date;
                                                                } catch (Exception e14) {
                                                                    L.e(e14);
                                                                    sdf = new SimpleDateFormat(yMd3, Locale.CHINA);
                                                                    try {
                                                                        date = sdf.parse(dateStr);
                                                                        return date;
                                                                    } catch (Exception e15) {
                                                                        L.e(e15);
                                                                        sdf = new SimpleDateFormat(yMd4, Locale.CHINA);
                                                                        try {
                                                                            date = sdf.parse(dateStr);
                                                                            return date;
                                                                        } catch (Exception e16) {
                                                                            L.e(e16);
                                                                            sdf = new SimpleDateFormat(yMd5, Locale.CHINA);
                                                                            try {
                                                                                date = sdf.parse(dateStr);
                                                                                return date;
                                                                            } catch (Exception e17) {
                                                                                L.e(e17);
                                                                                sdf = new SimpleDateFormat(yMd6, Locale.CHINA);
                                                                                try {
                                                                                    date = sdf.parse(dateStr);
                                                                                    return date;
                                                                                } catch (Exception e18) {
                                                                                    L.e(e18);
                                                                                    sdf = new SimpleDateFormat(yMdText, Locale.CHINA);
                                                                                    try {
                                                                                        date = sdf.parse(dateStr);
                                                                                        return date;
                                                                                    } catch (Exception e19) {
                                                                                        L.e(e19);
                                                                                        // Year-month forms yield the first day of that month
                                                                                        // at midnight, so 2020-03 parses to 1 March 2020
                                                                                        // 00:00 local time.
                                                                                        sdf = new SimpleDateFormat(yM, Locale.CHINA);
                                                                                        try {
                                                                                            date = sdf.parse(dateStr);
                                                                                            return date;
                                                                                        } catch (Exception e20) {
                                                                                            L.e(e20);
                                                                                            sdf = new SimpleDateFormat(yM1, Locale.CHINA);
                                                                                            try {
                                                                                                date = sdf.parse(dateStr);
                                                                                                return date;
                                                                                            } catch (Exception e21) {
                                                                                                L.e(e21);
                                                                                                sdf = new SimpleDateFormat(yM2, Locale.CHINA);
                                                                                                try {
                                                                                                    date = sdf.parse(dateStr);
                                                                                                    return date;
                                                                                                } catch (Exception e22) {
                                                                                                    L.e(e22);
                                                                                                    sdf = new SimpleDateFormat(yMText, Locale.CHINA);
                                                                                                    try {
                                                                                                        date = sdf.parse(dateStr);
                                                                                                        return date;
                                                                                                    } catch (Exception e23) {
                                                                                                        L.e(e23);
                                                                                                        // Month-first forms come last; 03-2020 parses to 1
                                                                                                        // March 2020.
                                                                                                        sdf = new SimpleDateFormat(My, Locale.CHINA);
                                                                                                        try {
                                                                                                            date = sdf.parse(dateStr);
                                                                                                            return date;
                                                                                                        } catch (Exception e24) {
                                                                                                            L.e(e24);
                                                                                                            sdf = new SimpleDateFormat(My1, Locale.CHINA);
                                                                                                            try {
                                                                                                                date = sdf.parse(dateStr);
                                                                                                                return date;
                                                                                                            } catch (Exception e25) {
                                                                                                                L.e(e25);
                                                                                                                sdf = new SimpleDateFormat(My2, Locale.CHINA);
                                                                                                                try {
                                                                                                                    date = sdf.parse(dateStr);
                                                                                                                    return date;
                                                                                                                } catch (Exception e26) {
                                                                                                                    L.e(e26);
                                                                                                                    sdf = new SimpleDateFormat(MyText, Locale.CHINA);
                                                                                                                    try {
                                                                                                                        date = sdf.parse(dateStr);
                                                                                                                        return date;
                                                                                                                    } catch (Exception e27) {
                                                                                                                        L.e(e27);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // date is still null only if every attempt failed, and in that case the result is the
        // current time rather than null.
        return date == null ? new Date() : date;
    }

    /**
     * 判断日期是当天
     */
    public static boolean isToday(Date date) {
        // Relies on compareDay cutting both dates to local midnight, so any time on the current
        // calendar day gives 0.
        return compareDay(date, new Date()) == 0;
    }

    /**
     * 判断日期是当天
     */
    public static boolean isToday(Calendar c) {
        return isToday(c.getTime());
    }

    /**
     * 判断日期是明天
     */
    public static boolean isTomorrow(Date date) {
        // Tomorrow is found by moving now forward exactly 24 hours before the day comparison;
        // isYestday below moves it back by the same amount.
        return compareDay(date, addDay(new Date(), 1)) == 0;
    }

    /**
     * 判断日期是否是昨天
     */
    public static boolean isYestday(Date date) {
        return compareDay(date, reduceDay(new Date(), 1)) == 0;
    }

    /**
     * day is a long, so DAY_TIME_MILLIS is widened before the multiplication and large counts do
     * not overflow. For day = 30 it adds 2,592,000,000 ms, more than an int holds. Negative counts
     * move backward, and the shift is in elapsed time, not calendar days.
     */
    public static Date addDay(Date date, long day) {
        return new Date(date.getTime() + DAY_TIME_MILLIS * day);
    }

    public static Date reduceDay(Date date, long day) {
        return new Date(date.getTime() - DAY_TIME_MILLIS * day);
    }

    /**
     * Same arithmetic as reduceDay.
     */
    public static Date remove(Date date, long day) {
        return new Date(date.getTime() - DAY_TIME_MILLIS * day);
    }


    /**
     * 判断要显示的日期与当前天是不是属于同一周
     */
    public static boolean isSameWeekWithToday(@NonNull Date date) {
        // todayCal stays at the current instant; only its YEAR and WEEK_OF_YEAR are read. Week
        // numbers follow the default locale's first day of week and minimal days, so the same pair
        // of dates can compare differently on devices with different locale settings.
        Calendar todayCal = Calendar.getInstance();
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);

        if (todayCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) && todayCal.get(Calendar.WEEK_OF_YEAR) == dateCal.get(Calendar.WEEK_OF_YEAR)) {
            return true;
        }
        return false;
    }

    /**
     *  比较天数
     * @param aDate 这个日期减去 bDate ，即bDate为减数
     * @param bDate
     * @return 相差的天数，出错时为 -1
     */
    public static int compareDay(@NonNull Date aDate, @NonNull Date bDate) {
        int t = -1;
        try {
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(aDate);
            // Both calendars are cut to local midnight before subtracting, so only calendar days
            // count. 2 Jan 01:00 minus 1 Jan 23:00 gives 1, whereas the raw gap of 2 hours would
            // give 0.
            aCalendar.set(Calendar.HOUR_OF_DAY, 00);
            aCalendar.set(Calendar.MINUTE, 00);
            aCalendar.set(Calendar.SECOND, 00);
            aCalendar.set(Calendar.MILLISECOND, 0);

            Calendar bCalendar = Calendar.getInstance();
            bCalendar.setTime(bDate);
            bCalendar.set(Calendar.HOUR_OF_DAY, 00);
            bCalendar.set(Calendar.MINUTE, 00);
            bCalendar.set(Calendar.SECOND, 00);
            bCalendar.set(Calendar.MILLISECOND, 0);

            // Subtracting b from a makes the sign meaningful: a later aDate gives a positive count
            // and an earlier one a negative count. The cast keeps the truncated quotient.
            t = (int) ((aCalendar.getTimeInMillis() - bCalendar.getTimeInMillis()) / (DAY_TIME_MILLIS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String getWeekStr(Context context, int weekDay) {
        // Monday's string is loaded first, so a weekDay outside 1 to 7 still yields a label. Each
        // case then replaces it with the matching resource.
        String weekStr = context.getResources().getString(R.string.full_monday);
        switch (weekDay) {
            case Calendar.SUNDAY:
                weekStr = context.getResources().getString(R.string.full_sunday);
                break;

            case Calendar.MONDAY:
                weekStr = context.getResources().getString(R.string.full_monday);
                break;

            case Calendar.TUESDAY:
                weekStr = context.getResources().getString(R.string.full_tuesday);
                break;

            case Calendar.WEDNESDAY:
                weekStr = context.getResources().getString(R.string.full_wednesday);
                break;

            case Calendar.THURSDAY:
                weekStr = context.getResources().getString(R.string.full_thursday);
                break;

            case Calendar.FRIDAY:
                weekStr = context.getResources().getString(R.string.full_friday);
                break;

            case Calendar.SATURDAY:
                weekStr = context.getResources().getString(R.string.full_saturday);
                break;
        }

        return weekStr;
    }

    /**
     * 判断两个calendar是否同一年
     *
     * @param calendar1
     * @param calendar2
     */
    public static boolean isSameYear(Calendar calendar1, Calendar calendar2) {
        // Null on either side answers false rather than throwing. isSameMonth relies on this
        // through the short-circuit of its &&.
        if (calendar1 == null || calendar2 == null) {
            return false;
        }

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * 判断两个date是否同一年
     *
     * @param date1
     * @param date2
     */
    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        return isSameYear(calendar1, calendar2);
    }

    /**
     * 获取发帖 date 计算所选定日期是否同年
     *
     * @param selectedCalendar 选定的时间
     * @param postDate         发帖时间
     * @return 同年为 MM-dd，否则为 yyyy-MM-dd
     */
    public static String getPostDateFormat(Calendar selectedCalendar, Calendar postDate) {
        // Returns a pattern, not a formatted date; callers pass it to getStr themselves.
        String dateFormat = "";
        if (isSameYear(selectedCalendar, postDate)) {
            dateFormat = DateUtil.Md;
        } else {
            dateFormat = DateUtil.yMd;
        }
        return dateFormat;
    }


    /**
     * 获取时间在月份中的天
     *
     * @param date 时间
     */
    public static String getDayStr(Date date) {
        // Md always prints a two-digit month, a hyphen and a two-digit day, so characters 3 and 4
        // are the day: 03-07 gives 07.
        String str = getStr(date, Md);
        if (str != null) {
            return str.substring(3, 5);
        }
        return "";
    }


    /**
     * 判断两天是否是同一周
     */
    public static boolean isSameWeek(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(startDate);
        cal2.setTime(endDate);
        return isSameWeek(cal1, cal2);
    }

    /**
     * 获取日期星期
     *
     * @param date 日期
     * @return 星期
     */
    public static int getDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Maps Calendar's Sunday = 1 to Saturday = 7 onto Sunday = 0 to Saturday = 6. Sunday gives
        // (1 + 6) % 7 = 0 and Saturday gives (7 + 6) % 7 = 6. A null date also returns 0, the same
        // value as Sunday.
        return (c.get(Calendar.DAY_OF_WEEK) + 6) % 7;
    }

    /**
     * 中国的 ：星期一为1，星期天为7
     */
    public static int getChinaDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Same shift as getDayOfWeek, but a remainder of 0, which only Sunday produces, is mapped
        // to 7. Monday gives 8 % 7 = 1, and Sunday gives 7 % 7 = 0 and then 7. Null returns 0,
        // which no real date produces.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) + 6;
        return dayOfWeek % 7 > 0 ? dayOfWeek % 7 : 7;
    }

    /**
     * 获取日期月份，月份实际值-1
     *
     * @param date 日期
     * @return 月份 0-11
     */
    public static int getMonth(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are zero-based, so March returns 2 and a null date returns the same 0 as
        // January. Add 1 before showing the value.
        return c.get(Calendar.MONTH);
    }

    /**
     * 获取年份
     *
     * @param date 日期
     * @return 年份
     */
    public static int getYear(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 获取日期所在周第一天的日期
     *
     * @param date 日期
     * @return 一周的第一天
     */
    public static Calendar getFirstDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Moves to the locale's first day of week and keeps the time of day. In a Sunday-first
        // locale, a Wednesday (4) is moved by 1 - 4 = -3 days and lands on the Sunday of the same
        // week.
        c.add(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    /**
     * 获取下一周第一天的日期
     *
     * @param date 日期
     * @return 下一周的第一天
     */
    public static Calendar getFirstDayOfNextWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Jumps a week ahead first and then applies the same move as getFirstDayOfWeek, so the
        // result lies in the week after date's week.
        c.add(Calendar.WEEK_OF_YEAR, 1);
        c.add(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    /**
     * 获取一周最后一天的日期
     *
     * @param firstDayOfWeek 一周第一天的日期
     * @return 一周最后一天的日期
     */
    public static Calendar getLastDayOfWeek(Calendar firstDayOfWeek) {
        if (firstDayOfWeek == null) {
            return null;
        }

        // Cloning leaves the caller's calendar untouched. The last day is simply six days after
        // the given one, with the same time of day, whatever weekday that start is.
        Calendar c = (Calendar) firstDayOfWeek.clone();
        c.add(Calendar.DAY_OF_YEAR, 6);
        return c;
    }

    /**
     * 获取下个月的最后一天
     *
     * @param startDate 开始的日期
     * @return 下个月最后一天
     */
    public static Date getLastDayOfNextMonth(Date startDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // The month is advanced before the maximum is read, so getActualMaximum reports the target
        // month's length. 31 Jan 2020 becomes 29 Feb 2020 after add, whose maximum is 29. The time
        // of day is kept.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return c.getTime();
    }

    /**
     * 获取这个月的最后一天
     *
     * @param startDate 开始的日期
     * @return 这个月最后一天
     */
    public static Date getLastDayOfThisMonth(Date startDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // getActualMaximum answers for the month already set, so 10 Feb 2021 becomes 28 Feb 2021
        // with the time of day unchanged.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return c.getTime();
    }

    /**
     * 获取下个月第一天
     *
     * @param date 日期
     * @return 下个月第一天
     */
    public static Date getFirstDayOfNextMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, 1);
        // After moving a month, Calendar clamps an overflowing day, turning 31 Jan into 29 Feb
        // 2020. Setting the minimum day then gives 1 Feb with the original time of day.
        c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
        return c.getTime();
    }

    /**
     * 获取当前系统时区 如：北京 +8 ，返回整型8
     */
    public static int getCurTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Integer division of the raw offset, which leaves daylight saving out, truncates
        // fractional zones. +5:30 is 19,800,000 ms and yields 5, and -3:30 yields -3.
        return tz.getRawOffset() / (1000 * 60 * 60);
    }

    public static boolean compareTimeWithCur(String time) {
        boolean result = false;
        // Uses the default locale and zone, matching convertLongToStr. The result is true when
        // time lies at most five minutes in the past or anywhere in the future. With now at
        // 10:00:00.000 and time at 09:56:00.000 the diff is 240,000 ms, within 300,000. Text that
        // does not parse gives false.
        SimpleDateFormat format = new SimpleDateFormat(yMdHmsS);
        try {
            Date date = format.parse(time);
            long curMills = System.currentTimeMillis();
            long diff = curMills - date.getTime();
            if (diff <= 5 * 60 * 1000) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String convertLongToStr(long time) {
        // Renders epoch milliseconds in the device zone with millisecond precision, the same text
        // form that compareTimeWithCur reads.
        SimpleDateFormat format = new SimpleDateFormat(yMdHmsS);
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getScheduleRcurTime(String reurTime) {
        if (TextUtils.isEmpty(reurTime)) {
            return "";
        } else {
            // Turns twelve-digit text such as 202001021030 into 2020-01-02 10:30. When parsing
            // fails, the input is returned unchanged rather than emptied.
            SimpleDateFormat sdfParse = new SimpleDateFormat(yMdHmsNoLine);
            SimpleDateFormat sdfFormat = new SimpleDateFormat(yMdHm);
            try {
                Date result = sdfParse.parse(reurTime);
                reurTime = sdfFormat.format(result);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return reurTime;
    }

    public static int getDaysTowDateDuring(String startTime, String endTime, String formatPattern) {
        SimpleDateFormat mSdf = new SimpleDateFormat(formatPattern);
        Date mStartTime;
        Date mEndTime;
        int mDays = 0;
        try {
            // Only the first ten characters are parsed, so any time of day after the date is
            // ignored and formatPattern must describe exactly that prefix, such as yyyy-MM-dd.
            // Text shorter than ten characters makes substring throw, and a parse failure returns
            // 0.
            mStartTime = mSdf.parse(startTime.substring(0, 10));
            mEndTime = mSdf.parse(endTime.substring(0, 10));
            // Takes the absolute gap in milliseconds, divides it by a day and truncates, so the
            // order of the two arguments does not matter: 2020-01-01 and 2020-01-05 give 4 either
            // way.
            mDays = (int) ((Math.abs(mEndTime.getTime() - mStartTime.getTime())) / (DAY_TIME_MILLIS));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDays;
    }


    public static String getTaskStartEndTime(String date, String formatPattern, String resultFormat) {
        String time = "";
        // Reshapes text from one pattern to another in the device zone; an unparseable input gives
        // an empty string.
        SimpleDateFormat sdfParse = new SimpleDateFormat(formatPattern);
        SimpleDateFormat sdfFormat = new SimpleDateFormat(resultFormat);
        try {
            Date result = sdfParse.parse(date);
            time = sdfFormat.format(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static boolean checkStartEndTime(String startTime, String endTime, String formatPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        Date start;
        Date end;
        try {
            // Only a successful parse with end not after start returns false. A parse failure
            // falls through to true.
            start = sdf.parse(startTime);
            end = sdf.parse(endTime);
            long ltime = end.getTime() - start.getTime();
            //如果开始时间不小于结束时间，这个任务持续时间为0
            if (ltime <= 0) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 时长转换为时间格式
     *
     * @param duration 持续时间，毫秒
     * @return 格式化后的时间，单位为  分:秒 或 时:分:秒
     */
    public static String durationToTime(long duration) {
        // Whole seconds are taken first and anything below a second is dropped. 3,725,000 ms gives
        // 1:02:05 and 65,000 ms gives 01:05. Hours are not capped at 24, so 90,000,000 ms prints
        // 25:00:00.
        long time = duration / 1000;
        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = time / 3600;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 根据任务开始和结束时间 获取宽度
     *
     * 目前只解析时间，始终返回 0
     */
    public static int getTaskGanttBarWidth(String startTime,
                                    String deadLine, String finishTime, boolean showWeekEnd, int tableWidth, int showMode) {
        //转换时间
        if (!StringUtil.isBlank(startTime)) {
            Date startDate = getDate(startTime,yMdHms);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
        }

        if (!StringUtil.isBlank(deadLine)) {
            Date endDate = getDate(deadLine,yMdHms);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
        }

        return 0;
    }


    /**
     * @param context
     * @param date
     * @return 1、当天 今天   2、昨天 昨天   3、本周 本周   4、今年 MM-dd   5、去年及以前 yyyy-MM-dd
     */
    public static String getCheckPendingDate(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH) + 1;
        int day1 = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH) + 1;
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        int weekDay = c2.get(Calendar.DAY_OF_WEEK);

        // Same ordering as getFormattedDateStr: today, then yesterday, then same week, then same
        // year, so each label wins over the broader ones below it. Only the last two cases fall
        // back to date text.
        if (year1 == year2 && month1 == month2 && day1 == day2) {
            return context.getResources().getString(R.string.today);
        } else if (isYesterday(c2, c1)) {
            return context.getResources().getString(R.string.yesterday);
        } else if (isSameWeekWithToday(date)) {
            return context.getResources().getString(R.string.this_week);
        } else if (year1 == year2) {
            return getStr(date, Md);
        }

        return getStr(date, yMd);
    }

    /**
     * @param oldTime
     * @param newTime
     * @param period  时间段
     * @return 旧时间和当前时间超出几天返回true 否则否则返回false
     */
    public static boolean periodDay(long oldTime, long newTime, int period) {
        boolean result = false;

        // period is widened to long before the multiplication because 25 days already exceed an
        // int: 25 × 86,400,000 = 2,160,000,000. The comparison is strict, so a gap of exactly
        // period days returns false.
        if (newTime - oldTime > (long) period * DAY_TIME_MILLIS) {
            result = true;
        }

        return result;
    }

    /**
     * Parses both strings with yMdHms in the default zone and returns the sign from
     * Date.compareTo: negative when time1 is earlier, positive when it is later. A parse failure
     * is logged and also returns 0.
     */
    public static int compareTime(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.yMdHms);
        int result = 0;
        try {
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            result = date1.compareTo(date2);
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * 两个日期相差的天数（绝对值）
     *
     * @param date1
     * @param date2
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Both calendars are cut to local midnight, as in compareDay, so the count is in calendar
        // days. The absolute value makes argument order irrelevant: 5 Jan 08:00 and 3 Jan 23:00
        // give 2.
        cal1.set(Calendar.HOUR_OF_DAY, 00);
        cal1.set(Calendar.MINUTE, 00);
        cal1.set(Calendar.SECOND, 00);
        cal1.set(Calendar.MILLISECOND, 0);

        cal2.set(Calendar.HOUR_OF_DAY, 00);
        cal2.set(Calendar.MINUTE, 00);
        cal2.set(Calendar.SECOND, 00);
        cal2.set(Calendar.MILLISECOND, 0);

        long time1 = cal1.getTime().getTime();
        long time2 = cal2.getTime().getTime();
        return Math.abs((int) ((time2 - time1) / DAY_TIME_MILLIS));
    }

    /**
     * @param date
     * @return 1、今天 今天  2、明天 明天  3、其他 昨天
     */
    public static String getYTMStr(Date date) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(date);
        if (selectCalendar.get(Calendar.DAY_OF_MONTH) == curCalendar.get(Calendar.DAY_OF_MONTH)) {
            return "今天";
        }
        //明天
        curCalendar.add(Calendar.DAY_OF_MONTH, 1);
        if (selectCalendar.get(Calendar.DAY_OF_MONTH) == curCalendar.get(Calendar.DAY_OF_MONTH)) {
            return "明天";
        }
        return "昨天";
    }

    /**
     * Like the two-argument compareTime but with a caller-supplied pattern. Unparseable input
     * returns 0 after printing the stack trace.
     */
    public static int compareTime(String time1, String time2, String format) {
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        int result = 0;
        try {
            Date date1 = mFormat.parse(time1);
            Date date2 = mFormat.parse(time2);
            result = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取周一第一天的calendar
     */
    public static Calendar getFirstDayOfMondayCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Setting Monday as the first day changes how WEEK_OF_YEAR and getFirstDayOfWeek are
        // computed for this calendar only; the locale default is not touched.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    /**
     * @param time   本地时间（指定特定时区）
     * @param format 指定的日期格式
     * @return 返回按月的第一天的时间，时间为 00:00:00.000
     */
    public static String getBeginDayOfMonth(Date time, String format) {
        long mills = time.getTime();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(time);
        // Day 1 and every time field are reset, so the result is midnight at the start of the
        // month in the device zone. 15 Mar 2020 14:20 with yMdHms gives 2020-03-01 00:00:00.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        return mFormat.format(calendar.getTime());
    }

    /**
     * @param time   本地时间（指定特定时区）
     * @param format 指定的日期格式
     * @return 返回按月的最后一天的时间，时间为 23:59:59.999
     */
    public static String getEndDayOfMonth(Date time, String format) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(time);
        // getActualMaximum reads the length of the month already set, so February 2020 gives 29
        // and the result with yMdHmsS is 2020-02-29 23:59:59.999.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat mFormat = new SimpleDateFormat(format);
        return mFormat.format(calendar.getTime());
    }

    public static boolean isUseDst(TimeZone timeZone) {
        // Answers whether the zone's rules include daylight saving at all. Whether a given instant
        // falls inside it is a separate question, answered by inDaylightTime.
        return timeZone.useDaylightTime();
    }


    /**
     * 返回今年第一个时长不是整天（夏令时切换）的日期，没有则返回 null
     */
    public static Calendar getDayStartClendar(TimeZone timeZone) {
        // The scan runs from midnight on 1 January of this year to midnight on 1 January of next
        // year, both in the given zone.
        Calendar startCalendar1 = Calendar.getInstance(timeZone);
        startCalendar1.set(Calendar.MONTH, 0);
        startCalendar1.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar1.set(Calendar.HOUR_OF_DAY, 00);
        startCalendar1.set(Calendar.MINUTE, 00);
        startCalendar1.set(Calendar.MILLISECOND, 0);


        Calendar endCalendar2 = Calendar.getInstance(timeZone);
        endCalendar2.add(Calendar.YEAR, 1);
        endCalendar2.set(Calendar.MONTH, 0);
        endCalendar2.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar2.set(Calendar.HOUR_OF_DAY, 00);
        endCalendar2.set(Calendar.MINUTE, 00);
        endCalendar2.set(Calendar.MILLISECOND, 0);

        long startTimeInMillis1 = startCalendar1.getTimeInMillis();
        long endTimeInMillis2 = endCalendar2.getTimeInMillis();

        while (startTimeInMillis1 < endTimeInMillis2) {

            // Adding one calendar day keeps the wall-clock time, so the elapsed milliseconds equal
            // a full day except across a daylight-saving change. A day on which clocks jump
            // forward one hour lasts 82,800,000 ms, and 82,800,000 % 86,400,000 is not zero.
            startCalendar1.add(Calendar.DAY_OF_MONTH, 1);

            if (((startCalendar1.getTimeInMillis() - startTimeInMillis1) % (DateUtil.DAY_TIME_MILLIS)) != 0) {
                Calendar finalCalendar = Calendar.getInstance(timeZone);
                // The returned calendar holds the start of the irregular day, taken from the value
                // before the add, not from the day after it. In a zone with no transitions the
                // loop visits every day and the method returns null.
                finalCalendar.setTimeInMillis(startTimeInMillis1);
                return finalCalendar;
            } else {
                startTimeInMillis1 = startCalendar1.getTimeInMillis();
            }
        }


        return null;
    }

    /**
     * 返回今年第二个时长不是整天（夏令时切换）的日期，没有则返回 null
     */
    public static Calendar getDayEndClendar(TimeZone timeZone) {
        Calendar startCalendar1 = Calendar.getInstance(timeZone);
        startCalendar1.set(Calendar.MONTH, 0);
        startCalendar1.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar1.set(Calendar.HOUR_OF_DAY, 00);
        startCalendar1.set(Calendar.MINUTE, 00);
        startCalendar1.set(Calendar.MILLISECOND, 0);


        Calendar endCalendar2 = Calendar.getInstance(timeZone);
        endCalendar2.add(Calendar.YEAR, 1);
        endCalendar2.set(Calendar.MONTH, 0);
        endCalendar2.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar2.set(Calendar.HOUR_OF_DAY, 00);
        endCalendar2.set(Calendar.MINUTE, 00);
        endCalendar2.set(Calendar.MILLISECOND, 0);

        long startTimeInMillis1 = startCalendar1.getTimeInMillis();
        long endTimeInMillis2 = endCalendar2.getTimeInMillis();
        // index counts the irregular days found so far. The first one is skipped and the second
        // returned, so a zone with only one change a year gives null.
        int index = 0;

        while (startTimeInMillis1 < endTimeInMillis2) {

            startCalendar1.add(Calendar.DAY_OF_MONTH, 1);

            if (((startCalendar1.getTimeInMillis() - startTimeInMillis1) % (DateUtil.DAY_TIME_MILLIS)) != 0) {
                Calendar finalCalendar = Calendar.getInstance(timeZone);
                finalCalendar.setTimeInMillis(startTimeInMillis1);
                if (index == 1) {
                    return finalCalendar;
                }
                index++;
            }
            // Unlike getDayStartClendar, the start moves on after every step, including after an
            // irregular day, so the scan continues past the first match.
            startTimeInMillis1 = startCalendar1.getTimeInMillis();
        }


        return null;
    }

    /**
     * 返回明年第一个时长不是整天（夏令时切换）的日期，没有则返回 null
     */
    public static Calendar getNextYearDayStartClendar(TimeZone timeZone) {
        Calendar startCalendar1 = Calendar.getInstance(timeZone);
        // Same scan as getDayStartClendar moved one year ahead: from 1 January next year to 1
        // January of the year after.
        startCalendar1.add(Calendar.YEAR,1);
        startCalendar1.set(Calendar.MONTH, 0);
        startCalendar1.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar1.set(Calendar.HOUR_OF_DAY, 00);
        startCalendar1.set(Calendar.MINUTE, 00);
        startCalendar1.set(Calendar.MILLISECOND, 0);


        Calendar endCalendar2 = Calendar.getInstance(timeZone);
        endCalendar2.add(Calendar.YEAR, 2);
        endCalendar2.set(Calendar.MONTH, 0);
        endCalendar2.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar2.set(Calendar.HOUR_OF_DAY, 00);
        endCalendar2.set(Calendar.MINUTE, 00);
        endCalendar2.set(Calendar.MILLISECOND, 0);

        long startTimeInMillis1 = startCalendar1.getTimeInMillis();
        long endTimeInMillis2 = endCalendar2.getTimeInMillis();

        while (startTimeInMillis1 < endTimeInMillis2) {

            startCalendar1.add(Calendar.DAY_OF_MONTH, 1);

            if (((startCalendar1.getTimeInMillis() - startTimeInMillis1) % (DateUtil.DAY_TIME_MILLIS)) != 0) {
                Calendar finalCalendar = Calendar.getInstance(timeZone);
                finalCalendar.setTimeInMillis(startTimeInMillis1);
                return finalCalendar;
            } else {
                startTimeInMillis1 = startCalendar1.getTimeInMillis();
            }
        }


        return null;
    }


    /**
     * @param start 开始的日期
     * @param end   结束的日期
     * @return 两个日期中间的整年数，不足一年不计
     */
    public static int getYearBetween(Calendar start, Calendar end) {
        // Counts whole years by taking the year difference and subtracting one when end's month
        // and day fall before start's. 10 Mar 2018 to 9 Mar 2020 gives 2 - 1 = 1, while 10 Mar
        // 2018 to 10 Mar 2020 gives 2.
        int year = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);

        int month = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int day = end.get(Calendar.DATE) - start.get(Calendar.DATE);
        if (month < 0) {
            year -= 1;
        } else if (month == 0 && day < 0) {
            // In the same month with end's day earlier, a copy of end is moved forward one day to
            // test whether end is the last day of its month. The year is kept only when end is exactly
            // one day before start and ends its month. 29 Feb 2016 to 28 Feb 2017 gives day -1,
            // the copy rolls to 1 March, so the result stays 1.
            Calendar next = (Calendar) end.clone();
            next.set(Calendar.DATE, next.get(Calendar.DATE) + 1);
            if (day != -1 || next.get(Calendar.DATE) != 1) {
                year -= 1;
            }
        }

        // A start after end would give a negative count, so it is clamped to 0.
        if (year < 0) {
            year = 0;
        }

        return year;
    }

    /**
     * @param start 开始的日期
     * @param end   结束的日期
     * @return 两个日期中间的整月数，不足一月不计
     */
    public static int getMonthBetween(Calendar start, Calendar end) {
        // Starts from the whole years times twelve, then adds the month difference. When end's
        // month is later, b is added and one is taken off if end's day is earlier: 15 Jan to 10
        // Mar 2020 gives 0 + 2 - 1 = 1.
        int month = getYearBetween(start, end);
        int b = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int c = end.get(Calendar.DATE) - start.get(Calendar.DATE);
        month *= 12;

        if (b > 0 || (b == 0 && c >= 0)) {
            month += b;

            if (c < 0) {
                month--;
            }
        } else {
            // When end's month is earlier, or the same with end's day earlier, the months from
            // start's month to the end of its year
            // and from January to end's month are added. 5 Nov 2019 to 5 Feb 2020 has 0 whole
            // years, then 11 - 10 + (1 + 1) = 3.
            int month1 = start.get(Calendar.MONTH);
            int month2 = end.get(Calendar.MONTH);
            month += 11 - month1 + (month2 + 1);
            if (c < 0) {
                month--;
            }
        }
        if (month < 0) {
            month = 0;
        }
        return month;
    }

    /**
     * @param start
     * @param end
     * @return 两个日期中间的日，计算公式为 end - start
     */
    public static int getDaysBetween(Calendar start, Calendar end) {
        // Truncates toward zero and, unlike the hour and minute versions, keeps the sign. An end
        // before start gives a negative count: +36 hours gives 1 and -36 hours gives -1.
        return (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / (DateUtil.DAY_TIME_MILLIS));
    }

    /**
     * @param start
     * @param end
     * @return 两个日期中间的小时，计算公式为 end - start
     */
    public static int getHoursBetween(Calendar start, Calendar end) {
        // Gives truncated whole hours, and a negative gap is clamped to 0. 90 minutes gives 1, and
        // an end before start gives 0.
        int hours = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / (1000 * 60 * 60));
        if (hours < 0) {
            hours = 0;
        }
        return hours;
    }

    /**
     * @param start
     * @param end
     * @return 两个日期中间的分钟，计算公式为 end - start
     */
    public static int getMinuteBetween(Calendar start, Calendar end) {
        // Gives truncated whole minutes with the same clamp: 150 seconds gives 2, and an end
        // before start gives 0.
        int minutes = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / (1000 * 60));
        if (minutes < 0) {
            minutes = 0;
        }
        return minutes;
    }

    /**
     * 是否在一个季度内
     * */
    public static boolean isQuarter(Calendar selectedCalendar,Calendar controlCalendar){
        boolean isQuarter = false;

        // Calendars in different years are never in the same quarter. Within a year the answer
        // compares getQuarter of both calendars.
        boolean isSameYear = selectedCalendar.get(Calendar.YEAR) == controlCalendar.get(Calendar.YEAR);

        if(isSameYear) {
            int selQuarter = getQuarter(selectedCalendar);
            int conQuarter = getQuarter(controlCalendar);
            if( selQuarter != conQuarter) {
                return false;
            }else {
                return true;
            }
        }
        return isQuarter;
    }

    public static int getQuarter(Calendar calendar){
        int season = 1;
        // Calendar months run from 0 to 11, three per quarter, so MONTH 7 (August) gives 3. A
        // value above 11 keeps the initial 1.
        int m = calendar.get(Calendar.MONTH);
        if(m <= 2){
            season = 1;
        }else if(m <= 5){
            season = 2;
        }else if(m <= 8){
            season = 3;
        }else if(m <= 11){
            season = 4;
        }
        return season;
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为前一年
     */
    public static boolean isLastYear(Calendar selectedCalendar, Calendar controlCalendar) {
        // Compares years only, so any date in 2019 is last year for any control date in 2020.
        return selectedCalendar.get(Calendar.YEAR) == controlCalendar.get(Calendar.YEAR) - 1;
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为后一年
     */
    public static boolean isNextYear(Calendar selectedCalendar, Calendar controlCalendar) {
        return selectedCalendar.get(Calendar.YEAR) == controlCalendar.get(Calendar.YEAR) + 1;
    }

    /**
     * @param selectedCalendar
     * @return 是否为同一月
     */
    public static boolean isSameMonth(Calendar selectedCalendar, Calendar controlCalendar) {
        return isSameYear(selectedCalendar, controlCalendar) &&
                selectedCalendar.get(Calendar.MONTH) ==  controlCalendar.get(Calendar.MONTH);
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为上一个月份
     */
    public static boolean isLastMonth(Calendar selectedCal, Calendar controlCal) {
        if (isSameYear(selectedCal, controlCal)) {
            // Within a year the month index must be exactly one less, so January never matches
            // here. Across years only December before January counts, as in Dec 2019 against Jan
            // 2020.
            return selectedCal.get(Calendar.MONTH) == controlCal.get(Calendar.MONTH) - 1;
        } else if (isLastYear(selectedCal, controlCal)) {
            //必须是跨月的情况
            return selectedCal.get(Calendar.MONTH) == Calendar.DECEMBER
                    && controlCal.get(Calendar.MONTH) == Calendar.JANUARY;
        }
        return false;
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为下一个月份
     */
    public static boolean isNextMonth(Calendar selectedCal, Calendar controlCal) {
        if (isSameYear(selectedCal, controlCal)) {
            // Mirror of isLastMonth: one month later within a year, or January following December
            // across the year boundary.
            return selectedCal.get(Calendar.MONTH) == controlCal.get(Calendar.MONTH) + 1;
        } else if (isNextYear(selectedCal, controlCal)) {
            //必须是跨月的情况
            return selectedCal.get(Calendar.MONTH) == Calendar.JANUARY
                    && controlCal.get(Calendar.MONTH) == Calendar.DECEMBER;
        }
        return false;
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为上一个季度
     */
    public static boolean isLastQuarter(Calendar selectedCal, Calendar controlCal) {
        if (isSameYear(selectedCal, controlCal)) {
            // Within a year the quarters must differ by exactly one. Across the boundary only Q4
            // of the previous year before Q1 matches.
            return getQuarter(selectedCal) == getQuarter(controlCal) - 1;
        } else if (isLastYear(selectedCal, controlCal)) {
            //必须是跨年的情况
            return getQuarter(selectedCal) == 4
                    && getQuarter(controlCal) == 1;
        }
        return false;
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为下一个季度
     */
    public static boolean isNextQuarter(Calendar selectedCal, Calendar controlCal) {
        if (isSameYear(selectedCal, controlCal)) {
            // Mirror of isLastQuarter: one quarter later within a year, or Q1 after Q4 of the
            // previous year.
            return getQuarter(selectedCal) == getQuarter(controlCal) + 1;
        } else if (isNextYear(selectedCal, controlCal)) {
            //必须是跨年的情况
            return getQuarter(selectedCal) == 1
                    && getQuarter(controlCal) == 4;
        }
        return false;
    }

    /**
     * 是否在同一周内
     * */
    public static boolean isSameWeek(Calendar selectedCalendar,Calendar controlCalendar){
        // Monday is forced as the first day of week on both calendars, so the week numbers do not
        // depend on the device locale.
        selectedCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        controlCalendar.setFirstDayOfWeek(Calendar.MONDAY);

        int selectWeek = selectedCalendar.get(Calendar.WEEK_OF_YEAR);
        int controlWeek = controlCalendar.get(Calendar.WEEK_OF_YEAR);

        if( selectWeek  != controlWeek) {
            return false;
        }else {
            long millisInterVal = Math.abs(selectedCalendar.getTimeInMillis() - controlCalendar.getTimeInMillis());
            //周数相同但差值超过了一个星期，则不是同一个星期（避免不同年份的相同周数被误判）
            if(millisInterVal > 7 * DateUtil.DAY_TIME_MILLIS ){
                return false;
            }
            return true;
        }
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为上一个星期
     */
    public static boolean isLastWeek(Calendar selectedCal, Calendar controlCal) {

        // Moving the selected date a week ahead turns "in the week before" into "in the same
        // week", which isSameWeek then decides.
        selectedCal.add(Calendar.DATE, 7);

        return isSameWeek(selectedCal,controlCal);
    }

    /**
     * @param selectedCal
     * @param controlCal
     * @return 是否为下一个星期
     */
    public static boolean isNextWeek(Calendar selectedCal, Calendar controlCal) {

        // Moving the selected date a week back turns "in the week after" into "in the same week".
        selectedCal.add(Calendar.DATE, -7);

        return isSameWeek(selectedCal,controlCal);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否指定日期为今天
     */
    public static boolean isToday(Calendar selectedCalendar,Calendar controlCalendar){
        int selYear = selectedCalendar.get(Calendar.YEAR);
        int selMonth = selectedCalendar.get(Calendar.MONTH);
        // Compared by year, month and day of year, so the time of day is ignored: 1 Mar 08:00 and
        // 1 Mar 23:00 match.
        int selDay = selectedCalendar.get(Calendar.DAY_OF_YEAR);

        int curYear = controlCalendar.get(Calendar.YEAR);
        int curMonth = controlCalendar.get(Calendar.MONTH);
        int curDay = controlCalendar.get(Calendar.DAY_OF_YEAR);

        return ( selYear == curYear && selMonth == curMonth && selDay == curDay);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @param dateLgGt
     * @return 是否在指定日期之后或之前
     */
    public static boolean isToday(Calendar selectedCalendar, Calendar controlCalendar, @DateLtOrGt int dateLgGt) {
        boolean isToday = false;
        int selYear = selectedCalendar.get(Calendar.YEAR);
        int selMonth = selectedCalendar.get(Calendar.MONTH);
        int selDay = selectedCalendar.get(Calendar.DAY_OF_YEAR);

        int curYear = controlCalendar.get(Calendar.YEAR);
        int curMonth = controlCalendar.get(Calendar.MONTH);
        int curDay = controlCalendar.get(Calendar.DAY_OF_YEAR);

        // Lt means selected falls on a strictly earlier day than control, and Gt a strictly later
        // one, tested year first, then month, then day of year. Any other flag asks for the same
        // day. Selected 2020-01-31 against control 2020-02-01 with Lt: same year, month 0 < 1, so
        // true.
        if (dateLgGt == DateLtOrGt.Lt) {
            if (selYear < curYear ||
                selYear == curYear && selMonth < curMonth ||
                selYear == curYear && selMonth == curMonth && selDay < curDay) {
                isToday = true;
            }
        } else if (dateLgGt == DateLtOrGt.Gt) {
            if (selYear > curYear ||
                selYear == curYear && selMonth > curMonth ||
                selYear == curYear && selMonth == curMonth && selDay > curDay) {
                isToday = true;
            }
        } else {
            isToday = (selYear == curYear && selMonth == curMonth && selDay == curDay);
        }
        return isToday;
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为昨天
     */
    public static boolean isYesterday(Calendar selectedCalendar,Calendar controlCalendar){
        // Shifting selected forward one day turns "yesterday" into "today": if the shifted day
        // equals control's day, selected was the day before. add rolls across months and years, so
        // 31 Dec 2019 against 1 Jan 2020 matches.
        selectedCalendar.add(Calendar.DATE,1);

        return isToday(selectedCalendar,controlCalendar);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为昨天
     */
    public static boolean isYesterday(Calendar selectedCalendar, Calendar controlCalendar, @DateLtOrGt int dateLgGt){
        // Same shift, then the flag decides. With Lt the result is true when selected is two or
        // more days before control.
        selectedCalendar.add(Calendar.DATE,1);

        return isToday(selectedCalendar,controlCalendar, dateLgGt);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为明天
     */
    public static boolean isTomorrow(Calendar selectedCalendar,Calendar controlCalendar){
        // Shifting selected back one day turns "tomorrow" into "today", so 1 Jan 2020 against 31
        // Dec 2019 matches.
        selectedCalendar.add(Calendar.DATE,-1);

        return isToday(selectedCalendar,controlCalendar);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否为明天
     */
    public static boolean isTomorrow(Calendar selectedCalendar, Calendar controlCalendar, @DateLtOrGt int dateLgGt){
        // With Gt the result is true when selected is two or more days after control.
        selectedCalendar.add(Calendar.DATE,-1);

        return isToday(selectedCalendar,controlCalendar, dateLgGt);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否在指定日期年份之前
     */
    public static boolean isLtYear(Calendar selectedCalendar, Calendar controlCalendar) {
        return selectedCalendar.get(Calendar.YEAR) < controlCalendar.get(Calendar.YEAR);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否在指定日期年份之后
     */
    public static boolean isGtYear(Calendar selectedCalendar, Calendar controlCalendar) {
        return selectedCalendar.get(Calendar.YEAR) > controlCalendar.get(Calendar.YEAR);
    }

    /**
     * @param startDate
     * @param endDate
     * @return 是否为同一天
     */
    public static boolean isSameDay(Date startDate, Date endDate) {
        // Both dates are read in the device's default zone before the field comparison.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(startDate);

        Calendar controlCalendar = Calendar.getInstance();
        controlCalendar.setTime(endDate);

        return isSameDay(selectedCalendar, controlCalendar);
    }

    /**
     * @param selectedCalendar
     * @param controlCalendar
     * @return 是否指定日期为同一天
     */
    public static boolean isSameDay(Calendar selectedCalendar, Calendar controlCalendar) {
        // Same day means equal year, month and day of month in each calendar's own zone; times are
        // ignored.
        return selectedCalendar.get(Calendar.YEAR) == controlCalendar.get(Calendar.YEAR) &&
                selectedCalendar.get(Calendar.MONTH) == controlCalendar.get(Calendar.MONTH) &&
                selectedCalendar.get(Calendar.DATE) == controlCalendar.get(Calendar.DATE);
    }

    public static final String cyclical(int num) {//天干地支
        // Shifts the input so the index arithmetic in cyclicalm starts from a fixed offset. 1900
        // gives 36, so the ten-item array is read at 36 % 10 = 6 and the twelve-item array at 36 %
        // 12 = 0. Inputs below 1864 make num2 negative, and the negative remainders then index
        // outside the arrays.
        int num2 = num - 1900 + 36;
        return (cyclicalm(num2));
    }


    /**
     * 农历日期的中文表示，如 初一、十五，超过30返回空字符串
     */
    public static String getLunarChinaDayString(int day) {

        String[] chineseTen = {"初", "十", "廿", "卅"};
        // n picks the numeral for the units digit, with a units digit of 0 mapped to index 9, the
        // numeral ten. The tens digit picks the prefix. Day 15 gives prefix index 1 and numeral
        // index 4; day 21 gives prefix index 2 and numeral index 0.
        int n = day % 10 == 0 ? 9 : day % 10 - 1;

        // Days above 30 return an empty string before any array is indexed.
        if (day > 30) {
            return "";
        }
        // Day 10 is handled separately because the general rule would give prefix index 1 followed
        // by the ten numeral, the same character twice. Days 20 and 30 take their plain forms.
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        } else {
            return chineseTen[day / 10] + chineseNumber[n];
        }


    }

    /***
     *日历部分需要的日期字符串，同年返回 MM月dd日，否则返回 yyyy年MM月dd
     *传入Date数据即可
     * */

    public static String getWorkSheetCalendarDateString(Date date) {
        // Compares only the year with now. 5 Mar of this year prints with MdText; the same day of
        // another year prints with yMdText, which has no trailing 日.
        if (isSameYear(date, new Date())) {
            return getStr(date, MdText);
        } else {
            return getStr(date, yMdText);
        }
    }



    public static String getDayViewYangliString(Context context,Date date) {
        Calendar todayCalendar = Calendar.getInstance();
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(date);

        // Tests today, then yesterday, then tomorrow, each through compareDay on local days. Only
        // dates outside those three days fall through to the year check and the text patterns.
        if (isToday(date)) {
            return context.getResources().getString(R.string.today);
        } else if (isYestday(date)) {
            return context.getResources().getString(R.string.yesterday);
        } else if(isTomorrow(date)) {
            return context.getResources().getString(R.string.tomorrow);
        } else if (isSameYear(todayCalendar, selectCalendar)) {
            return getStr(date, MdText);
        } else {
            return getStr(date, yMdText);
        }
    }


    /**
     * 获取干支日期
     */
    private static final String cyclicalm(int num) {
        String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
        // num % 10 and num % 12 step through both arrays together, so the pair of names repeats
        // every 60 values, the least common multiple of 10 and 12.
        return (Gan[num % 10] + Zhi[num % 12]);
    }


    public static Date getWorkSheetDate(String date) {
        if (!TextUtils.isEmpty(date)) {

            // Date-only patterns are tried in order, year-first forms before day-first ones. Any
            // time after the date is ignored because parse(String) can stop early. Unlike getDate,
            // empty or unmatched input returns null.
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.yMd, Locale.CHINA);
            Date pdtrecdate = null;
            try {
                pdtrecdate = sdf.parse(date);
                return pdtrecdate;
            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat(yMd2, Locale.CHINA);
                try {
                    pdtrecdate = sdf.parse(date);
                    return pdtrecdate;
                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat(yMd3, Locale.CHINA);
                    try {
                        pdtrecdate = sdf.parse(date);
                        return pdtrecdate;
                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat(yMd4, Locale.CHINA);
                        try {
                            pdtrecdate = sdf.parse(date);
                            return pdtrecdate;
                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat(yMd5, Locale.CHINA);
                            try {
                                pdtrecdate = sdf.parse(date);
                                return pdtrecdate;
                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat(yMd6, Locale.CHINA);
                                try {
                                    pdtrecdate = sdf.parse(date);
                                    return pdtrecdate;
                                } catch (Exception e5) {
                                    L.e(e5);

                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }


    public static Date getWorkSheetDateTime(String date) {
        if (!TextUtils.isEmpty(date)) {

            // Minute patterns are tried before second patterns. Text such as 2020-01-02 10:30:45
            // is therefore accepted by yMdHm and its seconds are dropped, since parse(String) may
            // stop before the end.
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.yMdHm, Locale.CHINA);
            Date pdtrecdate = null;
            try {
                pdtrecdate = sdf.parse(date);
                return pdtrecdate;
            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat(yMdHm2, Locale.CHINA);
                try {
                    pdtrecdate = sdf.parse(date);
                    return pdtrecdate;
                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
                    try {
                        pdtrecdate = sdf.parse(date);
                        return pdtrecdate;
                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat(yMdHm4, Locale.CHINA);
                        try {
                            pdtrecdate = sdf.parse(date);
                            return pdtrecdate;
                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat(yMdHm5, Locale.CHINA);
                            try {
                                pdtrecdate = sdf.parse(date);
                                return pdtrecdate;
                            } catch (Exception e4) {
                                L.e(e4);
                                // Second-precision forms are reached only when no minute form
                                // matched, for example with underscore-separated or digit-only
                                // timestamps.
                                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                                try {
                                    pdtrecdate = sdf.parse(date);
                                    return pdtrecdate;
                                } catch (Exception e5) {
                                    L.e(e5);
                                    sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                                    try {
                                        pdtrecdate = sdf.parse(date);
                                        return pdtrecdate;
                                    } catch (Exception e6) {
                                        L.e(e6);
                                        sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                                        try {
                                            pdtrecdate = sdf.parse(date);
                                            return pdtrecdate;
                                        } catch (Exception e7) {
                                            L.e(e7);
                                            sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                                            try {
                                                pdtrecdate = sdf.parse(date);
                                                return pdtrecdate;
                                            } catch (Exception e8) {
                                                L.e(e8);
                                                sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                                try {
                                                    pdtrecdate = sdf.parse(date);
                                                    return pdtrecdate;
                                                } catch (Exception e9) {
                                                    L.e(e9);
                                                    sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                                    try {
                                                        pdtrecdate = sdf.parse(date);
                                                        return pdtrecdate;
                                                    } catch (Exception e10) {
                                                        L.e(e10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns null for empty or unmatched input, as getWorkSheetDate does.
        return null;
    }


    public static String getGanZhi(int num) {

        return cyclical(num);
    }

}
