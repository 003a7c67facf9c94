/*
 * Helpers that prepare worksheet template controls for saving, build filter items, and test
 * whether a record's control values satisfy a control's dynamic filters. generateControlJson lays
 * the controls out by row and column, rewrites type-specific defaults and references, then
 * serializes the list and empties it. checkRelevanceFiltersMatch drives the matching path: for
 * each filter item it first resolves the item's values from other controls through
 * handleItemValues, getValueByControlId and getFormattedControlValue, then dispatches on the
 * control's rule type to the text, number and other checkers. Many methods change the passed
 * controls and filter items in place, so callers see altered fields afterwards.
 */
package com.lorbedor.presentation.util.worksheet;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.CalendarViewObjExtras;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds only static helpers and one static palette array; no instance state is kept between calls.
 */
public class WorkSheetControlUtils {

    /**
     * Appends one filter item for the control named by begindate, with filterType 7 (which
     * checkTextTypeFilterMatch treats as "is empty") and spliceType 2 (which
     * checkRelevanceFiltersMatch treats as any-of). If no control is found, nothing is appended
     * and the list is left unchanged.
     */
    public static void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String begindate, WorksheetTemplateEntity templateEntity) {
        WorkSheetFilterItem workSheetFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl control = getControlById(templateEntity.mControls, begindate);
        // Runs after the lookup, so when begindate is a system field the control from
        // createCtimeControl replaces whatever getControlById returned.
        if (checkIsSystemFiled(begindate)) {
            control = createCtimeControl("");
        }
        if (control != null) {
            workSheetFilterItem.controlId = control.mControlId;
            workSheetFilterItem.dataType = control.mType;
            workSheetFilterItem.filterType = 7;
            workSheetFilterItem.spliceType = 2;
            noScheduledFilters.add(workSheetFilterItem);
        }
    }

    /**
     * Returns the JSON of dataList after preparing each control for saving. The controls are
     * changed in place and dataList is cleared before returning, so the caller's list is empty
     * afterwards. row2IdCaches holds the ids of controls that go in column 1.
     */
    public static String generateControlJson(ArrayList<WorksheetTemplateControl> dataList, ArrayList<String> row2IdCaches) {
        Gson gson = new Gson();
        // Row is the list index, and column is 1 when the id is in row2IdCaches and 0 otherwise.
        // For example, the third control with a cached id gets row 2, column 1. This pass must
        // finish before the type-25 step below, which reads other controls' mRow and mCol.
        for (int i = 0, length = dataList.size(); i < length; i++) {
            WorksheetTemplateControl control = dataList.get(i);
            control.mRow = i;
            control.mCol = 0;
            if (row2IdCaches.contains(control.mControlId)) {
                control.mCol = 1;
            }
        }
        for (WorksheetTemplateControl controlBean : dataList) {
            switch (controlBean.mType) {
                case 9:
                case 10:
                case 11:
                    String forecastId = "";
                    for (int j = 0, size = controlBean.mOptions.size(); j < size; j++) {
                        TaskProjectOption option = controlBean.mOptions.get(j);
                        if (!option.isNew //如果不是新增的选项
                                && option.key.length() > forecastId.length()) {
                            forecastId = option.key;
                        }
                    }
                    break;
                case 17:
                case 18:
                    Type type = new TypeToken<String[]>() {
                    }.getType();
                    // When mEnumDefault is 5, mDefault is a JSON string array whose first two
                    // entries are "yyyy-MM-dd HH:mm" dates. They are rewritten as
                    // "startMillis,endMillis". The array must hold at least two entries in that
                    // format.
                    if (controlBean.mEnumDefault == 5) {
                        String[] dateComponents = gson.fromJson(controlBean.mDefault, type);
                        Date startDate = DateUtil.getDate(dateComponents[0], "yyyy-MM-dd HH:mm");
                        Date endDate = DateUtil.getDate(dateComponents[1], "yyyy-MM-dd HH:mm");
                        long startTime = startDate.getTime();
                        long endTime = endDate.getTime();
                        controlBean.mDefault = "" + startTime + ",";
                        controlBean.mDefault = controlBean.mDefault + endTime;
                    }
                    break;
                case 25:
                    // A new type-25 control names another control by id in mDataSource. That id is
                    // replaced with "$row,col$" taken from the layout pass, e.g. "$4,0$" for the
                    // fifth control in column 0. If no control has that id, mDataSource keeps the
                    // id.
                    if (controlBean.isNewControl) {
                        for (WorksheetTemplateControl child : dataList) {
                            if (TextUtils.equals(child.mControlId, controlBean.mDataSource)) {
                                controlBean.mDataSource = "$" + child.mRow + "," + child.mCol + "$";
                                break;
                            }
                        }
                    }
                    break;
                case 26:
                    // Each default entry is Contact JSON and is reduced to its contactId. The new
                    // list is assigned only after every entry converts, so a parse failure leaves
                    // mDefaultMen as it was.
                    if (!CollectionUtil.isEmpty(controlBean.mDefaultMen)) {
                        try {
                            ArrayList<String> mDefaultMen = new ArrayList<>();
                            for (String string : controlBean.mDefaultMen) {
                                Contact man = gson.fromJson(string, Contact.class);
                                mDefaultMen.add(man.contactId);
                            }
                            controlBean.mDefaultMen = mDefaultMen;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Must run last, because the type-25 step above matches on these ids; clearing them
        // earlier would leave references unresolved. New controls are serialized with an empty id.
        for (WorksheetTemplateControl control : dataList) {
            if (control.isNewControl) {
                control.mControlId = "";
            }
        }

        String json = gson.toJson(dataList);
        L.d(json);
        // Clears the caller's list only after the JSON string has been built.
        dataList.clear();
        return json;
    }

    /**
     * Ten hex color strings used by handleEmptyColorOptions. The first option without a color gets
     * entry 0, and later ones are chosen by getOptionColor from the previous option's color.
     */
    public static String[] mOptionColors = {"#2196F3", "#08C9C9", "#00C345", "#FAD714", "#FF9300", "#F5222D", "#EB2F96", "#7500EA", "#2D46C4", "#484848"};

    /**
     * Fills in missing option colors in place; options that already have a color are kept. The
     * list is walked in order, so a color just given to index i is already set when index i+1
     * reads it. indexOf returns the first equal element, so duplicate options use the earlier
     * position.
     */
    public static void handleEmptyColorOptions(ArrayList<TaskProjectOption> options) {
        for (TaskProjectOption option : options) {
            int index = options.indexOf(option);
            if (TextUtils.isEmpty(option.color)) {
                if (index == 0) {
                    option.color = mOptionColors[0];
                } else if (index > 0) {
                    String beforeColor = options.get(index - 1).color;
                    option.color = getOptionColor(beforeColor);
                }
            }
        }
    }

    /**
     * Adds up the score of every option whose key is among the control's selected keys. A null
     * control or an empty selection gives 0. For example, selecting options scored 2 and 3.5
     * returns 5.5.
     */
    public static double getScoreByControl(WorksheetTemplateControl control) {
        double score = 0d;
        if (control != null) {
            // The cast requires getOptionSelectIndexBinary to return an ArrayList, or it throws
            // ClassCastException.
            ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) control.getOptionSelectIndexBinary();// 选中id
            if (optionSelectIndexBinary != null && optionSelectIndexBinary.size() > 0) {
                for (TaskProjectOption infoOptions : control.mOptions) {
                    if (optionSelectIndexBinary.contains(infoOptions.key)) {
                        score += infoOptions.score;
                    }
                }
            }
        }
        return score;
    }

    /**
     * Sorts the schemes in place so those whose extras have isDateDuration set come before those
     * that don't. Collections.sort is stable, so pairs that compare as 0, including any with empty
     * extras, keep their relative order.
     */
    public static void sortCalendarSchemes(List<Calendar.Scheme> calendarSchemes) {
        Collections.sort(calendarSchemes, new Comparator<Calendar.Scheme>() {
            @Override
            public int compare(Calendar.Scheme o1, Calendar.Scheme o2) {
                Gson gson = new Gson();
                CalendarViewObjExtras extra1 = null;
                CalendarViewObjExtras extra2 = null;
                // Both objects' JSON is parsed again on every comparison. getObj must not return
                // null, since toString is called on it.
                if(!TextUtils.isEmpty(o1.getObj().toString())) {
                    extra1 = gson.fromJson(o1.getObj().toString(), CalendarViewObjExtras.class);
                }
                if(!TextUtils.isEmpty(o2.getObj().toString())) {
                    extra2 = gson.fromJson(o2.getObj().toString(), CalendarViewObjExtras.class);
                }
                // Only a pair where both extras parsed and isDateDuration differs is ordered:
                // (true, false) gives -1 and (false, true) gives 1.
                if (extra1 != null && extra2 != null && extra1.isDateDuration != extra2.isDateDuration) {
                    if (extra1.isDateDuration && !extra2.isDateDuration) {
                        return -1;
                    }
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Tests whether the current values in receiveControls satisfy control's dynamic filter items.
     * The spliceType of the first item decides how all items combine: 2 returns true at the first
     * matching item, and 1 requires every item to match. No items, or any other splice type, gives
     * false. Items whose control is missing from receiveControls are skipped, so under type 1 they
     * cannot fail the check, and type 1 with every control missing returns true.
     */
    public static boolean checkRelevanceFiltersMatch(WorksheetTemplateControl control
            , WorkSheetRelevanceRowData relevanceRowData
            , ArrayList<WorksheetTemplateControl> receiveControls
            , ArrayList<WorksheetTemplateControl> allControls, Company currentCompany, List<Contact> currentSubUsers) {
        boolean isMatch = false;
        if (control.dynmicFilterItems != null && control.dynmicFilterItems.size() > 0) {
            int spliceType = control.dynmicFilterItems.get(0).spliceType;
            boolean allMatch = true;
            for (WorkSheetFilterItem filterItem : control.dynmicFilterItems) {
                // Runs before the checkers because they read filterItem.values and
                // filterItem.value, which this call may rewrite.
                handleItemValues(filterItem, receiveControls, allControls);
                WorksheetTemplateControl filterControl = getControlById(receiveControls, filterItem.controlId);
                if (filterControl != null) {
                    // A missing value is set to "" on the control itself, so the trim below cannot
                    // hit null and every checker sees it as empty.
                    if (TextUtils.isEmpty(filterControl.value)) {
                        filterControl.value = "";
                    }
                    String matchValue = filterControl.value.trim();//值
                    boolean oneFilterMatch = false;
                    // A rule type not listed here leaves oneFilterMatch false, which fails type-1
                    // filters and is ignored by type-2 filters.
                    switch (filterControl.getFilterRuleTypeByType()) {
                        case 1://文本
                            oneFilterMatch = checkTextTypeFilterMatch(filterItem, matchValue, true);
                            break;
                        case 2://数字
                            oneFilterMatch = checkNumberTypeFilterMatch(filterItem, matchValue);
                            break;
                        case 3://选项
                            oneFilterMatch = checkOptionTypeFilterMatch(filterItem, filterControl, true, currentCompany, currentSubUsers);
                            break;
                        case 4://布尔
                            oneFilterMatch = checkCheckBoxBooleanTypeFilterMatch(filterItem, filterControl);
                            break;
                        case 5://日期
                            oneFilterMatch = checkDateTypeFilterMatch(filterItem, filterControl);
                            break;
                        case 6:
                        case 8:
                            oneFilterMatch = checkRelevanceRowTypeFilterMatch(filterItem, filterControl, true);
                            break;
                        default:
                            break;
                    }
                    // Under type 1 the loop does not stop at a miss, so handleItemValues still
                    // rewrites every remaining item.
                    if (spliceType == 2 && oneFilterMatch) {
                        isMatch = true;
                        break;
                    } else if (spliceType == 1 && !oneFilterMatch) {
                        //这里不break，继续验证后面的条件
                        allMatch = false;
                    }
                }
            }
            if (spliceType == 1) {
                isMatch = allMatch;
            }
        }
        return isMatch;
    }


    /**
     * Rewrites item.values, and for some types item.value, into the raw ids or text that the
     * checkers compare. With mDefSources, each source cid names a control in allControls whose
     * value is formatted against the filtered control and collected. Otherwise, for types 26, 27,
     * 29 and 35, each stored value is parsed as WorkSheetFilterMember JSON and reduced to its
     * contactId.
     */
    private static void handleItemValues(WorkSheetFilterItem item,
                                         ArrayList<WorksheetTemplateControl> receveControls,
                                         ArrayList<WorksheetTemplateControl> allControls) {
        Gson mGson = new Gson();
        //关联控件的关联类型
        if (item.mDefSources != null && !item.mDefSources.isEmpty()) {
            WorksheetTemplateControl relevanceControl = getControlById(receveControls,
                    item.controlId);
            // Values are replaced only when the filtered control is present in receveControls;
            // otherwise the item keeps its stored values.
            if (relevanceControl != null && item.mDefSources != null) {
                ArrayList<String> values = new ArrayList<>();
                String value = "";
                for (DefSource defSource : item.mDefSources) {
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        ArrayList<String> formatedValues = getValueByControlId(defSource.cid,
                                relevanceControl, allControls);
                        // For types 6 and 15, a later source with values overwrites an earlier
                        // one, so value ends as the first entry of the last non-empty source.
                        if (relevanceControl.mType == 6 ||
                                relevanceControl.mType == 15) {
                            if (formatedValues != null && formatedValues.size() > 0) {
                                value = formatedValues.get(0);
                            }
                        }
                        if (formatedValues != null && formatedValues.size() > 0) {
                            values.addAll(formatedValues);
                        }
                    }
                }
                // Assigned even when empty, so sources whose controls have no value leave the item
                // with an empty values list.
                item.values = values;
                if (relevanceControl.mType == 6 ||
                        relevanceControl.mType == 15) {
                    if (!TextUtils.isEmpty(value)) {
                        item.value = value;
                    }
                }
            }
        } else {//非关联控件
            WorksheetTemplateControl control = getControlById(receveControls, item.controlId);
            if (control != null) {
                switch (control.mType) {
                    case 26:
                    case 27:
                    case 29:
                    case 35:
                        // newValues is assigned only after every entry converts, so a parse
                        // failure keeps the old values.
                        try {
                            ArrayList<String> newValues = new ArrayList<>();
                            if (item.values != null && item.values.size() > 0) {
                                for (String s : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(s,
                                            WorkSheetFilterMember.class);
                                    newValues.add(filterMember.contactId);
                                }
                            }
                            item.values = newValues;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns the formatted values of the first control in allControls whose id equals cid. It
     * returns an empty list when allControls is null or nothing matches. Every mControlId in
     * allControls must be non-null.
     */
    private static ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl relevanceControl, ArrayList<WorksheetTemplateControl> allControls) {
        if (allControls != null) {
            for (WorksheetTemplateControl control : allControls) {
                if (control.mControlId.equals(cid)) {
                    ArrayList<String> mValues = getFormattedControlValue(control, relevanceControl);
                    return mValues;
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Converts control's current value into the form that relevanceControl, the filtered control,
     * compares. It yields nothing when value is empty and reverseRelevanceList is null or empty.
     * Any exception is printed, and whatever was collected before it is returned.
     */
    private static ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl relevanceControl) {
        Gson mGson = new Gson();
        ArrayList<String> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(control.value) || control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty()) {
            try {
                switch (control.mType) {
                    case 9:
                    case 10:
                    case 11:
                        // Each selected option's value is looked up among relevanceControl's
                        // option values, and the matching keys are collected. This maps a
                        // selection from one option list to the keys of the other through their
                        // shared values.
                        List<SelectOptionValue> objectIdBinariesAry = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);

                        if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0 && objectIdBinariesAry != null && objectIdBinariesAry.size() > 0) {
                            for (SelectOptionValue value : objectIdBinariesAry) {
                                for (TaskProjectOption option : relevanceControl.mOptions) {
                                    if (value.mValue.equals(option.value)) {
                                        mValues.add(option.key);
                                    }
                                }
                            }
                        }
                        break;
                    case 26:
                        try {
                            // A literal "[]" is skipped without parsing; otherwise each Contact's
                            // contactId is collected.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<Contact> members = mGson.fromJson(control.value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (members != null && members.size() > 0) {
                                    for (Contact contact : members) {
                                        mValues.add(contact.contactId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 29:
                        if (!TextUtils.isEmpty(control.value) || control.reverseRelevanceList != null) {
                            try {
                                // reverseRelevanceList is used before the JSON in value. Only the
                                // first row counts: its sid when the filtered control is type 29
                                // or 35, and its name otherwise.
                                ArrayList<WorkSheetRelevanceRowData> members = control.reverseRelevanceList != null ? control.reverseRelevanceList : mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (members != null && members.size() > 0 && members.get(0) != null) {
                                    if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                        mValues.add(members.get(0).sid);
                                    } else {
                                        mValues.add(members.get(0).name);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 35:
                        // Same rule as type 29, but reads only value and ignores
                        // reverseRelevanceList.
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> members =  mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (members != null && members.size() > 0 && members.get(0) != null) {
                                    if (relevanceControl.mType == 29 || relevanceControl.mType == 35) {
                                        mValues.add(members.get(0).sid);
                                    } else {
                                        mValues.add(members.get(0).name);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 27:
                        try {
                            // A literal "[]" is skipped; otherwise each department's departmentId
                            // is collected.
                            if (!TextUtils.equals("[]", control.value)) {
                                List<SelectDepartment> departments = mGson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (departments != null && departments.size() > 0) {
                                    for (SelectDepartment department : departments) {
                                        mValues.add(department.departmentId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 40:
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                // The location becomes one string, its title and address joined by
                                // a single space.
                                WorkSheetLocation location = mGson.fromJson(control.value, WorkSheetLocation.class);
                                if (location != null) {
                                    mValues.add(location.title + " " + location.address);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        // For other types: when the filtered control is type 9, 10 or 11, the
                        // plain value is matched against its option values and mapped to their
                        // keys; otherwise the value passes through unchanged. relevanceControl
                        // must not be null on this path.
                        if (relevanceControl.mType == 9 ||
                                relevanceControl.mType == 11 ||
                                relevanceControl.mType == 10) {
                            if (relevanceControl != null && relevanceControl.mOptions != null && relevanceControl.mOptions.size() > 0) {
                                for (TaskProjectOption option : relevanceControl.mOptions) {
                                    if (control.value.equals(option.value)) {
                                        mValues.add(option.key);
                                    }
                                }
                            }
                        } else {
                            mValues.add(control.value);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mValues;
    }

    /**
     * 文本
     **/
    public static boolean checkTextTypeFilterMatch(WorkSheetFilterItem filterItem, String matchValue, boolean isRelevance) {
        // Returns whether matchValue passes one text filter item. Operators 1 to 4 match if any
        // value satisfies them, while 5 and 6 match only if no value does. For example, "abc" with
        // operator 3 and values ["x", "ab"] matches. With an empty values list, 5 and 6 are true
        // and 1 to 4 false. When isRelevance is true, values must be non-null for operators 1 to
        // 6.
        boolean oneFilterMatch = false;

        //非关联条件、不是判空类筛选且没有筛选值时，直接视为匹配
        if (!isRelevance && filterItem.filterType != 7 && filterItem.filterType != 8 && (filterItem.values == null || filterItem.values.isEmpty())) {
            oneFilterMatch = true;
        } else {
            switch (filterItem.filterType) {
                case 1: //包含
                    for (String value : filterItem.values) {
                        if (matchValue.contains(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 3: //开始是
                    for (String value : filterItem.values) {
                        if (matchValue.startsWith(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 2: //等于
                    for (String value : filterItem.values) {
                        if (matchValue.equals(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 4: //结束是
                    for (String value : filterItem.values) {
                        if (matchValue.endsWith(value)) {
                            oneFilterMatch = true;
                            break;
                        }
                    }
                    break;
                case 5: //不包含
                    boolean containMatch = true;
                    for (String value : filterItem.values) {
                        if (matchValue.contains(value)) {
                            containMatch = false;
                            break;
                        }
                    }
                    oneFilterMatch = containMatch;
                    break;
                case 6: //不等于
                    boolean equalMatch = true;
                    for (String value : filterItem.values) {
                        if (matchValue.equals(value)) {
                            equalMatch = false;
                            break;
                        }
                    }
                    oneFilterMatch = equalMatch;
                    break;
                case 7: //是空
                    oneFilterMatch = TextUtils.isEmpty(matchValue);
                    break;
                case 8: //不是空
                    if (!TextUtils.isEmpty(matchValue)) {
                        oneFilterMatch = true;
                    } else {
                        oneFilterMatch = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return oneFilterMatch;
    }

    /**
     * 数字
     */
    public static boolean checkNumberTypeFilterMatch(WorkSheetFilterItem filterItem, String matchValue) {
        // Returns whether matchValue passes one numeric filter item, parsing both sides as doubles
        // from value, or from minValue and maxValue for ranges. An empty matchValue fails every
        // operator except 7 and 6, which both count it as a match. A string that fails to parse is
        // printed and gives false, even for operator 6.
        boolean oneFilterMatch = false;
        double value = 0;
        double filterValue = 0;
        double max = 0;
        double min = 0;
        switch (filterItem.filterType) {
            case 2: //等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        // Equality is exact double comparison, so "1.0" matches "1" but values
                        // that differ only by rounding do not.
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value == filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6: //不等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value != filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty matchValue counts as different from any number.
                    oneFilterMatch = true;
                }
                break;
            case 7: //是空
                oneFilterMatch = TextUtils.isEmpty(matchValue);
                break;
            case 8: //不是空
                if (!TextUtils.isEmpty(matchValue)) {
                    oneFilterMatch = true;
                }
                break;
            // Both bounds are inclusive: with min 1 and max 5, the value 5 matches and 5.01 does
            // not. When all three strings parse, case 12 is the exact complement.
            case 11: //介于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        min = Double.parseDouble(filterItem.minValue);
                        max = Double.parseDouble(filterItem.maxValue);
                        if (value <= max && value >= min) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 12: //不介于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        min = Double.parseDouble(filterItem.minValue);
                        max = Double.parseDouble(filterItem.maxValue);
                        if (value > max || value < min) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13: //大于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value > filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 14: //大于等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value >= filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 15: //小于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value < filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 16: //小于等于
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        value = Double.parseDouble(matchValue);
                        filterValue = Double.parseDouble(filterItem.value);
                        if (value <= filterValue) {
                            oneFilterMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return oneFilterMatch;
    }

}
