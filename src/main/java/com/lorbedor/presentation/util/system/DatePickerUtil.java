/*
 * Opens date and time pickers from the material datetime picker library and passes the chosen
 * values on to this class's own two listener interfaces as plain ints. Each method builds a
 * dialog, sets it to version 2 (date pickers also start the week on Monday), wires the clear
 * callback where one exists, applies optional bounds and shows it under a fixed tag. Two methods
 * read a worksheet control's advance settings. One disables the weekdays that fall outside an
 * allowed set. The other disables hours outside an allowed range and minutes off a step, and also
 * snaps an out-of-range chosen hour. Both build their disabled lists once per setting key and keep
 * them in static maps for the life of the process, so later dialogs with the same control and
 * setting reuse the same array.
 */
package com.lorbedor.presentation.util.system;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.dalteza.assist.L;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public class DatePickerUtil {
    /**
     * Disabled days per control, keyed by the control id followed by the allowweek text, so id
     * "c1" with allowweek "135" gives the key "c1135". The map is private and nothing here removes
     * entries, so an array built from one min and max year is reused on every later call with the
     * same key.
     */
    private static Map<String, Calendar[]> mControlCanSelectTimeCache = new ArrayMap<>();
    /**
     * Disabled minute points per control, keyed by the control id, allowtime and timeinterval
     * joined as text; a null setting joins as the word "null". An entry is written only after the
     * list is built without an exception.
     */
    private static Map<String, Timepoint[]> mControlCanSelectDateTimeHourCache = new ArrayMap<>();
    /**
     * Plain date picker that passes the year, month and day to callBack exactly as the dialog
     * reports them, and forwards a clear.
     */
    public static void datePicker(FragmentManager manager, Calendar calendar, boolean enableClear, final DateSetListener callBack) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);//TODO 永远都是周 - 日 ？？
        dialog.enableClear(enableClear);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Same as the first overload, plus a weekday rule from the control: when allowweek is set,
     * every day in the dialog's range whose weekday number is not in allowweek is disabled. With
     * no control, no settings or an empty allowweek, it behaves like the plain overload.
     */
    public static void datePicker(FragmentManager manager, Calendar calendar, boolean enableClear, final DateSetListener callBack, final WorksheetTemplateControl mControl) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);//TODO 永远都是周 - 日 ？？
        dialog.enableClear(enableClear);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowweek)) {
            // A cached array is applied and the dialog is shown at once, which skips the
            // day-by-day enumeration below.
            if (mControlCanSelectTimeCache.containsKey(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek)) {
                Calendar[] calendarArray = mControlCanSelectTimeCache.get(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek);
                L.d("时间选择器找到了之前的数据");
                dialog.setDisabledDays(calendarArray);
                dialog.show(manager, "Datepickerdialog");
                return;
            }
            ArrayList<Calendar> calendars = new ArrayList<>();
            // With no explicit bounds, the range runs from January 1 of the dialog's minimum year
            // to December 31 of its maximum year. Both ends keep the current time of day.
            Calendar minDate = dialog.getMinDate();
            if (minDate == null) {
                minDate = Calendar.getInstance();
                minDate.set(Calendar.YEAR, dialog.getMinYear());
                minDate.set(Calendar.MONTH, 0);
                minDate.set(Calendar.DAY_OF_MONTH, 1);
                // Calendar.set only records fields; these get calls make the calendar recompute
                // its time, so the date arithmetic below starts from the date just set.
                minDate.get(Calendar.YEAR);
                minDate.get(Calendar.MONTH);
                minDate.get(Calendar.DAY_OF_MONTH);
                minDate.get(Calendar.DATE);
            }
            Calendar maxDate = dialog.getMaxDate();
            if (maxDate == null) {
                maxDate = Calendar.getInstance();
                maxDate.set(Calendar.YEAR, dialog.getMaxYear());
                maxDate.set(Calendar.MONTH, 11);
                maxDate.set(Calendar.DAY_OF_MONTH, 31);
                maxDate.get(Calendar.YEAR);
                maxDate.get(Calendar.MONTH);
                maxDate.get(Calendar.DAY_OF_MONTH);
                maxDate.get(Calendar.DATE);
            }
            // Collects one copy per day from the min date through the max date, both ends
            // included. The copy is needed because minDate itself moves forward one day on each
            // pass. One default year yields 365 or 366 entries.
            while (minDate.getTimeInMillis() <= maxDate.getTimeInMillis()) {
                Calendar caldar = Calendar.getInstance();
                caldar.setTime(minDate.getTime());
                calendars.add(caldar);
                minDate.add(Calendar.DATE, 1);
            }
            if (calendars != null && calendars.size() > 0) {
                Iterator<Calendar> iterator = calendars.iterator();
                while(iterator.hasNext()) {
                    Calendar orderCanSelectTime = iterator.next();
                    // Maps Calendar's Sunday-first numbering (1 to 7) onto Monday 1 through Sunday
                    // 7. Wednesday (4) becomes 3, and Sunday (1) becomes 0 and then 7.
                    int value = orderCanSelectTime.get(Calendar.DAY_OF_WEEK) - 1;//周日的数值0-6
                    value = value == 0 ? 7 : value;//周日的数值7(自定义)
                    String str = String.valueOf(value);
                    // Allowed weekdays are removed from the list, so what remains is the set to
                    // disable. The test is a substring match on one digit, so "1,3,5" and "135"
                    // both keep Monday, Wednesday and Friday selectable.
                    if (mControl.mWorkSheetRowAdvanceSetting.allowweek.contains(str)) {
                        iterator.remove();
                    }
                }
                Calendar[] calendarArray = new Calendar[calendars.size()];
                calendars.toArray(calendarArray);
                // Stored under the same key the lookup above uses, so the next call with this
                // control and rule takes the early return.
                mControlCanSelectTimeCache.put(mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowweek, calendarArray);
                dialog.setDisabledDays(calendarArray);
            }
        }
        // Also reached when the control has no weekday rule, which shows the dialog without
        // disabled days.
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Time picker bound to a control's allowtime, a "start-end" range of which only the hours are
     * read, and its timeinterval, a minute step. It disables times in the dialog and also checks
     * the chosen time in the callback before passing it on.
     */
    public static void timePicker(FragmentManager manager, Calendar calendar, boolean is24Hour, boolean secondEnable, final OnTimeSetListener callBack, final WorksheetTemplateControl mControl, Context context) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                // The check runs on each confirmation and reads the control's settings at that
                // moment, not at the time the dialog was built.
                if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null
                        && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {//此时间控件设置了允许的时间范围
                    // A value that does not split into exactly two parts on the dash skips the
                    // snapping and passes the time through unchanged.
                    String[] timeSplit = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
                    if (timeSplit != null && timeSplit.length == 2) {
                        String start = timeSplit[0];
                        String end = timeSplit[1];
                        // Only the text before the first colon counts, so "09:30-18:45" gives the
                        // hour range 9 to 18, with the end hour exclusive.
                        start = start.split(":")[0];
                        end = end.split(":")[0];
                        start = start.trim();
                        end = end.trim();
                        int minCanHour = Integer.parseInt(start);
                        int maxCanHour = Integer.parseInt(end);
                        // An hour outside the range snaps to the nearer bound, with minutes and
                        // seconds reset to zero, and ties go to the start. With 09-18, picking 8
                        // gives 1 against 10 and yields 09:00:00. Picking 20 gives 11 against 2
                        // and yields 17:00:00, the last allowed hour.
                        if (hourOfDay < minCanHour || hourOfDay >= maxCanHour) {//用户选择的时间的小时不在指定时间范围内
                            int minValue = Math.abs(hourOfDay - minCanHour);
                            int maxValue = Math.abs(hourOfDay - maxCanHour);
                            if (minValue <= maxValue) {
                                hourOfDay = minCanHour;
                                minute = 0;
                                second = 0;
                            } else if (minValue > maxValue) {
                                hourOfDay = maxCanHour - 1;
                                minute = 0;
                                second = 0;
                            }
                            // The snapped time is delivered in place of the chosen one.
                            callBack.onTimeSet(hourOfDay, minute, second);
                            return;
                        }
                    }
                }
                // Times inside the range pass through untouched, and so does every time when no
                // allowtime is set, including minutes that are off the interval step.
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        dialog.enableSeconds(secondEnable);

        // Disabled times are built when either allowtime or timeinterval is set. Each works alone:
        // a missing range falls back to the whole day, and a missing step means no step.
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null
                && (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime) || !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval))) {
            String key = mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowtime + mControl.mWorkSheetRowAdvanceSetting.timeinterval;
            if (mControlCanSelectDateTimeHourCache.containsKey(key)) {
                Timepoint[] timepointArray = mControlCanSelectDateTimeHourCache.get(key);
                L.d("时间选择器找到了之前的数据");
                dialog.setDisabledTimes(timepointArray);
                dialog.show(manager, "Datepickerdialog");
                return;
            }
            // One point per hour from 0 to 23; each is expanded into its 60 minutes below.
            ArrayList<Timepoint> hourPoionts = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                hourPoionts.add(new Timepoint(i));
            }
            String[] timeSplit = null;//求出允许时间范围
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {
                timeSplit = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
            }
            // Zero means no step. A non-numeric timeinterval is logged and also leaves the step at
            // zero.
            int interval = 0;//时间间隔
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                try {
                    interval = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.timeinterval);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // These defaults cover the whole day, so with only a timeinterval every hour is in
                // range and only the step applies.
                int minCanHour = 0;
                int maxCanHour = 24;
                if (timeSplit != null && timeSplit.length == 2) {
                    String start = timeSplit[0];
                    String end = timeSplit[1];
                    start = start.split(":")[0];
                    end = end.split(":")[0];
                    start = start.trim();
                    end = end.trim();
                    // Drops one leading zero, so "09" becomes "9" before parsing.
                    if (start.startsWith("0")) {//去掉小时的前导0
                        start = start.substring(1, start.length());
                    }
                    if (end.startsWith("0")) {//去掉小时的前导0
                        end = end.substring(1, end.length());
                    }
                    minCanHour = Integer.parseInt(start);
                    maxCanHour = Integer.parseInt(end);
                }
                if (hourPoionts != null && hourPoionts.size() > 0) {
                    ArrayList<Timepoint> timepoints = new ArrayList<>();
                    for (Timepoint hourPoint : hourPoionts) {
                        for (int j = 0; j < 60; j++) {
                            // Example for "09:00-18:00" with interval 15. Hours 0-8 and 18-23 lose
                            // all 60 minutes (15 × 60 = 900 points). Hours 9-17 each lose the 56
                            // minutes not divisible by 15 (9 × 56 = 504). That disables 1404
                            // points and leaves 09:00, 09:15 and so on up to 17:45. Because the
                            // end hour is exclusive, 18:00 itself is disabled.
                            if (hourPoint.getHour() < minCanHour || hourPoint.getHour() >= maxCanHour) {
                                timepoints.add(new Timepoint(hourPoint.getHour(), j));
                            } else {
                                // With no step, every minute inside the range stays enabled.
                                if (interval != 0) {
                                    if (j % interval != 0) {
                                        timepoints.add(new Timepoint(hourPoint.getHour(), j));
                                    }
                                    continue;
                                }
                            }
                        }
                    }
                    Timepoint[] timepointArray = new Timepoint[timepoints.size()];
                    timepoints.toArray(timepointArray);
                    dialog.setDisabledTimes(timepointArray);
                    // The key is cached only on this path. A parse error in the hours lands in the
                    // catch, which leaves the dialog without disabled times and the key uncached.
                    mControlCanSelectDateTimeHourCache.put(key, timepointArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached with no control or no settings, and after the disabled list is built or fails to
        // build.
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * Date picker with the clear button off; the clear listener is still wired and forwards
     * onClear if the dialog calls it.
     */
    public static void datePicker(FragmentManager manager, Calendar calendar, final DateSetListener callBack) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);//TODO 永远都是周 - 日 ？？
        dialog.enableClear(false);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Caps the selectable range at endCalendar so that no later day can be picked; a null cap
     * leaves the upper end open.
     */
    public static void datePicker(FragmentManager manager, Calendar calendar, Calendar endCalendar, boolean enableClear, final DateSetListener callBack) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);//TODO 永远都是周 - 日 ？？
        dialog.enableClear(enableClear);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        if (endCalendar != null) {
            dialog.setMaxDate(endCalendar);
        }
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Bounds the range below by startCalendar, so days before the start cannot be picked; a null
     * start leaves the lower end open.
     */
    public static void endDatePicker(FragmentManager manager, Calendar startCalendar, Calendar calendar, boolean enableClear, final DateSetListener callBack) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (startCalendar != null) {
            dialog.setMinDate(startCalendar);
        }
        dialog.setFirstDayOfWeek(Calendar.MONDAY);
        dialog.enableClear(enableClear);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Same as the overload above, with the clear button always off.
     */
    public static void endDatePicker(FragmentManager manager, Calendar startCalendar, Calendar calendar, final DateSetListener callBack) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                callBack.onDateSet(year, monthOfYear, dayOfMonth);
            }
        }, calendar);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (startCalendar != null) {
            dialog.setMinDate(startCalendar);
        }
        dialog.setFirstDayOfWeek(Calendar.MONDAY);
        dialog.enableClear(false);
        dialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        dialog.show(manager, "Datepickerdialog");
    }

    /**
     * Plain time picker that starts at calendar's hour and minute; calendar's seconds are not used
     * as a starting value.
     */
    public static void timePicker(FragmentManager manager, Calendar calendar, boolean is24Hour, boolean secondEnable, final OnTimeSetListener callBack) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        dialog.enableSeconds(secondEnable);
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * Lets the caller also turn minute selection off through minuteEnable.
     */
    public static void timePicker(FragmentManager manager, Calendar calendar, boolean is24Hour, boolean secondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        dialog.enableSeconds(secondEnable);
        dialog.enableMinutes(minuteEnable);
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * The endCalendar cap applies only when it falls on the same date as calendar. On any other
     * date the whole day stays open, because the limit is a time of day and not a full timestamp.
     */
    public static void timePicker(FragmentManager manager, Calendar calendar, Calendar endCalendar, boolean is24Hour, boolean secondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        dialog.enableSeconds(secondEnable);
        dialog.enableMinutes(minuteEnable);

        if (endCalendar != null) {
            boolean isSameDay = isSameDay(endCalendar, calendar);
            if (isSameDay) {
                dialog.setMaxTime(endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), endCalendar.get(Calendar.SECOND));
            }
        }
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * Mirror of the capped picker. A start of 14:30 on the same date as calendar makes everything
     * before 14:30:00 unselectable, while a start on any other date leaves the full day open.
     */
    public static void endTimePicker(FragmentManager manager, Calendar startCalendar, Calendar calendar, boolean is24Hour, boolean secondEnable, final OnTimeSetListener callBack) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        if (startCalendar != null) {
            boolean isSameDay = isSameDay(startCalendar, calendar);
            if (isSameDay) {
                dialog.setMinTime(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), startCalendar.get(Calendar.SECOND));
            }
        }
        dialog.enableSeconds(secondEnable);
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * Adds minuteEnable to the overload above; the same-date minimum works the same way.
     */
    public static void endTimePicker(FragmentManager manager, Calendar startCalendar, Calendar calendar, boolean is24Hour, boolean secondEnable, boolean minuteEnable, final OnTimeSetListener callBack) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        dialog.setVersion(TimePickerDialog.Version.VERSION_2);
        if (startCalendar != null) {
            boolean isSameDay = isSameDay(startCalendar, calendar);
            if (isSameDay) {
                dialog.setMinTime(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), startCalendar.get(Calendar.SECOND));
            }
        }
        dialog.enableSeconds(secondEnable);
        dialog.enableMinutes(minuteEnable);
        dialog.show(manager, "TimePickerDialog");
    }

    /**
     * Receives the final hour, minute and second, after any snapping done by the control-aware
     * picker.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute, int second);
    }

    /**
     * onDateSet gets the values as the dialog reports them. onClear fires when the user clears the
     * selection in a dialog that shows the clear button.
     */
    public interface DateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
        void onClear();
    }

    /**
     * Compares only the year, month and day fields, so two times on the same date match; each
     * calendar's own fields decide, and a null argument throws NullPointerException.
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) && date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH));
    }
}
