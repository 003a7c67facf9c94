/*
 * Static helpers for the worksheet screens. They map control type codes to icons, turn numeric
 * durations and workflow filter codes into display text or yyyy-MM-dd bounds, size gallery columns
 * from screen width, and filter, reorder, clone or lock lists of WorksheetTemplateControl. Most
 * list helpers change the list they are given in place rather than returning a copy, so callers
 * share the changes. The exceptions are removeHideControls, getOneAfterControls,
 * handleSunRowUpdateShowControls and addListToList, which return new lists.
 * converseUploadJsonToInfos merges uploaded files and knowledge-base files into one list ordered
 * by index.
 */
package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder. Every method is static and reads only its arguments, the current clock and
 * string, drawable or display resources.
 */
public class WorkSheetControlUtils {

    /**
     * Picks the drawable for a control's mType. Several codes share one drawable. Any code not
     * listed, including 12, 13, 20 and 34, falls to the default text icon. Both arguments must be
     * non-null.
     */
    public static void showControlTypeIcon(WorksheetTemplateControl control, ImageView mIvType) {
        switch (control.mType) {
            case 1:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 19:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_filed_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            default:
                //默认单行文本
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }


    /**
     * Returns the index of the first list entry whose id equals the reply's id, or -1 when the
     * list is null or empty, the reply is null, or no id matches. Each list element must have a
     * non-null id, because equals is called on it.
     */
    public static int getPositionByDiscussionId(List<DiscussionVM> list, IReply discussionVM) {
        int position = -1;
        if (list == null || list.size() <= 0 || discussionVM == null)
            return position;
        for (DiscussionVM listvm : list) {
            if (listvm.getId().equals(discussionVM.getId())) {
                // indexOf searches again using DiscussionVM equality. It finds the same entry only
                // when that equality agrees with the id comparison.
                return position = list.indexOf(listvm);
            }
        }
        return position;
    }

    /**
     * Maps the unit code 1 to 5 to the minute, hour, day, month or year string. A null or
     * non-numeric unit is caught and logged, and that case and any other code both return an empty
     * string.
     */
    public static String getStringByUnitEmun(String unit) {
        String result = "";
        try {
            Integer unitInt = Integer.parseInt(unit);
            switch (unitInt) {
                case 1:
                    result = ResUtil.getStringRes(R.string.minute);
                    break;
                case 2:
                    result = ResUtil.getStringRes(R.string.hour);
                    break;
                case 3:
                    result = ResUtil.getStringRes(R.string.day);
                    break;
                case 4:
                    result = ResUtil.getStringRes(R.string.month);
                    break;
                case 5:
                    result = ResUtil.getStringRes(R.string.year);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Renders a signed duration held in value as compact day/hour(/minute) text. mUnit must parse
     * as an integer, otherwise the NumberFormatException propagates. Units other than 1 and 2, and
     * an empty value, return an empty string.
     */
    public static String formateDateValueShow(WorksheetTemplateControl customControl) {
        String result = "";
        Integer unitInt = Integer.parseInt(customControl.mUnit);
        if (!TextUtils.isEmpty(customControl.value)) {
            double intValue = Double.parseDouble(customControl.value);
            // The sign is taken off first so the division and modulo below work on a positive
            // magnitude, and a leading "-" is added back afterwards.
            boolean isFushu = false;
            if (intValue < 0) {
                isFushu = true;
                intValue = Math.abs(intValue);
            }
            if (unitInt == 2) {
                //时间单位 小时
                String hourStr = "";
                String dayStr = "";
                // Hours example: value "50" gives day = 2 and hour = 50 % 24 = 2, so the text is
                // "2" + day + "2" + hour. Fractions are cut off by the int casts, so "50.9" also
                // gives 2 days 2 hours.
                int day = (int) (intValue / 24);
                int hour = (int) (intValue % 24);
                // Zero parts are left out entirely. A value of 0 yields "", and something like
                // "-0.5" yields just "-".
                if (day > 0) {
                    dayStr = day + ResUtil.getStringRes(R.string.day);
                }
                if (hour > 0) {
                    hourStr = hour + ResUtil.getStringRes(R.string.hour);
                }
                result = (isFushu ? "-" : "") + dayStr + hourStr;
            } else if (unitInt == 1) {
                //时间单位 分钟

                String minuteStr = "";
                String hourStr = "";
                String dayStr = "";
                // Minutes example: "-1500" becomes 1500, so day = 1, hour = (1500 - 1440) / 60 = 1
                // and min = 0, giving "-" + "1" + day + "1" + hour. "90.5" gives 0 days, 1 hour
                // and (int) 30.5 = 30 minutes.
                int day = (int) (intValue / 60 / 24);
                int hour = (int) ((intValue - day * 60 * 24) / 60);
                int min = (int) (intValue - day * 60 * 24 - hour * 60);
                if (day > 0) {
                    dayStr = day + ResUtil.getStringRes(R.string.day);
                }
                if (hour > 0) {
                    hourStr = hour + ResUtil.getStringRes(R.string.hour);
                }
                if (min > 0) {
                    minuteStr = min + ResUtil.getStringRes(R.string.minute);
                }

                result = (isFushu ? "-" : "") + dayStr + hourStr + minuteStr;
            }
        }
        return result;
    }


    /**
     * 格式化日期格式工具方法，转化为yyyy-MM-dd HH:mm
     *
     * @param oriValue
     * @return
     */
    public static String formateDateStaticValue(String oriValue) {
        //yyyy/MM/dd HH:mm
        return DateUtil.getStr(DateUtil.getDate(oriValue, "yyyy/MM/dd HH:mm"), "yyyy-MM-dd HH:mm");
    }

    /**
     * 根据筛选工作流条件时间，返回时间对应的描述信息
     *
     * @param timeType
     * @return
     */
    public static String getWorkFlowDurationByTypeEnum(int timeType) {
        // The three-month text is the fallback, so any timeType outside 1 to 6 is labelled the
        // same as type 2.
        String result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_three_month);
        // Read once so the last-year and year-before labels can embed the current calendar year
        // minus one or minus two as a format argument.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        switch (timeType) {
            case 1:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_one_month);
                break;
            case 2:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_three_month);
                break;
            case 3:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_six_month);
                break;
            case 4:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_this_year);
                break;
            case 5:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_last_year, year - 1);
                break;
            case 6:
                result = ResUtil.getStringRes(R.string.workflow_filter_time_duration_before_last_year, year - 2);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 根据当前筛选时间，返回开始时间
     *
     * @param durationType
     * @return
     */
    public static String getStartTimeByWorkFlowDuration(int durationType) {
        // Starts from now. Types 1 to 3 step back 1, 3 or 6 months, and Calendar.add clamps the
        // day to the target month's last day when it is shorter. Types 4 to 6 move to January 1 of
        // this year, last year or the year before. Any other code returns today.
        Calendar calendar = Calendar.getInstance();
        switch (durationType) {
            case 1:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -6);
                break;
            case 4:
                // Setting the year to its own value changes nothing. The month and day lines alone
                // make this the first day of the current year.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 5:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 6:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                break;
        }
        // Only the date part is formatted, so the time of day carried over from now is dropped.
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 根据当前筛选时间，返回结束时间
     *
     * @param durationType
     * @return
     */
    public static String getEndTimeByWorkFlowDuration(int durationType) {
        // Pairs with getStartTimeByWorkFlowDuration. Types 4 to 6 end on December 31 of the
        // matching year. Types 1 to 3, and unknown codes, end today, so those ranges run up to the
        // present.
        Calendar calendar = Calendar.getInstance();
        switch (durationType) {
            case 4:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                // Month 11 is December in Calendar's zero-based months, and 31 is always a valid
                // day in it.
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            case 5:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            case 6:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                break;
            default:
                break;
        }
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Minimum card width in pixels: 230dp when the view's advance setting has coverposition "2",
     * otherwise 300dp. It is used as the divisor in getGalleryColCount.
     */
    public static int getDefaultMinGalleryWidth(WorkSheetView workSheetView, Context context) {
        int result;
        if (workSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.coverposition) && workSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("2")) {
            result = DisplayUtil.dp2Px(context, 230);
        } else {
            result = DisplayUtil.dp2Px(context, 300);
        }
        return result;
    }

    /**
     * Column count for the gallery view. A cover-on-top view on a screen narrower than 448dp
     * always gets 2 columns. Otherwise it is screen pixels divided by the minimum width, rounded
     * down.
     */
    public static int getGalleryColCount(WorkSheetView workSheetView, Context context) {
        int result = 0;
        int width = getDefaultMinGalleryWidth(workSheetView, context);
        if (workSheetView.isCoverTop() && DisplayUtil.getScreenWidthPixel(context) < DisplayUtil.dp2Px(context, 448)) {
            result = 2;
        } else {
            // Example: at density 3 a 1080px screen with the 300dp (900px) width gives 1080 / 900
            // = 1 column. A screen narrower than one card width gives 0.
            result = DisplayUtil.getScreenWidthPixel(context) / width;
        }
        return result;
    }

    /**
     * 根据视图中的隐藏控件和控件权限 过滤控件
     * 1、过滤视图中隐藏控件
     * 2、过滤权限不可读的控件
     * 3、过滤权限为隐藏的控件
     *
     * @param workSheetView
     */
    public static ArrayList<WorksheetTemplateControl> removeHideControls(WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, List<WorksheetTemplateControl> oriControls) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (oriControls != null && oriControls.size() > 0) {
            //删除视图中配置的不显示控件
            if (workSheetView != null && workSheetView.mHideControlIds != null && workSheetView.mHideControlIds.size() > 0) {
                // Each hidden id scans the whole list, costing hidden ids times controls, and
                // removes every control with that id, not just the first.
                for (String hideId : workSheetView.mHideControlIds) {
                    Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mControlId.equals(hideId)) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (controlPermissions != null && controlPermissions.size() > 0) {
                for (WorkSheetControlPermission permission : controlPermissions) {
                    // Only permissions flagged notRead remove controls. Other permission entries
                    // leave the list unchanged.
                    if (permission.notRead) {
                        Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mControlId.equals(permission.controlId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            //filedPermisson = 隐藏
            Iterator<WorksheetTemplateControl> iterator = oriControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (!TextUtils.isEmpty(control.fieldPermission) && control.fieldPermission.charAt(0) == '0') {
                    iterator.remove();
                }
            }
        }

        // Copied into a fresh list so the caller gets a separate container, but the control
        // objects themselves are shared with oriControls.
        if (oriControls != null) {
            controls.addAll(oriControls);
        }
        return controls;
    }

    /**
     * 删除表格视图中不展示的控件（类型22和10010）
     *
     * @param showControls
     */
    public static void removeTableTileNoShowControls(ArrayList<WorksheetTemplateControl> showControls) {
        if (showControls != null && showControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = showControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 22 || control.mType == 10010) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 获取标题字段
     *
     * @param mControls 控件集合
     * @return
     */
    public static WorksheetTemplateControl getTitleControl(ArrayList<WorksheetTemplateControl> mControls) {
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * 删除标题字段
     *
     * @param showControls
     */
    public static void removeTitleControl(ArrayList<WorksheetTemplateControl> showControls) {
        if (showControls != null && showControls.size() > 0) {
            for (WorksheetTemplateControl control : showControls) {
                if (control.mAttribute == 1) {
                    // Removing during a for-each is allowed here only because the break right
                    // after it ends the loop. Carrying on would throw
                    // ConcurrentModificationException. remove(Object) takes out the first element
                    // equal to control.
                    showControls.remove(control);
                    break;
                }
            }
        }
    }


    /**
     * 获取除标题字段外的其他控件
     *
     * @param controls
     * @return
     */
    public static ArrayList<WorksheetTemplateControl> getOneAfterControls(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> oneAfterControls;
        if (controls != null && controls.size() > 0) {
            oneAfterControls = new ArrayList<>();
            for (int i = 0; i < controls.size(); i++) {
                if (controls.get(i).mAttribute != 1) {
                    oneAfterControls.add(controls.get(i));
                }
            }
        } else {
            oneAfterControls = new ArrayList<>();
        }
        return oneAfterControls;
    }

    /**
     * Keeps in controlArrayList, in place, only the controls that showControls contains according
     * to the control's equals. If either list is null, nothing is done.
     */
    public static void removeOtherControl(ArrayList<WorksheetTemplateControl> showControls, ArrayList<WorksheetTemplateControl> controlArrayList) {
        if (showControls != null && controlArrayList != null) {
            try {
                Iterator<WorksheetTemplateControl> iterator = controlArrayList.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (!showControls.contains(control)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置不可修改
     *
     * @param controls
     */
    public static void makeControlCannotEditable(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {

                control.fieldPermission = "101";
                control.controlPermissions = "101";
                control.mCanEditable = false;
            }
        }
    }

    /**
     * 删除子表控件中没有在子表控件中展示的字段
     *
     * @param curretLoacControl
     * @param sunRowControls
     */
    public static void removeSunRowOtherShowControls(WorksheetTemplateControl curretLoacControl, ArrayList<WorksheetTemplateControl> sunRowControls) {
        try {
            if (curretLoacControl != null && curretLoacControl.showControls != null && curretLoacControl.showControls.size() > 0 && sunRowControls != null && sunRowControls.size() > 0) {
                Iterator<WorksheetTemplateControl> iterator = sunRowControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    // The comparison is by id string here, unlike removeOtherControl, which
                    // compares whole control objects.
                    if (!curretLoacControl.showControls.contains(control.mControlId)) {
                        iterator.remove();
                    }
                }
                //将控件的row设为在当前控件showControls中的位置，col置0，再排序
                for (String controlId : curretLoacControl.showControls) {
                    // Ids in showControls with no matching control are skipped. A duplicate id
                    // gets the index of its first occurrence from indexOf.
                    WorksheetTemplateControl control = getControlById(sunRowControls, controlId);
                    if (control != null) {
                        int index = curretLoacControl.showControls.indexOf(controlId);
                        control.mRow = index;
                        control.mCol = 0;
                    }
                }
                // Sorts with WorksheetTemplateControl's own compareTo. Example: showControls [b,
                // a] with sunRowControls [a, b, c] drops c, gives b row 0 and a row 1, and the
                // rows then carry the showControls order for that comparison.
                Collections.sort(sunRowControls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新相关子表数据时，相同控件id，展示的value要用新的
     *
     * @param controls
     * @param oriDataList
     */
    public static ArrayList<WorksheetTemplateControl> handleSunRowUpdateShowControls(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> oriDataList) {
        ArrayList<WorksheetTemplateControl> resultControls = new ArrayList<>();
        if (controls != null && controls.size() > 0 && oriDataList != null && oriDataList.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                // Cloning keeps the value overwrite from reaching the original control objects.
                WorksheetTemplateControl cloneControl = control.clone();
                WorksheetTemplateControl getControl = getControlById(oriDataList, cloneControl.mControlId);
                if (getControl != null) {
                    cloneControl.value = getControl.value;
                }
                resultControls.add(cloneControl);
            }
        }
        return resultControls;
    }

    /**
     * list追加
     *
     * @param controls
     * @param ruleHideControls
     */
    public static ArrayList<WorksheetTemplateControl> addListToList(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> ruleHideControls) {
        ArrayList<WorksheetTemplateControl> allcontrols = new ArrayList<>();
        if (controls != null && controls.size() > 0) {
            allcontrols.addAll(controls);
        }
        if (ruleHideControls != null && ruleHideControls.size() > 0) {
            allcontrols.addAll(ruleHideControls);
        }
        return allcontrols;
    }

    /**
     * 删除类型为34的控件，以及mEnumDefault为2的关联记录控件（类型29）
     *
     * @param sunRowControls
     */
    public static void removeSunRowRelevanceRowControls(ArrayList<WorksheetTemplateControl> sunRowControls) {
        if (sunRowControls != null && sunRowControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = sunRowControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 34 ||
                        (control.mType == 29 && control.mEnumDefault == 2)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 附件上传json转换为附件信息列表，按index排序
     *
     * @param uploadJson
     * @return
     */
    public static ArrayList<AttachmentUploadInfo> converseUploadJsonToInfos(WorkSheetUploadJson uploadJson) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (uploadJson != null) {
            if (uploadJson.attachments != null && uploadJson.attachments.size() > 0) {
                for (WorkSheetAttachments attachment : uploadJson.attachments) {
                    AttachmentUploadInfo info = new AttachmentUploadInfo();
                    //属性赋值
                    info.fileID = attachment.fileID;
                    info.size = attachment.fileSize;
                    info.server = attachment.serverName;
                    info.filePath = attachment.filePath;
                    info.filename = attachment.fileName;
                    info.originalFileName = attachment.originalFileName;
                    info.index = attachment.index;
                    info.ext = attachment.fileExt;
                    info.key = attachment.key;
                    // Every converted attachment is marked viewable with status 1, whatever the
                    // server data says. Only allowDown is copied from the source.
                    info.allowView = true;
                    info.status = 1;
                    //拼接缩略图图片
                    info.thumbnailFullPath = info.server + "/" + info.key + info.ext;
                    //原图地址
                    info.originalFileFullPath = info.server + "/" + info.key + info.ext;
                    //源文件名称
                    info.originalFileName = attachment.oldOriginalFileName;
                    info.allowDown = attachment.allowDown;
                    infos.add(info);
                }
            }
            if (uploadJson.knowledgeAtts != null && uploadJson.knowledgeAtts.size() > 0) {
                for (WorkSheetKnowledage knowledage : uploadJson.knowledgeAtts) {
                    AttachmentUploadInfo info = new AttachmentUploadInfo();
                    //属性赋值
                    info.nodeId = knowledage.fileID;
                    info.nodeId = knowledage.refId;
                    info.originalFileName = knowledage.originalFileName;
                    info.ext = knowledage.fileExt;
                    info.allowView = true;
                    // Knowledge items take their view, original and thumbnail addresses all from
                    // viewUrl, and are flagged isKnowledge so they can be told apart from uploaded
                    // files.
                    info.isKnowledge = true;
                    info.size = knowledage.fileSize;
                    info.allowDown = knowledage.allowDown;
                    //原图地址
                    info.viewUrl = knowledage.viewUrl;
                    info.originalFileFullPath = knowledage.viewUrl;
                    info.thumbnailFullPath = knowledage.viewUrl;
                    info.index = knowledage.index;

                    infos.add(info);
                }
            }
        }
        // Orders by index, ascending. Collections.sort is stable, so on equal indices attachments
        // stay ahead of knowledge items. Example: attachments at 2 and 0 and a knowledge item at 1
        // end up 0, 1, 2.
        Collections.sort(infos, new Comparator<AttachmentUploadInfo>() {
            @Override
            public int compare(AttachmentUploadInfo o1, AttachmentUploadInfo o2) {
                int result = 0;
                if (o1.index == o2.index) {
                    result = 0;
                } else {
                    result = o1.index < o2.index ? -1 : o1.index > o2.index ? 1 : o1.index - o2.index;
                }
                return result;
            }
        });
        return infos;
    }

    /**
     * Lists the weekdays that are not excluded. Each digit 1 (Monday) through 7 (Sunday) that does
     * not appear in unweekday adds that day's name followed by "、". Example: "67" yields Monday to
     * Friday. Empty input, or input holding all seven digits, returns "".
     */
    public static String getCalendarOnlyShowWeekStr(final String unweekday) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(unweekday)) {
            for (int i = 1; i < 8; i++) {
                if (!unweekday.contains(String.valueOf(i))) {
                    switch (i) {
                        case 1:
                            sb.append(ResUtil.getStringRes(R.string.schedule_monday)).append("、");
                            break;
                        case 2:
                            sb.append(ResUtil.getStringRes(R.string.schedule_tuesday)).append("、");
                            break;
                        case 3:
                            sb.append(ResUtil.getStringRes(R.string.schedule_wednesday)).append("、");
                            break;
                        case 4:
                            sb.append(ResUtil.getStringRes(R.string.schedule_thursday)).append("、");
                            break;
                        case 5:
                            sb.append(ResUtil.getStringRes(R.string.schedule_friday)).append("、");
                            break;
                        case 6:
                            sb.append(ResUtil.getStringRes(R.string.schedule_saturday)).append("、");
                            break;
                        case 7:
                            sb.append(ResUtil.getStringRes(R.string.schedule_sunday)).append("、");
                            break;
                        default:
                            break;
                    }
                }
            }

            if (sb.length() > 0) {
                // Drops the single trailing "、" separator after the last appended day.
                sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            }
        }
        return sb.toString();
    }

}
