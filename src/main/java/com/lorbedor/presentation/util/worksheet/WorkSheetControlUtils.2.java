/*
 * Turns worksheet and task control values into display text and option lists, and builds the
 * built-in system controls and view objects; the values arrive as plain strings, JSON arrays or
 * bit strings. getStringBuilder is the main path: it filters a list of raw values, then formats
 * each one by the control's source type. Along the way it reuses the option decoder, and
 * handleDuration with differentDays for ranges, and it joins entries with the separator from
 * appendDot. The create* factories supply the fixed-id system controls that addSystemControls
 * appends when absent, and getControlById and getSystemNameById look controls up by id. Every
 * method is static and no state is shared; visible text comes from string resources through
 * ResUtil.
 */
package com.lorbedor.presentation.util.worksheet;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WorkSheetControlUtils {
    /**
     * Decodes a task control's stored value into the matching options, in the order of the options
     * list. A null control or an empty value gives an empty list. Otherwise options and every
     * option key must be non-null.
     */
    public static List<SelectOptionValue> getTaskOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (taskCustomControl != null) {
            String value = taskCustomControl.value;
            if (!TextUtils.isEmpty(value)) {
                // For types 9 and 11 the value is a single option key and is compared whole; each
                // option whose key equals it is added.
                if (taskCustomControl.type == 9 || taskCustomControl.type == 11) {
                    for (TaskControlOption taskControlOption : options) {
                        if (taskControlOption.key.equals(value)) {
                            SelectOptionValue selectOptionValue = new SelectOptionValue();
                            selectOptionValue.mIndex = taskControlOption.index;
                            selectOptionValue.mValue = taskControlOption.value;
                            selectOptionValue.mColor = taskControlOption.color;
                            mValues.add(selectOptionValue);
                        }
                    }
                } else {
                    // 值中每个为 1 的位对应一个选项 key（该位为 1，其后各位为 0）
                    ArrayList<String> keys = new ArrayList<>();
                    // Example: value "101" has a 1 at index 0, giving key "1"+"01"→"100", and a 1
                    // at index 2, giving key "1". Each key keeps its length, so the position of
                    // the bit is preserved.
                    for (int i = 0; i < value.length(); i++) {
                        String string = String.valueOf(value.charAt(i));
                        // Every character must be a decimal digit or parseInt throws
                        // NumberFormatException; digits other than 1 are skipped.
                        if (Integer.parseInt(string) == 1) {
                            keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                        }
                    }
                    // Options are the outer loop, so results follow option order rather than bit
                    // order.
                    for (TaskControlOption taskControlOption : options) {
                        for (String key : keys) {
                            if (taskControlOption.key.equals(key)) {
                                SelectOptionValue selectOptionValue = new SelectOptionValue();
                                selectOptionValue.mIndex = taskControlOption.index;
                                selectOptionValue.mValue = taskControlOption.value;
                                selectOptionValue.mColor = taskControlOption.color;
                                mValues.add(selectOptionValue);
                            }
                        }
                    }
                }
            }
        }
        return mValues;
    }
    /**
     * Builds the duration label for a date range whose value is a JSON array of a start and an end
     * string, both read as "yyyy-MM-dd HH:mm:ss". Types 17 and 18 choose a day count or a
     * day/hour/minute breakdown. Any other type returns the empty string.
     */
    public static String handleDuration(WorksheetTemplateControl customControl) {
        String mPeriodTime = "";
        Gson gson = new Gson();
        ArrayList<String> dateTimeSolts = gson.fromJson(customControl.value, new TypeToken<List<String>>() {
        }.getType());
        // An empty array, a pair of empty strings, or an empty start or end falls through to the
        // "— —" placeholder.
        if (dateTimeSolts != null && !"[]".equals(customControl.value) && !"[\"\",\"\"]".equals(customControl.value) && !TextUtils.isEmpty(dateTimeSolts.get(0)) && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
            Date mDateStart = DateUtil.getDate(dateTimeSolts.get(0), "yyyy-MM-dd HH:mm:ss");
            Date mDateEnd = DateUtil.getDate(dateTimeSolts.get(1), "yyyy-MM-dd HH:mm:ss");
            if (customControl.mType == 17) {
                // The day count is inclusive of both ends, as computed by differentDays.
                mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, differentDays(mDateStart, mDateEnd));
            } else if (customControl.mType == 18) {
                long disTime = (mDateEnd.getTime() - mDateStart.getTime());
                // Example: a difference of 90,061,000 ms is 1 day (86,400,000), 1 hour (3,600,000)
                // and 1 minute (60,000); the remaining 1,000 ms is dropped by integer division.
                int day = (int) (disTime / (24 * 3600 * 1000));
                int hour = (int) (disTime % (24 * 3600 * 1000) / (3600 * 1000));
                int min = (int) (disTime % (3600 * 1000) / (60 * 1000));
                // A span under one minute, including a zero span, is shown as 0 minutes so the
                // label is never blank.
                if (day == 0 && hour == 0 && min == 0) {
                    mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0));
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Zero parts are left out, so 2 days and 0 hours with 5 minutes shows only
                    // days and minutes.
                    if (day != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_day, day));
                    }
                    if (hour != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_hour, hour));
                    }
                    if (min != 0) {
                        sb.append(ResUtil.getStringRes(R.string.d_minute, min));
                    }
                    mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, sb.toString());
                }
            }
        } else {
            mPeriodTime = ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —");
        }
        return mPeriodTime;
    }
    /**
     * Counts calendar days from date1 to date2, counting both ends. Each date is offset from local
     * midnight at the start of 1970 in the default time zone, then divided by the length of a day.
     * Example: a start on day 1 at 10:00 and an end on day 3 at 09:00 give 3 - 1 + 1 = 3. Equal
     * dates give 1.
     */
    public static int differentDays(Date date1, Date date2) {
        // Only the fields set below are reset, so the calendar holds local midnight at the epoch
        // and day boundaries follow local time rather than UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time1 = date1.getTime() - calendar.getTimeInMillis();
        long time2 = date2.getTime() - calendar.getTimeInMillis();
        int day1 = (int) (time1 / (3600 * 24 * 1000));
        int day2 = (int) (time2 / (3600 * 24 * 1000));
        return day2 - day1 + 1;
    }
    /**
     * Formats a list of raw values from one source control into a single line, with the entries
     * separated by "、". The formatting rule depends on mSourceControlType, and some types read
     * mOptions, mEnumDefault or mEnumDefault2 as well. The caller's list is changed in place by
     * the filtering step.
     */
    @NonNull
    public static StringBuilder getStringBuilder(WorksheetTemplateControl customControl, ArrayList<String> mList) {
        StringBuilder sb;
        Gson mGson = new Gson();
        sb = new StringBuilder();
        // Removes empty strings, "[]" and a pair of empty strings before formatting. appendDot
        // checks the final size, so no separator follows the last remaining entry.
        for (Iterator<String> iterator = mList.iterator(); iterator.hasNext(); ) {
            String value = iterator.next();
            if (TextUtils.isEmpty(value) || value.equals("[]") || value.equals("[\"\",\"\"]")) {
                iterator.remove();
            }
            // For type 28 a value of "0" counts as no value and is dropped too.
            if (customControl.mSourceControlType == 28 && value.equals("0")) {
                iterator.remove();
            }
        }
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (customControl.mSourceControlType == 9 || customControl.mSourceControlType == 10 || customControl.mSourceControlType == 11) {
                    // Each entry is wrapped in a control of the source type that shares the
                    // parent's option list, so it can be decoded into selected options.
                    ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.mOptions, getSourceControl(customControl, mList.get(i)));
                    StringBuilder values = new StringBuilder();
                    // Sorting relies on SelectOptionValue's natural ordering, and the option texts
                    // are then joined with spaces.
                    Collections.sort(mValues);
                    for (int j = 0; j < mValues.size(); j++) {
                        if (j == mValues.size() - 1) {
                            values.append(mValues.get(j).mValue);
                        } else {
                            values.append(mValues.get(j).mValue).append(" ");
                        }
                    }
                    sb.append(values.toString());
                    appendDot(mList, sb, i);
                } else if (customControl.mSourceControlType == 28) {
                    if (!TextUtils.isEmpty(mList.get(i))) {
                        String result = mList.get(i);
                        // A stored value such as "4.0" becomes "4" for parseInt. Other decimals or
                        // non-numeric text make parseInt throw.
                        if (result.contains(".0")) {
                            result = result.replace(".0", "");
                        }
                        // mEnumDefault 1 uses the star label and 2 the slider label. Other values
                        // append no text, but the separator is still added.
                        if (customControl.mEnumDefault == 1) {
                            sb.append(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(result)));
                        } else if (customControl.mEnumDefault == 2) {
                            sb.append(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(result)));
                        }
                    }
                    appendDot(mList, sb, i);
                } else if (customControl.mSourceControlType == 26) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !mList.get(i).equals("[]")) {
                        ArrayList<Contact> datalist = new ArrayList<>();
                        datalist = mGson.fromJson(mList.get(i), new TypeToken<List<Contact>>() {
                        }.getType());
                        // Type 26 entries are JSON arrays of Contact, and their full names are
                        // joined with spaces.
                        for (int i1 = 0; i1 < datalist.size(); i1++) {
                            if (i1 == datalist.size() - 1) {
                                sb.append(datalist.get(i1).fullName);
                            } else {
                                sb.append(datalist.get(i1).fullName).append(" ");
                            }
                        }
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType == 27) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !mList.get(i).equals("[]")) {
                        ArrayList<SelectDepartment> mSelectDepartment =
                                mGson.fromJson(mList.get(i), new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                        // Only the first department of each entry is shown. An empty name shows
                        // the deleted-department text.
                        if (TextUtils.isEmpty(mSelectDepartment.get(0).departmentName)) {
                            sb.append(ResUtil.getStringRes(R.string.department_deleted));
                        } else {
                            sb.append(mSelectDepartment.get(0).departmentName).append(" ");
                        }
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType == 15 || customControl.mSourceControlType == 16) {
                    if (!TextUtils.isEmpty(mList.get(i)) && !"[]".equals(mList.get(i))) {
                        // Type 15 entries are read as dates only and type 16 entries with time,
                        // and they are shown with slashes and, for 16, without seconds.
                        Date date = DateUtil.getDateFromAPI(mList.get(i), customControl.mSourceControlType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss");
                        String time = DateUtil.getStr(date, customControl.mSourceControlType == 15 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        sb.append(time);
                        appendDot(mList, sb, i);
                    }
                } else if (customControl.mSourceControlType != 17 && customControl.mSourceControlType != 18) {
                    if (customControl.mSourceControlType == 14) {
                        ArrayList<TaskpreviewImagesModel> attachments = new ArrayList<>();
                        attachments.clear();
                        for (int j = 0; j < mList.size(); j++) {
                            if (TextUtils.isEmpty(mList.get(j)) || mList.get(j).equals("[]")) {
                                continue;
                            }
                            ArrayList<TaskpreviewImagesModel> tempAttachments =
                                    mGson.fromJson(mList.get(i), new TypeToken<List<TaskpreviewImagesModel>>() {
                                    }.getType());
                            if (tempAttachments != null) {
                                attachments.addAll(tempAttachments);
                            }
                        }
                        if (attachments.size() == 0) {
                            sb.append("");
                        } else if (attachments.size() > 0) {
                            // Any non-empty result shows the file name of the first attachment
                            // parsed.
                            sb.append(attachments.get(0).getFileName());
                            appendDot(mList, sb, i);
                        } else if (attachments.size() > 1) {
                            sb.append(ResUtil.getStringRes(R.string.x_file, attachments.size()));
                            appendDot(mList, sb, i);
                        }
                    } else if (customControl.mSourceControlType == 21) {
                        ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
                        for (int j = 0; j < mList.size(); j++) {
                            if (TextUtils.isEmpty(mList.get(j)) || mList.get(j).equals("[]")) {
                                continue;
                            }
                            ArrayList<RelevanceControl> tempRelevanceControls =
                                    mGson.fromJson(mList.get(i), new TypeToken<List<RelevanceControl>>() {
                                    }.getType());
                            if (tempRelevanceControls != null) {
                                relevanceControls.addAll(tempRelevanceControls);
                            }
                        }
                        if (relevanceControls.size() == 0) {
                            sb.append("");
                        } else if (relevanceControls.size() > 0) {
                            // Any non-empty result shows the name of the first linked record
                            // parsed.
                            sb.append(relevanceControls.get(0).name);
                            appendDot(mList, sb, i);
                        } else if (relevanceControls.size() > 1) {
                            sb.append(ResUtil.getStringRes(R.string.relevance_row_num, relevanceControls.size()));
                            appendDot(mList, sb, i);
                        }
                    } else {
                        // Types without a rule show the raw text. A separator follows only
                        // non-empty entries.
                        sb.append(mList.get(i));
                        if (!TextUtils.isEmpty(mList.get(i))) {
                            appendDot(mList, sb, i);
                        }
                    }
                } else {
                    // Types 17 and 18 hold a JSON array of a start and an end. Type 17 is read and
                    // shown as dates only, type 18 with hours and minutes.
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    ArrayList<String> dateTimeSolts = mGson.fromJson(mList.get(i), type);
                    Date mDateStart = new Date();
                    Date mDateEnd = new Date();
                    // A missing or empty side is shown as "-", for example "2024/…" is never
                    // guessed for an absent end.
                    String startTime = "-";
                    String endTime = "-";
                    if (dateTimeSolts != null && !dateTimeSolts.isEmpty()) {
                        if (!TextUtils.isEmpty(dateTimeSolts.get(0))) {
                            mDateStart = DateUtil.getDateFromAPI(dateTimeSolts.get(0), customControl.mSourceControlType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            startTime = DateUtil.getStr(mDateStart, customControl.mSourceControlType == 17 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        }
                        if (dateTimeSolts.size() > 1 && !TextUtils.isEmpty(dateTimeSolts.get(1))) {
                            mDateEnd = DateUtil.getDateFromAPI(dateTimeSolts.get(1), customControl.mSourceControlType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
                            endTime = DateUtil.getStr(mDateEnd, customControl.mSourceControlType == 17 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm");
                        }
                    }
                    // When both sides are missing nothing is appended, not even a separator.
                    if (startTime.equals(endTime) && startTime.equals("-")) {
                        sb.append("");
                    } else {
                        sb.append(startTime).append(" ~ ").append(endTime);
                        // With mEnumDefault2 equal to 1, the duration label from handleDuration
                        // follows the range after a space.
                        if (customControl.mEnumDefault2 == 1) {
                            WorksheetTemplateControl control = new WorksheetTemplateControl(customControl.mSourceControlType);
                            control.value = mList.get(i);
                            String duration = handleDuration(control);
                            sb.append(" ").append(duration);
                        }
                        appendDot(mList, sb, i);
                    }
                }
            }
        } else {
            sb.append("-");
        }
        return sb;
    }
    /**
     * Appends "、" after entry i unless it is the last index of the list, so any trailing text must
     * be added after calling this.
     */
    private static void appendDot(ArrayList<String> mList, StringBuilder sb, int i) {
        if (i != mList.size() - 1) {
            sb.append("、");
        }
    }
    /**
     * Wraps one value in a control of the parent's source type, assigning the parent's option list
     * reference rather than building a new list.
     */
    private static WorksheetTemplateControl getSourceControl(WorksheetTemplateControl customControl, String value) {
        WorksheetTemplateControl control = new WorksheetTemplateControl(customControl.mSourceControlType);
        control.mOptions = customControl.mOptions;
        control.value = value;
        return control;
    }
    /**
     * 创建创建时间自定义控件
     */
    public static WorksheetTemplateControl createCtimeControl(String value) {
        // Builds the creation-time system control with the fixed id "ctime" and type 16. A null or
        // empty value leaves the constructor's default value in place.
        WorksheetTemplateControl cTimeControl = new WorksheetTemplateControl();
        cTimeControl.mControlId = "ctime";
        cTimeControl.mControlName = ResUtil.getStringRes(R.string.create_time);
        cTimeControl.mType = 16;
        cTimeControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            cTimeControl.value = value;
        }
        return cTimeControl;
    }
    /**
     * 创建更新时间自定义控件
     */
    public static WorksheetTemplateControl createUtimeControl(String value) {
        // Builds the last-update-time system control with id "utime" and type 16; an empty value
        // is not assigned.
        WorksheetTemplateControl uTimeControl = new WorksheetTemplateControl();
        uTimeControl.mControlId = "utime";
        uTimeControl.mControlName = ResUtil.getStringRes(R.string.last_update_time);
        uTimeControl.mType = 16;
        uTimeControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            uTimeControl.value = value;
        }
        return uTimeControl;
    }
    /**
     * 创建创建者自定义控件
     */
    public static WorksheetTemplateControl createCAccountControl(String value) {
        // Builds the creator system control with id "caid" and type 26; an empty value is not
        // assigned.
        WorksheetTemplateControl cAccountControl = new WorksheetTemplateControl();
        cAccountControl.mControlId = "caid";
        cAccountControl.mControlName = ResUtil.getStringRes(R.string.founder);
        cAccountControl.mType = 26;
        cAccountControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            cAccountControl.value = value;
        }
        return cAccountControl;
    }
    /**
     * 创建拥有者自定义控件
     */
    public static WorksheetTemplateControl createOwnAccountControl(String value) {
        // Builds the owner system control with id "ownerid" and type 26; an empty value is not
        // assigned.
        WorksheetTemplateControl ownAccountControl = new WorksheetTemplateControl();
        ownAccountControl.mControlId = "ownerid";
        ownAccountControl.mControlName = ResUtil.getStringRes(R.string.owner);
        ownAccountControl.mType = 26;
        ownAccountControl.isSystemFiled = true;
        if (!TextUtils.isEmpty(value)) {
            ownAccountControl.value = value;
        }
        return ownAccountControl;
    }
    /**
     * 把系统相关的自定义控件加入到集合里面
     */
    public static void addSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        // The four controls are built without values and appended in the order owner, creator,
        // creation time, update time. Whether an existing entry counts as present depends on
        // WorksheetTemplateControl's equals. The list must not be null.
        WorksheetTemplateControl cTimeControl = createCtimeControl(null);
        WorksheetTemplateControl uTimeControl = createUtimeControl(null);
        WorksheetTemplateControl cAccountControl = createCAccountControl(null);
        WorksheetTemplateControl ownAccountControl = createOwnAccountControl(null);
        //拥有者
        if (!controls.contains(ownAccountControl)) {
            controls.add(ownAccountControl);
        }
        //创建者
        if (!controls.contains(cAccountControl)) {
            controls.add(cAccountControl);
        }
        //创建时间
        if (!controls.contains(cTimeControl)) {
            controls.add(cTimeControl);
        }
        //更新时间
        if (!controls.contains(uTimeControl)) {
            controls.add(uTimeControl);
        }
    }
    /**
     * 根据不同的type 创建不同的WorkSheetView
     */
    public static WorkSheetView createWorkSheetViewTypeByType(int type) {
        // viewType is always set to the given type. Only types 0 to 4 receive a name; any other
        // type keeps the default name of WorkSheetView.
        WorkSheetView workSheetView = new WorkSheetView();
        workSheetView.viewType = type;
        switch (type) {
            case 0:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_table);
                break;
            case 1:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_stage);
                break;
            case 2:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_structure);
                break;
            case 3:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_gallery);
                break;
            case 4:
                workSheetView.name = ResUtil.getStringRes(R.string.worksheet_calendar_view);
                break;
        }
        return workSheetView;
    }
    /**
     * 根据id获取自定义控件
     */
    public static WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String viewControl) {
        // Returns the first control whose non-empty id equals viewControl, skipping null entries.
        // A null or empty list, or no match, gives null.
        if (controls == null || controls.isEmpty()) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(viewControl)) {
                return control;
            }
        }
        return null;
    }
    /**
     * Maps the four system ids to their display names and any other id to the empty string. The id
     * must not be null, since equals is called on it.
     */
    public static String getSystemNameById(String fourtControlId) {
        if (fourtControlId.equals("caid")) {
            return ResUtil.getStringRes(R.string.creator);
        } else if (fourtControlId.equals("ownerid")) {
            return ResUtil.getStringRes(R.string.owner);
        } else if (fourtControlId.equals("ctime")) {
            return ResUtil.getStringRes(R.string.create_time);
        } else if (fourtControlId.equals("utime")) {
            return ResUtil.getStringRes(R.string.last_update_time);
        } else {
            return "";
        }
    }
    /**
     * 把附件 json 解析为上传信息列表，解析失败或数据有误时按图片模型解析后转换
     */
    @Nullable
    public static ArrayList<AttachmentUploadInfo> handleConverControl(WorksheetRecordListEntity entity, String json, Gson gson, ArrayList<AttachmentUploadInfo> datalist) {
        // Parses attachment JSON into upload info, falling back to the image-preview model
        // converted by RnModelUtil.rn2Java. entity is not read, and datalist is only a fallback
        // return value.
        Type imageType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        try {
            Type type = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            datalist = gson.fromJson(json, type);
            // Only the first parsed item is checked; if isErrorData reports true, the whole JSON
            // is parsed again as image models.
            if (datalist != null && datalist.size() > 0 && datalist.get(0).isErrorData()) {
                ArrayList<TaskpreviewImagesModel> datalist2 =
                        gson.fromJson(json, imageType);
                datalist = RnModelUtil.rn2Java(datalist2);
            }
        } catch (Exception e1) {
            // When the first parse throws, the image model is tried. If that also throws, the
            // trace is printed and datalist still holds the value the caller passed in.
            try {
                ArrayList<TaskpreviewImagesModel> datalist2 = gson.fromJson(json, imageType);
                datalist = RnModelUtil.rn2Java(datalist2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // May return null when the JSON holds no list or both parses fail after a null was passed
        // in.
        return datalist;
    }
}
