/*
 * Turns numeric filter codes into localized labels with ResUtil, and prepares filter items and
 * controls for the worksheet filter screens. getTextByFilterType picks an operator label from the
 * filter type, then refines it by rule type and control type. getFilterRuleTypeByType groups
 * control types into rule types 1 to 5, and its values 2, 3 and 5 are the ones getTextByFilterType
 * tests for ruleType. handleWorkSheetFilterItems copies filter items and reduces JSON-encoded
 * values to bare ids. addDefaultControl appends four built-in controls to a control list.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetCustomFilterUtil {
    /**
     * Any filterType that is not listed, such as 9, returns the empty string it starts with.
     * mControl is read before the switch, so it must not be null. For example, filterType 2 with
     * ruleType 3 on a type 26 control gives filter_type_like when mEnumDefault is 1 and
     * filter_type_is when it is 0.
     */
    public static String getTextByFilterType(int filterType, WorksheetTemplateControl mControl, int ruleType) {
        String mTypeStr = "";
        // controlType keeps the raw type, so a type 30 control never matches the 10, 26 or 27
        // checks of the ruleType 3 branches, even when its source type would.
        int controlType = mControl.mType;
        // type 30 controls are filtered by their source control type
        int dataType = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;
        switch (filterType) {
            case 1:
                // Type 29 gets its own "like" and "not like" wording here and in case 5; every
                // other type shares the generic labels.
                mTypeStr = mControl.mType == 29 ? ResUtil.getStringRes(R.string.relevance_row_filter_type_like) : ResUtil.getStringRes(R.string.filter_type_like);
                break;
            case 2:
                if (ruleType == 2) {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_eq);
                } else if (ruleType == 3) {
                    // Type 10 always takes the contains label here; types 26 and 27 take it only
                    // when mEnumDefault is 1.
                    mTypeStr = (controlType == 10) || (controlType == 26 && mControl.mEnumDefault == 1) || (controlType == 27 && mControl.mEnumDefault == 1) ? ResUtil.getStringRes(R.string.filter_type_like) : ResUtil.getStringRes(R.string.filter_type_is);
                } else {
                    mTypeStr = mControl.mType == 36 ? ResUtil.getStringRes(R.string.filter_selected) : ResUtil.getStringRes(R.string.filter_type_is);
                }
                break;
            case 3:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_start);
                break;
            case 4:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_end);
                break;
            case 5:
                mTypeStr = mControl.mType == 29 ? ResUtil.getStringRes(R.string.relevance_row_filter_type_notlike) : ResUtil.getStringRes(R.string.filter_type_nocontain);
                break;

            case 6:
                if (ruleType == 2) {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_ne);
                } else if (ruleType == 3) {
                    // This mirrors the ruleType 3 branch of case 2 with the negative labels, so
                    // both cases must change together.
                    mTypeStr = (controlType == 10) || (controlType == 26 && mControl.mEnumDefault == 1) || (controlType == 27 && mControl.mEnumDefault == 1)
                            ? ResUtil.getStringRes(R.string.filter_type_nocontain) : ResUtil.getStringRes(R.string.filter_type_not);
                } else {
                    mTypeStr = mControl.mType == 36 ? ResUtil.getStringRes(R.string.filter_un_selected) : ResUtil.getStringRes(R.string.filter_type_not);
                }
                break;
            case 7:
                // Cases 7 and 8 test dataType rather than mType, so a type 30 control whose source
                // type is 14 shows none and have instead of the empty and not-empty labels.
                mTypeStr = dataType == 14 || dataType == 21
                        || dataType == 42 ? ResUtil.getStringRes(R.string.none) : ResUtil.getStringRes(R.string.filter_type_isnull);
                break;
            case 8:
                mTypeStr = dataType == 14 || dataType == 21
                        || dataType == 42 ? ResUtil.getStringRes(R.string.have) : ResUtil.getStringRes(R.string.filter_type_nonull);
                break;
            case 11:
                // Cases 11 and 12 give types 35, 19, 23 and 24 (resolved through dataType) the
                // belong and not-belong labels; all other types get between and not-between.
                mTypeStr = dataType == 35 || dataType == 19
                        || dataType == 23 || dataType == 24 ?
                        ResUtil.getStringRes(R.string.multiple_level_belong) : ResUtil.getStringRes(R.string.filter_type_between);
                break;
            case 12:
                mTypeStr = dataType == 35 || dataType == 19
                        || dataType == 23 || dataType == 24 ?
                        ResUtil.getStringRes(R.string.multiple_level_not_belong) : ResUtil.getStringRes(R.string.filter_type_not_between);
                break;
            case 13:
                // Only cases 13 and 15 have date wording for ruleType 5, so a date control under
                // filterType 14 or 16 still shows the plain comparison labels.
                if (ruleType == 5) {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_date_after);
                } else {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_gt);
                }
                break;
            case 14:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_gte);
                break;
            case 15:
                if (ruleType == 5) {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_date_before);
                } else {
                    mTypeStr = ResUtil.getStringRes(R.string.filter_type_lt);
                }
                break;
            case 16:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_lte);
                break;
            case 17:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_dateenum);
                break;
            case 18:
                mTypeStr = ResUtil.getStringRes(R.string.filter_type_nodateenum);
                break;
            case 24:
                // Cases 24 and 25 test mType rather than dataType, so a type 30 control reaches
                // the enum labels only when its own mEnumDefault is 1.
                mTypeStr = mControl.mEnumDefault == 1 || mControl.mType == 35
                        ? ResUtil.getStringRes(R.string.filter_type_dateenum) : ResUtil.getStringRes(R.string.filter_type_like);
                break;
            case 25:
                mTypeStr = mControl.mEnumDefault == 1 || mControl.mType == 35
                        ? ResUtil.getStringRes(R.string.filter_type_nodateenum) : ResUtil.getStringRes(R.string.filter_type_nocontain);
                break;

        }
        return mTypeStr;
    }

    public static String getString(int res) {
        return ResUtil.getStringRes(res);
    }

    /**
     * Passes the format arguments on to ResUtil for strings that have placeholders.
     */
    public static String getString(int res, Object... formatArgs) {
        return ResUtil.getStringRes(res, formatArgs);
    }

    /**
     * A rangeType of 0 returns an empty string. Any other value starts from today and is replaced
     * only by a listed case. So 1 and any unlisted code, such as 19, both show today, and 5 shows
     * last week.
     */
    public static String getRangeTypeFilterStr(int rangeType) {
        String mDateStr = "";
        if (rangeType != 0) {
            mDateStr = getString(R.string.today);
            switch (rangeType) {
                case 2:
                    mDateStr = getString(R.string.yesterday);
                    break;
                case 3:
                    mDateStr = getString(R.string.tomorrow);
                    break;
                case 4:
                    mDateStr = getString(R.string.this_week);
                    break;
                case 5:
                    mDateStr = getString(R.string.last_week);
                    break;
                case 6:
                    mDateStr = getString(R.string.next_week);
                    break;
                case 7:
                    mDateStr = getString(R.string.this_month);
                    break;
                case 8:
                    mDateStr = getString(R.string.last_month);
                    break;
                case 9:
                    mDateStr = getString(R.string.next_month);
                    break;
                case 10:
                    mDateStr = getString(R.string.today_pre_days_work_filter);
                    break;
                case 11:
                    mDateStr = getString(R.string.today_later_days_work_filter);
                    break;
                case 12:
                    mDateStr = getString(R.string.this_quarter);
                    break;
                case 13:
                    mDateStr = getString(R.string.last_quarter);
                    break;
                case 14:
                    mDateStr = getString(R.string.next_quarter);
                    break;
                case 15:
                    mDateStr = getString(R.string.this_year);
                    break;
                case 16:
                    mDateStr = getString(R.string.last_year);
                    break;
                case 17:
                    mDateStr = getString(R.string.next_year);
                    break;
                case 18:
                    mDateStr = getString(R.string.custom_time);
                    break;
                case 1:
                    break;
            }
        }

        return mDateStr;
    }

    /**
     * Control types that are not listed fall back to rule type 1. For example, type 16 maps to 5,
     * which makes getTextByFilterType label filterType 13 as date_after rather than gt.
     */
    public static int getFilterRuleTypeByType(int type) {
        int defaultType = 1;
        switch (type) {
            case 6:
            case 8:
            case 25:
            case 31:
            case 33:
                defaultType = 2;
                break;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
                defaultType = 3;
                break;
            case 14:
            case 21:
            case 36:
                defaultType = 4;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                defaultType = 5;
                break;
        }
        return defaultType;
    }

    @NonNull
    public static ArrayList<WorkSheetFilterItem> handleWorkSheetFilterItems(ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems, Gson gson) {
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
        for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetFilterItems) {
            WorkSheetFilterItem item = new WorkSheetFilterItem();
            item.controlId = workSheetFilterItem.controlId;
            item.dataType = workSheetFilterItem.dataType;
            item.minValue = workSheetFilterItem.minValue;
            item.maxValue = workSheetFilterItem.maxValue;
            item.isAsc = workSheetFilterItem.isAsc;
            // A null or empty value is stored as "", so later code never sees a null there.
            item.value = TextUtils.isEmpty(workSheetFilterItem.value) ? "" : workSheetFilterItem.value;
            item.filterType = workSheetFilterItem.filterType;
            item.spliceType = workSheetFilterItem.spliceType;
            item.dateRange = workSheetFilterItem.dateRange;
            item.dateRangeType = workSheetFilterItem.dateRangeType;
            // Type 30 items are resolved to their source control type, as in getTextByFilterType,
            // before the value format is chosen.
            int dataType = workSheetFilterItem.dataType == 30 ? workSheetFilterItem.sourceControlType : workSheetFilterItem.dataType;
            // Types 26, 27, 19, 23 and 24 store each value as a JSON member string; each one is
            // parsed with Gson and only its contactId is kept.
            if (dataType == 26) {
                item.values = new ArrayList<>();
                for (String value : workSheetFilterItem.values) {
                    WorkSheetFilterMember workSheetFilterMember = gson.fromJson(value, WorkSheetFilterMember.class);
                    item.values.add(workSheetFilterMember.contactId);
                }
            } else if (dataType == 27) {
                item.values = new ArrayList<>();
                for (String value : workSheetFilterItem.values) {
                    WorkSheetFilterMember workSheetFilterMember = gson.fromJson(value, WorkSheetFilterMember.class);
                    item.values.add(workSheetFilterMember.contactId);
                }
            } else if (dataType == 19 || dataType == 23 || dataType == 24) {
                item.values = new ArrayList<>();
                for (String value : workSheetFilterItem.values) {
                    WorkSheetFilterMember workSheetFilterMember = gson.fromJson(value, WorkSheetFilterMember.class);
                    item.values.add(workSheetFilterMember.contactId);
                }
            } else if (dataType == 29 || dataType == 35) {
                item.values = new ArrayList<>();
                for (String value : workSheetFilterItem.values) {
                    // values may be stored as JSON row beans or as plain row ids
                    if (value.contains("{")) {
                        RelevanceRowFilterBean relevanceRowFilterBean = gson.fromJson(value, RelevanceRowFilterBean.class);
                        item.values.add(relevanceRowFilterBean.mRowId);
                    } else {
                        item.values.add(value);
                    }
                }
            } else {
                // Other types share the source item's list object, not a copy, so changing one
                // item's values also changes the other's.
                item.values = workSheetFilterItem.values;
            }

            workSheetFilterItems.add(item);
        }
        return workSheetFilterItems;
    }


    /**
     * Appends, in this fixed order, owner and creator controls of type 26 and creation-time and
     * update-time controls of type 16, each with a fixed id. Nothing checks for entries already
     * present, so a second call adds duplicates.
     */
    public static void addDefaultControl(ArrayList<WorksheetTemplateControl> mAllControls) {
        WorksheetTemplateControl ownControl = new WorksheetTemplateControl();
        ownControl.mControlId = "ownerid";
        ownControl.mType = 26;
        ownControl.mControlName = WorkSheetCustomFilterUtil.getString(R.string.owner);
        WorksheetTemplateControl createUserControl = new WorksheetTemplateControl();
        createUserControl.mControlId = "caid";
        createUserControl.mType = 26;
        createUserControl.mControlName = WorkSheetCustomFilterUtil.getString(R.string.founder);
        WorksheetTemplateControl createTimeControl = new WorksheetTemplateControl();
        createTimeControl.mControlId = "ctime";
        createTimeControl.mType = 16;
        createTimeControl.mControlName = WorkSheetCustomFilterUtil.getString(R.string.create_time);
        WorksheetTemplateControl updateTimeControl = new WorksheetTemplateControl();
        updateTimeControl.mControlId = "utime";
        updateTimeControl.mType = 16;
        updateTimeControl.mControlName = WorkSheetCustomFilterUtil.getString(R.string.last_update_time);
        mAllControls.add(ownControl);
        mAllControls.add(createUserControl);
        mAllControls.add(createTimeControl);
        mAllControls.add(updateTimeControl);
    }

}
