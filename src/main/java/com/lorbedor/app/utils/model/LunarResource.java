package com.lorbedor.app.utils.model;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Data for Lunar: the lunar year table 1900-2100, the stem, branch, animal and number names, and
 * the festivals and solar terms of one Gregorian year keyed by "MMdd" (setCurrentYear builds them
 * when the year changes).
 * <p>
 * Each lunarInfo entry encodes one lunar year: bits 4-15 (0x8000 down to 0x10) say whether months
 * 1-12 have 30 days, the low 4 bits give the leap month (0 for none) and bit 16 whether that leap
 * month has 30 days.
 */
public class LunarResource {

    public static final long[] lunarInfo = new long[]{
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a4d0, 0x0d150, 0x0f252,
            0x0d520
    };

    public static final String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] Animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /** Festivals and solar terms of the year last passed to setCurrentYear, by Gregorian "MMdd". */
    public static final Map<String, String> lunar_festivals_current_year = new HashMap<>();

    private static final String[][] SOLAR_FESTIVALS = {
            {"0101", "元旦"}, {"0214", "情人节"}, {"0308", "妇女节"}, {"0312", "植树节"}, {"0401", "愚人节"},
            {"0501", "劳动节"}, {"0504", "青年节"}, {"0601", "儿童节"}, {"0701", "建党节"}, {"0801", "建军节"},
            {"0910", "教师节"}, {"1001", "国庆节"}, {"1224", "平安夜"}, {"1225", "圣诞节"}};

    /** Lunar month, day and name; day 0 stands for the last day of the month. */
    private static final Object[][] LUNAR_FESTIVALS = {
            {1, 1, "春节"}, {1, 15, "元宵节"}, {5, 5, "端午节"}, {7, 7, "七夕"}, {7, 15, "中元节"},
            {8, 15, "中秋节"}, {9, 9, "重阳节"}, {12, 8, "腊八节"}, {12, 0, "除夕"}};

    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    /** Per-term constants of the 21st-century solar term formula: day = [Y * 0.2422 + C] - leap days. */
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};
    /** Years and terms where the formula is one day off, as "year:term" -> correction. */
    private static final Map<String, Integer> TERM_EXCEPTIONS = new HashMap<>();

    static {
        TERM_EXCEPTIONS.put("2002:14", 1);
        TERM_EXCEPTIONS.put("2008:9", 1);
        TERM_EXCEPTIONS.put("2016:12", 1);
        TERM_EXCEPTIONS.put("2019:0", -1);
        TERM_EXCEPTIONS.put("2021:23", -1);
        TERM_EXCEPTIONS.put("2026:3", -1);
        TERM_EXCEPTIONS.put("2082:1", 1);
        TERM_EXCEPTIONS.put("2089:19", 1);
        TERM_EXCEPTIONS.put("2089:20", 1);
    }

    private static int sCurrentYear = -1;

    /** Rebuilds lunar_festivals_current_year for a Gregorian year, unless it is already built for it. */
    public static synchronized void setCurrentYear(int year) {
        if (year == sCurrentYear) {
            return;
        }
        sCurrentYear = year;
        lunar_festivals_current_year.clear();
        for (String[] festival : SOLAR_FESTIVALS) {
            lunar_festivals_current_year.put(festival[0], festival[1]);
        }
        if (year > 2000 && year < 2100) {
            int y = year % 100;
            for (int n = 0; n < TERMS.length; n++) {
                int leapDays = n < 4 ? (y - 1) / 4 : y / 4;
                Integer fix = TERM_EXCEPTIONS.get(year + ":" + n);
                int day = (int) Math.floor(y * 0.2422 + TERM_C[n]) - leapDays + (fix == null ? 0 : fix);
                lunar_festivals_current_year.put(String.format(Locale.US, "%02d%02d", n / 2 + 1, day), TERMS[n]);
            }
        }
        // A Gregorian year holds the end of the previous lunar year and the start of its own.
        for (int lunarYear = year - 1; lunarYear <= year; lunarYear++) {
            if (lunarYear < 1900 || lunarYear > 2100) {
                continue;
            }
            for (Object[] festival : LUNAR_FESTIVALS) {
                int month = (Integer) festival[0];
                int day = (Integer) festival[1] == 0 ? monthDays(lunarYear, month) : (Integer) festival[1];
                Calendar date = toSolar(lunarYear, month, day);
                if (date.get(Calendar.YEAR) == year) {
                    lunar_festivals_current_year.put(String.format(Locale.US, "%02d%02d",
                            date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)), (String) festival[2]);
                }
            }
        }
    }

    /** The Gregorian date of a (non-leap) lunar date, counted from 1900-01-31, lunar 1900-01-01. */
    private static Calendar toSolar(int lunarYear, int month, int day) {
        int offset = 0;
        for (int y = 1900; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        int leap = leapMonth(lunarYear);
        for (int m = 1; m < month; m++) {
            offset += monthDays(lunarYear, m);
            if (m == leap) {
                offset += leapDays(lunarYear);
            }
        }
        offset += day - 1;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(1900, Calendar.JANUARY, 31);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private static int yearDays(int y) {
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((lunarInfo[y - 1900] & i) != 0) {
                sum += 1;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapMonth(int y) {
        return (int) (lunarInfo[y - 1900] & 0xf);
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (lunarInfo[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        return (lunarInfo[y - 1900] & (0x10000 >> m)) == 0 ? 29 : 30;
    }
}
