/*
 * Turns worksheet records into data for a calendar view. getCalendarSchemeMap builds one
 * com.haibin.calendarview.Calendar per day, keyed by its toString, and merges the schemes of
 * records that fall on the same day. getRecordByCalendarView keeps the records whose date or span
 * covers a chosen day, and getCalendarSchedulingCardTimeStr formats a record's time text. All
 * three read the control ids to use (begindate, enddate, colorid, unweekday) from the view's
 * mWorkSheetViewAdvanceSetting, and parse control values with the pattern "yyyy-MM-dd HH:mm". The
 * map builder and the day filter adjust a span the same way: when a type-16 start and a type-15
 * end share a day, or the end precedes the start, the end becomes start plus one hour.
 */
package com.lorbedor.presentation.util.worksheet;
import android.graphics.Color;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.CalendarViewObjExtras;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkSheetControlUtils {

    /**
     * Returns an empty map when the view is null or has no advance setting. Otherwise the branch
     * is chosen by which of the begindate and enddate ids are non-empty. Each branch wraps its
     * whole record loop in one try, so an exception on one record stops the records after it, but
     * the map keeps every entry added before that.
     */
    public static Map<String, com.haibin.calendarview.Calendar> getCalendarSchemeMap(ArrayList<WorksheetRecordListEntity> recordListEntities, WorkSheetView workSheetView, boolean isMonthView) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (workSheetView == null || !workSheetView.hasWorkSheetAdvanceSetting()) {
            return map;
        }
        boolean beginnull = TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.begindate);
        boolean endnull = TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.enddate);
        // Both ids are set, so each record may span several days.
        if(!beginnull && !endnull){
            //开始&结束日期
            try {
                if (recordListEntities != null && recordListEntities.size() > 0) {
                    for (WorksheetRecordListEntity entity : recordListEntities) {
                        if (entity.mAllControls != null) {
                            WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                            WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                            // No null check here, unlike the single-date branches, because
                            // addTwoTimeSchemeByControls handles missing controls itself and falls
                            // back to a one-day entry.
                            addTwoTimeSchemeByControls(startControl, endControl, map, isMonthView, workSheetView, entity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(!beginnull){
            //开始日期
            if (recordListEntities != null && recordListEntities.size() > 0) {
                try {
                    for (WorksheetRecordListEntity entity : recordListEntities) {
                        if (entity.mAllControls != null) {
                            WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                            if (startControl!=null) {
                                // Passing false leaves isDateDuration decided by the view setting
                                // alone.
                                addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            try{
                if(!endnull){
                    //结束日期
                    if(recordListEntities != null && recordListEntities.size() > 0){
                        for(WorksheetRecordListEntity entity : recordListEntities){
                            if(entity.mAllControls!=null){
                                // Despite the variable name, this is the control found by the
                                // enddate id; a record is then placed on its end day.
                                WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                                if(startControl!=null){
                                    addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, false);
                                }
                            }
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Expands one record into one scheme per day from its start day to its end day, both
     * inclusive. It does this only when both values are non-empty; otherwise it may fall back to a
     * single-day entry.
     */
    private static void addTwoTimeSchemeByControls(WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, Map<String, com.haibin.calendarview.Calendar> map, boolean isMonthView, WorkSheetView workSheetView, WorksheetRecordListEntity entity) {
        if (startControl != null && !TextUtils.isEmpty(startControl.value) &&
                endControl != null && !TextUtils.isEmpty(endControl.value)) {
            java.util.Calendar startTimeCalendar = java.util.Calendar.getInstance();
            Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
            startTimeCalendar.setTime(startDate);

            java.util.Calendar endTimeCalendar = java.util.Calendar.getInstance();
            Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
            endTimeCalendar.setTime(endDate);

            //开始结束是同一天且是dateTime的情况 默认给结束时间加一小时
            if(startControl.mType==16 && endControl.mType==15 && DateUtil.isSameDay(startDate, endDate)){
                // Example: start 09:30 and end on the same day with types 16 and 15 gives an end
                // of 10:30, so the span stays one day.
                endTimeCalendar.setTime(startTimeCalendar.getTime());
                endTimeCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
            }
            //开始日期在结束日期之后的情况
            if(startTimeCalendar.getTimeInMillis()-endTimeCalendar.getTimeInMillis()>0){
                // An end earlier than the start is replaced by start plus one hour. Example: start
                // 23:30 gives an end of 00:30 the next day, so the span becomes two days after
                // truncation.
                endTimeCalendar.setTime(startTimeCalendar.getTime());
                endTimeCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
            }

            //设置日期为00:00
            startTimeCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            // Both calendars are cut back to midnight so that their millisecond difference is a
            // whole number of days.
            startTimeCalendar.set(java.util.Calendar.MILLISECOND, 0);
            startTimeCalendar.set(java.util.Calendar.MINUTE, 0);

            endTimeCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            endTimeCalendar.set(java.util.Calendar.MILLISECOND, 0);
            endTimeCalendar.set(java.util.Calendar.MINUTE, 0);

            //相差的天数
            long differDays = Math.abs(startTimeCalendar.getTimeInMillis() - endTimeCalendar.getTimeInMillis()) / (24 * 3600 * 1000);
            // The chosen calendar is mutated in place as the cursor for the loop.
            java.util.Calendar pollStartCalendar = startTimeCalendar.getTimeInMillis()<=endTimeCalendar.getTimeInMillis()?startTimeCalendar : endTimeCalendar;
            // The cursor steps back one day because the loop adds a day before reading, so the
            // first pass lands on the start day.
            pollStartCalendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
            // Index of the day that also gets the title. It moves forward while the leading days
            // of the span fall on excluded weekdays, so the label also shows on the first day that
            // is not excluded.
            int startDayIndex = 0;
            for (int i = 0; i < differDays+1; i++) {
                pollStartCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                int year = pollStartCalendar.get(java.util.Calendar.YEAR);
                int month = pollStartCalendar.get(java.util.Calendar.MONTH) + 1;
                int day = pollStartCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                // Color, light flag and title depend only on the entity and the view, so every
                // iteration yields the same values. getTitleFromControl also rewrites
                // entity.formatTitle on each pass.
                int color = getColorFromControlAndView(entity, workSheetView);
                boolean isColorLight = isCalendarLightColor(entity, workSheetView);
                String title = getTitleFromControl(entity);
                boolean isDateDuration = workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave();
                // The last day is marked as the end of the span. allDays is the span length, and
                // i+1 below gives a 1-based day index.
                boolean isDurationEnd = i==differDays;
                long allDays = differDays+1;

                //避开排除的星期应该显示几号的事件
                if(startDayIndex == i){
                    // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Subtracting 1 and mapping 0 to 7
                    // gives Monday=1 to Sunday=7, which is then matched as a digit inside
                    // unweekday. Example: unweekday "67" and a span starting on Saturday: i=0 is
                    // excluded (6), so startDayIndex becomes 1; i=1 is Sunday (7), so it becomes
                    // 2; Monday at i=2 shows the title.
                    int week = pollStartCalendar.get(java.util.Calendar.DAY_OF_WEEK)-1;
                    if(week==0){
                        week = 7;
                    }
                    //排除的星期
                    if(workSheetView!=null && workSheetView.mWorkSheetViewAdvanceSetting!=null
                            && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.unweekday)
                            && workSheetView.mWorkSheetViewAdvanceSetting.unweekday.contains(String.valueOf(week))){
                        startDayIndex++;
                    }
                }
                // showTitle is true on the first day and on the first non-excluded day.
                com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(year, month, day, title, isMonthView, color, i == 0 || startDayIndex == i, isDateDuration, isDurationEnd, allDays, entity, isColorLight, i+1);
                // When a day already has an entry, that entry keeps its object and gains the new
                // schemes, so several records share one day cell. The remove followed by put
                // stores the same object under the same key.
                if (map.containsKey(schemeCalendar.toString())) {
                    com.haibin.calendarview.Calendar localCalendar = map.get(schemeCalendar.toString());
                    localCalendar.getSchemes().addAll(schemeCalendar.getSchemes());
                    map.remove(schemeCalendar.toString());
                    map.put(schemeCalendar.toString(), localCalendar);
                } else {
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
        } else if (endControl == null || (TextUtils.isEmpty(endControl.value) && startControl!=null && !TextUtils.isEmpty(startControl.value))){
            // Reached when the end control is absent, or when its value is empty and the start has
            // a value. The result is a one-day entry with isOnlyHaveStart true, so it is not drawn
            // as a duration. When the start is empty but the end has a value, nothing is added.
            addOneTimeSchemeByControl(startControl, map, isMonthView, workSheetView, entity, true);
        }
    }

    /**
     * Stores the formatted title on entity.formatTitle before the fallback is applied. The entity
     * can therefore keep an empty title while the caller receives the "unnamed" string resource.
     */
    private static String getTitleFromControl(WorksheetRecordListEntity entity) {
        String formatTitle = formatControlTitleValue(entity.getTitleControl(), LorbedorApp.getInstance());
        entity.formatTitle = formatTitle;
        if (TextUtils.isEmpty(formatTitle)) {
            formatTitle = ResUtil.getStringRes(R.string.unnamed);
        }
        return formatTitle;
    }

    /**
     * Adds a single-day scheme on the control's date: title shown, span length 1, day index 1, and
     * marked as the end of the span. Exceptions are caught here, so a bad value skips only this
     * record and the caller's loop continues.
     */
    private static void addOneTimeSchemeByControl(WorksheetTemplateControl startControl, Map<String, com.haibin.calendarview.Calendar> map, boolean isMonthView, WorkSheetView workSheetView, WorksheetRecordListEntity entity, boolean isOnlyHaveStart) {
        String title;
        if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
            try {
                java.util.Calendar timeCalendar = java.util.Calendar.getInstance();
                Date date = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                timeCalendar.setTime(date);

                int year = timeCalendar.get(java.util.Calendar.YEAR);
                int month = timeCalendar.get(java.util.Calendar.MONTH) + 1;
                int day = timeCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                int color = getColorFromControlAndView(entity, workSheetView);
                boolean isColorLight = isCalendarLightColor(entity, workSheetView);
                title = getTitleFromControl(entity);

                // The day is flagged as a duration only when the view has both dates and the
                // caller did not say that only the start exists.
                com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(year, month, day, title, isMonthView, color, true, workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave() && !isOnlyHaveStart, true, 1, entity, isColorLight, 1);
                if (map.containsKey(schemeCalendar.toString())) {
                    com.haibin.calendarview.Calendar localCalendar = map.get(schemeCalendar.toString());
                    localCalendar.getSchemes().addAll(schemeCalendar.getSchemes());
                    map.remove(schemeCalendar.toString());
                    map.put(schemeCalendar.toString(), localCalendar);
                } else {
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the control whose id is colorid, gets its option list from getOptionSelectIndexBinary,
     * sorts it by SelectOptionValue's natural order, and uses the first item's mColor. Example:
     * with no such control, no options, an empty result or an empty mColor, it returns the
     * worksheet_calendar_default color resource. A malformed mColor makes Color.parseColor throw,
     * and the caller's catch receives it.
     */
    private static int getColorFromControlAndView(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        String splitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        WorksheetTemplateControl radioControl = getControlById(entity.mAllControls, splitRadioId);
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (radioControl != null && radioControl.mOptions != null && radioControl.mOptions.size() > 0) {
            mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(radioControl.mOptions, radioControl);
            Collections.sort(mValues);
        }
        return mValues != null && mValues.size() > 0 ? (!TextUtils.isEmpty(mValues.get(0).mColor) ? Color.parseColor(mValues.get(0).mColor) : ResUtil.getColorRes(R.color.worksheet_calendar_default)) : ResUtil.getColorRes(R.color.worksheet_calendar_default);
    }

    /**
     * Repeats the option selection in getColorFromControlAndView, so the light flag describes the
     * same option whose color is drawn; both must change together. It returns false whenever no
     * option color is found.
     */
    private static boolean isCalendarLightColor(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        String splitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        WorksheetTemplateControl radioControl = getControlById(entity.mAllControls, splitRadioId);
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (radioControl != null && radioControl.mOptions != null && radioControl.mOptions.size() > 0) {
            mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(radioControl.mOptions, radioControl);
            Collections.sort(mValues);
        }
        return mValues != null && mValues.size() > 0 ? (!TextUtils.isEmpty(mValues.get(0).mColor) ? isLightColor(mValues.get(0).mColor): false) : false;
    }

    /**
     * Builds the library calendar for one day. The day text is set only when showTitle is true.
     * Month view gets a fully filled scheme; other views get an empty Scheme, so the day still
     * carries one scheme that the merge in the callers can append to.
     */
    private static com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String text, boolean isMonthView, int color, boolean showTitle, boolean isDateDuration, boolean isDurationEnd, long allDays, WorksheetRecordListEntity entity, boolean isColorLight, int currentDayIndex) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (showTitle) {
            calendar.setScheme(text);
        }
        if (isMonthView) {
            com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
            scheme.setShcemeColor(color);
            if (showTitle) {
                scheme.setScheme(text);
            }
            CalendarViewObjExtras extras = new CalendarViewObjExtras(isDateDuration, isDurationEnd, allDays, currentDayIndex);
            // Duration flags, span length and day index travel as JSON in the scheme's obj, so
            // they must stay serializable by Gson.
            scheme.setObj(new Gson().toJson(extras));
            scheme.setIsColorLight(isColorLight);
            scheme.mRowId = entity.mRowId;
            scheme.mRowName = text;
            // The whole entity is serialized once per day, so a span of n days stores n copies of
            // the record's JSON.
            scheme.entityJson = new Gson().toJson(entity);
            calendar.addScheme(scheme);
        } else {
            calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        }
        return calendar;
    }

    /**
     * Returns the records shown for the selected date. workSheetView and date are dereferenced
     * without checks, so both must be non-null. The mode is chosen by the setting's
     * isBeginAndEndAllHave, isBeginOnly and isEndOnly helpers rather than by checking the id
     * strings directly. The result is empty when entities is null or empty or the view has no
     * advance setting.
     */
    public static ArrayList<WorksheetRecordListEntity> getRecordByCalendarView(ArrayList<WorksheetRecordListEntity> entities, WorkSheetView workSheetView, Date date) {
        java.util.Calendar selectedCalendar = java.util.Calendar.getInstance();
        selectedCalendar.setTime(date);

        ArrayList<WorksheetRecordListEntity> resultEntities = new ArrayList<>();
        if (entities != null && entities.size() > 0 && workSheetView.hasWorkSheetAdvanceSetting()) {
            if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                        WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                        // A record missing either value is matched on the one it has. When the
                        // start is empty, endControl is passed even if it is also missing, and
                        // addEntityOneControl ignores it.
                        if (startControl == null || TextUtils.isEmpty(startControl.value) || endControl == null || TextUtils.isEmpty(endControl.value)) {
                            //只有一个日期时按该日期显示
                            if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                                if (endControl == null || TextUtils.isEmpty(endControl.value)) {
                                    addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                                }
                            } else {
                                addEntityOneControl(resultEntities, entity, endControl, selectedCalendar);
                            }
                        } else {
                            addEntityTwoDateControl(resultEntities, entity, startControl, endControl, selectedCalendar);
                        }
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                        if (startControl != null) {
                            addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                        }
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isEndOnly()) {
                for (WorksheetRecordListEntity entity : entities) {
                    if (entity.mAllControls != null) {
                        // Looked up by the enddate id, so in end-only mode a record matches on its
                        // end day.
                        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                        if (startControl != null) {
                            addEntityOneControl(resultEntities, entity, startControl, selectedCalendar);
                        }
                    }
                }
            }
        }
        return resultEntities;
    }

    /**
     * Matches on calendar day only, so the time of day in the value is ignored. A null or empty
     * control adds nothing.
     */
    private static void addEntityOneControl(ArrayList<WorksheetRecordListEntity> resultEntities, WorksheetRecordListEntity entity, WorksheetTemplateControl control, java.util.Calendar selectedCalendar) {
        if (control != null && !TextUtils.isEmpty(control.value)) {
            Date controlDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
            java.util.Calendar controlCalendar = java.util.Calendar.getInstance();
            controlCalendar.setTime(controlDate);
            if (DateUtil.isSameDay(selectedCalendar, controlCalendar)) {
                resultEntities.add(entity);
            }
        }
    }

    /**
     * Adjusts the span as addTwoTimeSchemeByControls does, then tests whether the selected instant
     * lies in the window [start day 00:00, day after end 00:00], bounds included. Example: start
     * day 3 10:00 and end day 5 08:00 gives the window day 3 00:00 to day 6 00:00, so a selection
     * on day 5 at 18:00 matches.
     */
    private static void addEntityTwoDateControl(ArrayList<WorksheetRecordListEntity> resultEntities, WorksheetRecordListEntity entity, WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, java.util.Calendar selectedCalendar) {
        Date controlDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
        java.util.Calendar controlCalendar = java.util.Calendar.getInstance();
        controlCalendar.setTime(controlDate);

        Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        endCalendar.setTime(endDate);

        //开始结束是同一天且是dateTime的情况 默认给结束时间加一小时
        if(startControl.mType== 16 && endControl.mType==15 && DateUtil.isSameDay(controlDate, endDate)){
            endCalendar.setTime(controlCalendar.getTime());
            endCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
        }
        //开始日期在结束日期之后的情况
        if(controlCalendar.getTimeInMillis()-endCalendar.getTimeInMillis()>0){
            endCalendar.setTime(controlCalendar.getTime());
            endCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
        }

        controlCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        controlCalendar.set(java.util.Calendar.MINUTE, 0);
        controlCalendar.set(java.util.Calendar.MILLISECOND, 0);

        // With a lenient Calendar, HOUR_OF_DAY 24 rolls over to midnight at the start of the next
        // day.
        endCalendar.set(java.util.Calendar.HOUR_OF_DAY, 24);
        endCalendar.set(java.util.Calendar.MINUTE, 0);
        endCalendar.set(java.util.Calendar.MILLISECOND, 0);

        // The comparison uses the selected calendar's full time, including its time of day.
        long select = selectedCalendar.getTimeInMillis();
        long start = controlCalendar.getTimeInMillis();
        long end = endCalendar.getTimeInMillis();
        if (select >= start && select <= end) {
            resultEntities.add(entity);
        }
    }

    /**
     * Builds the time text for a record card; it returns "" when the view or its setting is null
     * or no date value is found. Only the start control's mType picks the pattern for both ends.
     * Example: start and end on the same day, 09:00 to 10:30, with a type other than 15 gives
     * "yyyy年MM月dd日 09:00 - 10:30".
     */
    public static String getCalendarSchedulingCardTimeStr(WorksheetRecordListEntity entity, WorkSheetView workSheetView) {
        StringBuilder sb = new StringBuilder();
        if(workSheetView!=null && workSheetView.mWorkSheetViewAdvanceSetting!=null){
            if(workSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()){
                WorksheetTemplateControl startControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.begindate);
                WorksheetTemplateControl endControl = getControlById(entity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.enddate);
                // When only one value is present, the card shows that single time. The start is
                // preferred when both controls exist but one is empty.
                if (startControl == null || endControl == null || TextUtils.isEmpty(startControl.value) || TextUtils.isEmpty(endControl.value)) {
                    if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
                        getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.begindate, sb);
                    } else if(endControl!=null && !TextUtils.isEmpty(endControl.value)){
                        getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.enddate, sb);
                    }
                } else {
                    String startStr ="";
                    String endStr = "";
                    Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                    Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
                    if(DateUtil.isSameYear(startDate, endDate)){
                        // Same day: type 15 shows only the start date with no end part; other
                        // types add the end time.
                        if(DateUtil.isSameDay(startDate, endDate)){
                            startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                            endStr = startControl.mType==15 ? "" : DateUtil.getStr(endDate, "HH:mm");
                        } else {
                            // Same year but different days: the end drops its year.
                            startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                            endStr = startControl.mType==15 ? DateUtil.getStr(endDate, "MM月dd日") : DateUtil.getStr(endDate, "MM月dd日 HH:mm");
                        }
                    } else {
                        // Different years: both ends show the full year.
                        startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
                        endStr = startControl.mType==15 ? DateUtil.getStr(endDate, "yyyy年MM月dd") : DateUtil.getStr(endDate, "yyyy年MM月dd日 HH:mm");
                    }
                    if(!TextUtils.isEmpty(startStr)) {
                        sb.append(startStr);
                    }
                    // The " - " separator is added only when there is end text, so a same-day
                    // type-15 span shows just its start.
                    if(!TextUtils.isEmpty(endStr)) {
                        sb.append(" - ").append(endStr);
                    }
                }
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
                getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.begindate, sb);
            } else if (workSheetView.mWorkSheetViewAdvanceSetting.isEndOnly()) {
                getOneTimeStr(entity, workSheetView.mWorkSheetViewAdvanceSetting.enddate, sb);
            }
        }
        return sb.toString();
    }

    /**
     * Appends the formatted value of the control with the given id, whichever date id is passed
     * in. The format is date only for type 15 and date with time otherwise. Nothing is appended
     * when the control is missing or its value is empty.
     */
    private static void getOneTimeStr(WorksheetRecordListEntity entity, String begindate, StringBuilder sb) {
        WorksheetTemplateControl startControl = getControlById(entity.mAllControls, begindate);
        if (startControl != null && !TextUtils.isEmpty(startControl.value)) {
            Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
            String startStr = startControl.mType==15 ? DateUtil.getStr(startDate, "yyyy年MM月dd") : DateUtil.getStr(startDate, "yyyy年MM月dd日 HH:mm");
            sb.append(startStr);
        }
    }
}
