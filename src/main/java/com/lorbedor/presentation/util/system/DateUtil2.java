/*
 * Turns date strings and dates into short localized labels for schedule display: a today or
 * tomorrow word, a weekday name, month-day or full year-month-day text, optionally followed by the
 * time. getRelationDateTimeSlotString is the entry point for a JSON pair of start and end strings.
 * It picks between getRelationDateTimeString, setDateTimeRange and setDateTime depending on which
 * ends parse and whether both fall on the same day, and controlId 18 turns on the time part. Each
 * label path measures the distance from the current moment with DateUtil.differentDays and, for
 * nearby dates, checks TaskBiz.isWeekSame.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class DateUtil2 {
    /**
     * Labels a date relative to the current day using two calendars; the second is reused as the
     * moving reference, so it may only be advanced after the today check.
     */
    public static String getYTMStr(Context context, Date date) {
        String str = "";
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c.setTime(date);
        // Year and day-of-year are compared, so only the same calendar day gets the "today" label.
        if (DatePickerUtil.isSameDay(c, c1)) {// 今天
            str = context.getString(R.string.schedule_today);
        } else {
            // Moves the reference calendar forward one day so the same calendar-day test can
            // detect tomorrow.
            c1.add(Calendar.DAY_OF_MONTH, 1);
            if (DatePickerUtil.isSameDay(c, c1)) {// 明天
                str = context.getString(R.string.schedule_tomorrow);
            } else {
                // Every date that is neither today nor tomorrow by calendar day falls through to
                // the "yesterday" label.
                str = context.getString(R.string.yesterday);
            }
        }
        return str;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 is Sunday through 7 is Saturday) to its localized name;
     * any value outside 1 to 7 matches no case and yields an empty string.
     */
    public static String getWeekStrByInt(Context context, int week) {
        String str = "";
        switch (week) {
            case 1:
                str = context.getString(R.string.schedule_sunday);
                break;
            case 2:
                str = context.getString(R.string.schedule_monday);
                break;
            case 3:
                str = context.getString(R.string.schedule_tuesday);
                break;
            case 4:
                str = context.getString(R.string.schedule_wednesday);
                break;
            case 5:
                str = context.getString(R.string.schedule_thursday);
                break;
            case 6:
                str = context.getString(R.string.schedule_friday);
                break;
            case 7:
                str = context.getString(R.string.schedule_saturday);
                break;
        }
        return str;
    }

    /**
     * Parses date as yyyy-MM-dd HH:mm and picks the label by its day distance from now: up to 1
     * uses DateUtil.getYTMStr, 2 to 7 uses the weekday name within the same week and month-day
     * otherwise, under 365 uses month-day, and anything larger uses year-month-day; for example a
     * distance of 3 in a different week gives month-day text.
     */
    public static String getRelationDateTimeString(String date, boolean showTime, Context context) {
        Calendar calendar = Calendar.getInstance();
        Date fileDate = DateUtil.getDate(date, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(fileDate);
        String timeStr = "";
        int day = DateUtil.differentDays(fileDate, calendar.getTime());
        if (day <= 1) {
            timeStr += DateUtil.getYTMStr(fileDate);
        } else if (day <= 7) {
            if (TaskBiz.isWeekSame(calendar, c)) {//是同一周
                timeStr += getWeekStrByInt(context, c.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr += DateUtil.getStr(fileDate, "MM月dd日");
            }
        } else if (day < 365) {
            timeStr += DateUtil.getStr(fileDate, "MM月dd日");
        } else {
            timeStr += DateUtil.getStr(fileDate, "yyyy年MM月dd日");
        }
        // The time is appended directly after the date text, with no separator between them.
        if (showTime) {
            timeStr += DateUtil.getStr(fileDate, "HH:mm");
        }
        return timeStr;
    }

    /**
     * Expects dateSlots to be a JSON array whose first two strings are the start and end in
     * yyyy-MM-dd HH:mm:ss, and builds either a single-day label or a "start ~ end" text.
     */
    public static String getRelationDateTimeSlotString(String dateSlots, int controlId, Gson gson, JsonParser jsonParser, Context context) {
        // Default result; because the catch below leaves it unchanged, it is also what comes back
        // when parsing, conversion or indexing the first two elements throws.
        String timeStr = " -";
        try {
            JsonArray jsonArray = jsonParser.parse(dateSlots).getAsJsonArray();
            if (jsonArray.isJsonNull()) return timeStr;

            String[] dateSlotArray = gson.fromJson(jsonArray, new TypeToken<String[]>() {
            }.getType());
            Date dateStart = null, dateEnd = null;//格式：yyyy-MM-dd HH:mm:ss
            // An empty string leaves its end null, which selects the open-ended branches further
            // down.
            if (!TextUtils.isEmpty(dateSlotArray[0])) {
                dateStart = DateUtil.getDateFromAPI(dateSlotArray[0], "yyyy-MM-dd HH:mm:ss");
            }
            if (!TextUtils.isEmpty(dateSlotArray[1])) {
                dateEnd = DateUtil.getDateFromAPI(dateSlotArray[1], "yyyy-MM-dd HH:mm:ss");
            }
            if (dateStart != null && dateEnd != null) {
                int i = DateUtil.differentDays(dateStart, dateEnd);
                // A difference of zero means both ends lie on the same day, so the date is written
                // once; for controlId 18 the start and end times are appended as HH:mm ~ HH:mm.
                if (i == 0) {
                    if (controlId != 18) timeStr = getRelationDateTimeString(dateSlotArray[0], false, context);
                    else
                        timeStr = getRelationDateTimeString(dateSlotArray[0], false, context) + DateUtil.getStr(dateStart, "HH:mm") + " ~ " + DateUtil.getStr(dateEnd, "HH:mm");
                } else {
                    // Ends on different days are labelled separately by setDateTimeRange, which
                    // shows times only for controlId 18.
                    timeStr = setDateTimeRange(dateSlotArray[0], controlId == 18, context) + " ~ " + setDateTimeRange(dateSlotArray[1], controlId == 18, context);
                }
            } else {
                // When only one end is present, the missing side is shown as a dash and the
                // present side goes through setDateTime.
                if (dateStart == null && dateEnd == null) {
                    timeStr = " -";
                } else if (dateStart == null) {
                    timeStr = "- ~ " + setDateTime(dateSlotArray[1], controlId == 18, context);
                } else {
                    timeStr = setDateTime(dateSlotArray[0], controlId == 18, context) + " ~ -";
                }
            }
        } catch (Exception e) {
        }
        return timeStr;
    }

    //日期范围显示
    private static String setDateTimeRange(String date, boolean showTime, Context context) {
        // Range variant of getRelationDateTimeString: for any distance from 2 to 365 days it uses
        // the weekday name only within the same week, and otherwise writes month-day and drops the
        // time even when showTime is set; so a distance of 30 in another week shows only
        // month-day.
        Calendar calendar = Calendar.getInstance();
        Date fileDate = DateUtil.getDate(date, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(fileDate);
        String timeStr = "";
        int day = DateUtil.differentDays(fileDate, calendar.getTime());
        if (day <= 1) {
            timeStr += DateUtil.getYTMStr(fileDate);
        } else if (day <= 365) {
            if (TaskBiz.isWeekSame(calendar, c)) {//是同一周
                timeStr += getWeekStrByInt(context, c.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr += DateUtil.getStr(fileDate, "MM月dd日");
                // Clears the flag locally so a bare month-day inside a range never carries a time.
                showTime = false;
            }
        } else {
            timeStr += DateUtil.getStr(fileDate, "yyyy年MM月dd日");
        }
        if (showTime) {
            timeStr += DateUtil.getStr(fileDate, "HH:mm");
        }
        return timeStr;
    }

    /**
     * Uses the same branching as getRelationDateTimeString for a lone start or end, so month-day
     * labels keep the time when showTime is set.
     */
    private static String setDateTime(String date, boolean showTime, Context context) {
        Calendar calendar = Calendar.getInstance();
        Date fileDate = DateUtil.getDate(date, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(fileDate);
        String timeStr = "";
        int day = DateUtil.differentDays(fileDate, calendar.getTime());
        if (day <= 1) {
            timeStr += DateUtil.getYTMStr(fileDate);
        } else if (day <= 7) {
            if (TaskBiz.isWeekSame(calendar, c)) {//是同一周
                timeStr += getWeekStrByInt(context, c.get(Calendar.DAY_OF_WEEK));
            } else {
                timeStr += DateUtil.getStr(fileDate, "MM月dd日");
            }
        } else if (day < 365) {
            timeStr += DateUtil.getStr(fileDate, "MM月dd日");
        } else {
            timeStr += DateUtil.getStr(fileDate, "yyyy年MM月dd日");
        }
        if (showTime) {
            timeStr += DateUtil.getStr(fileDate, "HH:mm");
        }
        return timeStr;
    }
}
