/*
 * Turns the limits stored in a worksheet control's advance settings (min, max, allowweek,
 * allowtime) into localized hint and error strings, and finds the control that belongs to a field
 * id. Every method is static and stateless. Each call reads
 * templateControl.mWorkSheetRowAdvanceSetting fresh and parses its string bounds again. An empty
 * string means there is no message to show. checkCheckBoxRange and getCheckBoxRangeErrorMsg apply
 * the same bound rules: one gives a pass/fail answer and the other gives the matching text, so a
 * change to one should be made in the other as well.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkSheetControlUtils {

    /**
     * 获取文本输入长度或者数字输入范围 错误消息
     * @param templateControl
     * @param value
     * @return
     */
    public static String getNumberRangeErrorMsg(WorksheetTemplateControl templateControl,String value){
        // Only types 1, 2, 6, 8, 15 and 16 are checked. Any other type falls through to the final
        // empty-string return.
        switch (templateControl.mType){
            case 1:
            case 2:
                try {
                    // For these types the bound is the value's character count, not its numeric
                    // value. A null value throws here, and the catch below turns that into an
                    // empty result.
                    int length = value.length();
                    if(templateControl.mWorkSheetRowAdvanceSetting!=null) {
                        if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            int min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                            int max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                            // When both bounds are set, a max of 0 turns the check off whatever
                            // min is. For example, min "3" with max "0" returns "" for any length.
                            // With min "2", max "5" and value "abcdef" (length 6), the min–max
                            // message is returned with 2 and 5.
                            if(max==0) return "";
                            if (length < min || length > max) {
                               return ResUtil.getStringRes(R.string.text_length_range_min_max,min,max);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                            int min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                            if(min==0) return "";
                            if (length < min) {
                                return ResUtil.getStringRes(R.string.text_length_range_min,min);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            int max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                            if(max==0) return "";
                            if (length > max) {
                                return ResUtil.getStringRes(R.string.text_length_range_max,max);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
            case 8:
                try {
                    // The control's unit text is stripped before parsing, so "12.5kg" with unit
                    // "kg" parses as 12.5. A null mUnit makes replace throw, which the catch below
                    // turns into "".
                    String newValue=value.replace(templateControl.mUnit, "");
                    double currentValue = Double.parseDouble(newValue);
                    if (templateControl.mWorkSheetRowAdvanceSetting != null) {
                        if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            double min=Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.min);
                            double max=Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.max);
                            // The message shows the raw min/max strings rather than the parsed
                            // doubles, so the numbers keep the form they were configured with. For
                            // example, min "0" and max "10" with value 12.5 gives the min–max tip
                            // using "0" and "10".
                            if(currentValue<min||currentValue>max){
                                return ResUtil.getStringRes(R.string.number_range_min_max_tips,templateControl.mWorkSheetRowAdvanceSetting.min,templateControl.mWorkSheetRowAdvanceSetting.max);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                            double min = Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.min);
                            if (currentValue < min) {
                                return ResUtil.getStringRes(R.string.number_range_min_tips,templateControl.mWorkSheetRowAdvanceSetting.min);
                            }
                        } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                            double max = Double.parseDouble(templateControl.mWorkSheetRowAdvanceSetting.max);
                            if (currentValue > max) {
                                return ResUtil.getStringRes(R.string.number_range_max_tips,templateControl.mWorkSheetRowAdvanceSetting.max);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 15:
            case 16:
                // This branch reads the control's own value field, not the value argument. When
                // allowweek is set, a message is always returned from it and allowtime is never
                // reached.
                if(templateControl.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowweek)){
                    Date date=DateUtil.getDate(templateControl.value,"yyyy-MM-dd HH:mm");
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.get(Calendar.DAY_OF_WEEK);
                    // Short allowweek strings (four days or fewer) are listed directly as the
                    // allowed days. Longer ones are inverted, so the message lists the fewer
                    // excluded days instead. For example, "135" gives Monday、Wednesday、Friday.
                    if(templateControl.mWorkSheetRowAdvanceSetting.allowweek.length()<=4){
                        StringBuilder weekStr=new StringBuilder();
                        // Each character is one day, '1' to '7' mapping to Monday to Sunday. Any
                        // other character is skipped without adding text.
                        for(int day=0;day< templateControl.mWorkSheetRowAdvanceSetting.allowweek.length();day++){
                            char dayChar=templateControl.mWorkSheetRowAdvanceSetting.allowweek.charAt(day);
                            switch (dayChar){
                                case '1':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                                    break;
                                case '2':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                                    break;
                                case '3':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                                    break;
                                case '4':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                                    break;
                                case '5':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                                    break;
                                case '6':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                                    break;
                                case '7':
                                    weekStr.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                                    break;
                            }
                        }
                        // Removes the trailing "、" that the loop leaves after the last day. The
                        // length check avoids substring(0, -1) when nothing was appended.
                        if(weekStr.length()>0){
                            weekStr= new StringBuilder(weekStr.substring(0, weekStr.length() - 1));
                        }
                        return ResUtil.getStringRes(R.string.please_select_can_week,weekStr.toString());
                    }else{
                        // Builds the complement of allowweek over all seven days. For example,
                        // allowweek "12345" leaves '6' and '7', giving Saturday、Sunday in the
                        // can-not message.
                        String allWeek="1234567";
                        StringBuilder weekStr=new StringBuilder();
                        for(int day=0;day< allWeek.length();day++){
                            char dayChar=allWeek.charAt(day);
                            if (!templateControl.mWorkSheetRowAdvanceSetting.allowweek.contains(new String(new char[]{dayChar}))) {
                                switch (dayChar){
                                    case '1':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                                        break;
                                    case '2':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                                        break;
                                    case '3':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                                        break;
                                    case '4':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                                        break;
                                    case '5':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                                        break;
                                    case '6':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                                        break;
                                    case '7':
                                        weekStr.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                                        break;
                                }
                            }
                        }
                        if(weekStr.length()>0){
                            weekStr= new StringBuilder(weekStr.substring(0, weekStr.length() - 1));
                        }
                        return ResUtil.getStringRes(R.string.please_select_can_not_week,weekStr.toString());
                    }
                }
                // Reached only when allowweek is empty. The allowtime text goes straight into the
                // out-of-range message without being parsed.
                if(templateControl.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowtime)){
                    return ResUtil.getStringRes(R.string.datetime_hour_out_range_one,templateControl.mWorkSheetRowAdvanceSetting.allowtime);
                }
                break;
        }
        return "";
    }

    /**
     * 获取复选框范围hint
     * @param templateControl
     * @return
     */
    public static String getCheckBoxRangeHint(WorksheetTemplateControl templateControl){
        // The hint stays empty when there are no settings or neither bound is set. A non-numeric
        // bound is not caught here and the NumberFormatException reaches the caller.
        String rangeHint="";
        if(templateControl.mWorkSheetRowAdvanceSetting!=null){
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                Integer min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
                Integer max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
                // equals compares the boxed Integer values. Comparing two Integer objects with ==
                // would compare references instead. For example, min "2" and max "2" gives the
                // single-count hint with "2", while "0" and "0" give no hint.
                if (min.equals(max)) {
                    if (min == 0) {
                        rangeHint = "";
                    } else {
                        rangeHint = ResUtil.getStringRes(R.string.select_checkbox_d, templateControl.mWorkSheetRowAdvanceSetting.min);
                    }
                } else if (min == 0) {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_nod, templateControl.mWorkSheetRowAdvanceSetting.max);
                } else if (max == 0) {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_no2d, templateControl.mWorkSheetRowAdvanceSetting.min);
                } else {
                    rangeHint = ResUtil.getStringRes(R.string.select_checkbox_d_to_d, templateControl.mWorkSheetRowAdvanceSetting.min, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                rangeHint = ResUtil.getStringRes(R.string.select_checkbox_no2d, templateControl.mWorkSheetRowAdvanceSetting.min);
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                rangeHint = ResUtil.getStringRes(R.string.select_checkbox_nod, templateControl.mWorkSheetRowAdvanceSetting.max);
            }
        }
        return rangeHint;
    }

    /**
     * 复选框范围判断
     * @param templateControl
     */
    public static boolean checkCheckBoxRange(WorksheetTemplateControl templateControl,int selectCheckBoxNumber){
        // true means the selection count is accepted and false means it is out of range. Bound
        // strings that cannot be parsed throw to the caller.
        boolean columnInRowError = true;
        // Zero selections always pass, as does a control without settings.
        // getCheckBoxRangeErrorMsg has no such exemption for zero.
        if(selectCheckBoxNumber!=0&&templateControl.mWorkSheetRowAdvanceSetting!=null){
            int min = 0;
            int max = 0;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
            }
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
            }
            // A missing bound is read as 0. When both end up 0, including the case where both are
            // explicitly "0", there is no limit at all.
            if (min == 0 && max == 0) return true;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (min == max) {
                    if (min == 0) return true;
                    if (selectCheckBoxNumber != min) {
                        columnInRowError = false;
                    }
                } else if (selectCheckBoxNumber < min || selectCheckBoxNumber > max) {
                    columnInRowError = false;
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                if (selectCheckBoxNumber < min) {
                    columnInRowError = false;
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (selectCheckBoxNumber > max) {
                    columnInRowError = false;
                }
            }
        }
        return columnInRowError;
    }

    /**
     * 复选框范围判断错误消息
     * @param templateControl
     * @param selectCheckBoxNumber
     * @return
     */
    public static String getCheckBoxRangeErrorMsg(WorksheetTemplateControl templateControl,int selectCheckBoxNumber){
        // Follows the same bound rules as checkCheckBoxRange but returns the message for the
        // failing side. Zero selections are checked too, so a min of 2 with nothing selected still
        // produces the at-least error.
        if(templateControl.mWorkSheetRowAdvanceSetting!=null){
            int min = 0;
            int max = 0;
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                min = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.min);
            }
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                max = Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.max);
            }
            if (min == 0 && max == 0) return "";
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (min == max) {
                    if (min == 0) return "";
                    if (selectCheckBoxNumber != min) {
                        return ResUtil.getStringRes(R.string.select_checkbox_d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                    }
                } else if (selectCheckBoxNumber < min){
                    return ResUtil.getStringRes(R.string.select_checkbox_no2d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                }else if(selectCheckBoxNumber > max){
                    return ResUtil.getStringRes(R.string.select_checkbox_nod_error_msg, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min)) {
                if (selectCheckBoxNumber < min) {
                    return ResUtil.getStringRes(R.string.select_checkbox_no2d_error_msg, templateControl.mWorkSheetRowAdvanceSetting.min);
                }
            } else if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
                if (selectCheckBoxNumber > max) {
                    return ResUtil.getStringRes(R.string.select_checkbox_nod_error_msg, templateControl.mWorkSheetRowAdvanceSetting.max);
                }
            }
        }
        // Returned when there are no settings, no limits, or the count is in range.
        return "";
    }
    // System fields (create/update time, creator, owner) get a control filled from the record itself
    public static WorksheetTemplateControl getControlById(WorksheetRecordListEntity rowsEntity, ArrayList<WorksheetTemplateControl> templateEntity, String mSourceContrilId) {
        // Stays null for an ordinary id with no matching control, so callers must handle a null
        // result.
        WorksheetTemplateControl templateControl = null;
        // A null mSourceContrilId throws here. These four ids always return a non-null control
        // whose value is read from the row entity.
        if (mSourceContrilId.equals("ctime")
                || mSourceContrilId.equals("utime")
                || mSourceContrilId.equals("caid")
                || mSourceContrilId.equals("ownerid")
        ) {
            templateControl = new WorksheetTemplateControl();
            boolean hasSystemControl = false;
            if (templateEntity != null && !CollectionUtil.isEmpty(templateEntity)) {
                // There is no break, so if several controls share the id, the last one wins. A
                // matched control is the list's own object, so the changes below also alter that
                // entry in templateEntity.
                for (WorksheetTemplateControl control : templateEntity) {
                    if (control.mControlId.equals(mSourceContrilId)) {
                        hasSystemControl = true;
                        templateControl = control;
                    }
                }
            }
            if (hasSystemControl) {
                // When the matched control points at a source control, its id and type are swapped
                // for the source's.
                templateControl.mControlId = TextUtils.isEmpty(templateControl.mSourceContrilId) ? templateControl.mControlId : templateControl.mSourceContrilId;
                templateControl.mType = TextUtils.isEmpty(templateControl.mSourceContrilId) ? templateControl.mType : templateControl.mSourceControlType;
            } else {
                templateControl.mControlId = mSourceContrilId;
            }
            // For every one of these four ids, the value is taken from the record and mType is set
            // to 16 or 26, replacing whatever type was set above. isSystemFiled marks the control
            // as system-filled.
            if (mSourceContrilId.equals("ctime")) {
                templateControl.value = rowsEntity.mCreateTime;
                templateControl.mType = 16;
                templateControl.isSystemFiled = true;
            } else if (mSourceContrilId.equals("utime")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.mUpdateTime;
                templateControl.mType = 16;
            } else if (mSourceContrilId.equals("caid")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.getCaid();
                templateControl.mType = 26;
            }else if (mSourceContrilId.equals("ownerid")) {
                templateControl.isSystemFiled = true;
                templateControl.value = rowsEntity.mOwnerId;
                templateControl.mType = 26;
            }
        } else if (templateEntity != null && !CollectionUtil.isEmpty(templateEntity)) {
            // Null entries and entries with an empty id are skipped. Unlike the system-field loop,
            // this one stops at the first match and returns the control unchanged.
            for (WorksheetTemplateControl control : templateEntity) {
                if (control != null && !TextUtils.isEmpty(control.mControlId)) {
                    if (control.mControlId.equals(mSourceContrilId)) {
                        templateControl = control;
                        break;
                    }
                }
            }
        }
        return templateControl;
    }
    /**
     * 获取具体字段的返回值
     *
     * @param jsonKey
     * @param jsonObject
     * @return
     */
    public static String getJsonString(String jsonKey, JsonObject jsonObject) {
        String value = "";
        try {
            // A null object, a missing key (get returns null) or an element that cannot be read as
            // a string all throw, and the catch turns that into "". So callers cannot tell a
            // missing key from an empty value.
            value = jsonObject.get(jsonKey).getAsString();
        } catch (Exception ignored) {
        }
        return value;
    }
}
