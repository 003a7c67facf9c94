/*
 * Decides whether one worksheet control's current value satisfies one filter condition, and
 * collects member-control values for sending elsewhere. Each check method reads the filter's
 * filterType and its values list, which are often JSON strings. It parses the control's value
 * string with Gson according to the control's mType and returns true when the control passes. The
 * private helpers listStrIsEmpty and listStringNotEmpty give most checks the same idea of
 * emptiness: null, "", "{}" and "[]". Nothing is kept between calls, since each check builds its
 * own Gson instance, so the methods can be called in any order.
 */
package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers only; filterType 2 means equals, 6 not equals, 7 is empty and 8 is not empty, as
 * the inline comments mark, and the other codes share one of those branches.
 */
public class WorkSheetControlUtils {

    /**
     * Checks a relation-row control, whose value is a JSON array of WorkSheetRelevanceRowData,
     * against a filter whose values are JSON WorkSheetFilterMember objects. It returns false for
     * any filterType it does not handle.
     */
    public static boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl control, boolean isRelevance) {
        Gson gson = new Gson();
        boolean checkResult = false;
        // Both this test and the next differ only in isRelevance, so a filter other than 7 or 8
        // with null or empty values passes, whatever isRelevance is.
        if (!isRelevance && filter.filterType != 7 && filter.filterType != 8 && (filter.values == null || filter.values.isEmpty())) {
            checkResult = true;
        } else if (filter.filterType != 7 && filter.filterType != 8 && (filter.values == null || filter.values.isEmpty())) {
            checkResult = true;
        } else {
            String value = control.value;
            switch (filter.filterType) {
                // Codes 1, 2 and 24 pass when any filter member's contactId equals any row's sid.
                // Example: filter values [{"contactId":"a"}] and value [{"sid":"b"},{"sid":"a"}]
                // give true.
                case 1:
                //等于
                case 2:
                case 24:
                    if (listStringNotEmpty(value)) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic List type at
                            // runtime, so Gson builds WorkSheetRelevanceRowData objects rather
                            // than maps.
                            ArrayList<WorkSheetRelevanceRowData> listData = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (listData != null && !listData.isEmpty()) {
                                for (String item : filter.values) {
                                    WorkSheetFilterMember filterMember = gson.fromJson(item, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData item2 : listData) {
                                            if (filterMember.contactId.equals(item2.sid)) {
                                                checkResult = true;
                                                // This break leaves only the inner loop, so the
                                                // outer loop keeps running, but checkResult is never
                                                // set back to false afterwards.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A value or filter entry that is not valid JSON is logged, and the
                            // result stays false.
                            L.e(e);
                        }
                    }
                    break;
                //不等于
                case 5:
                case 6:
                case 25:
                    if (listStringNotEmpty(value)) {
                        boolean allMatch = true;
                        try {
                            ArrayList<WorkSheetRelevanceRowData> listData = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (listData != null && !listData.isEmpty()) {
                                for (String item : filter.values) {
                                    WorkSheetFilterMember filterMember = gson.fromJson(item, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData item2 : listData) {
                                            if (filterMember.contactId.equals(item2.sid)) {
                                                allMatch = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Sits inside the try, so if parsing throws, this assignment is
                            // skipped and the result stays false instead of allMatch.
                            checkResult = allMatch;
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else {
                        checkResult = true;
                    }
                    break;
                //为空
                case 7:
                    // "Is empty" also requires the reverse relation list to be null or empty, so a
                    // control with only reverse links does not count as empty.
                    if (listStrIsEmpty(value) && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {
                        checkResult = true;
                    }
                    break;
                //不为空
                case 8:
                    // "Not empty" passes on either a non-empty value or a non-empty
                    // reverseRelevanceList, so it is the exact opposite of case 7.
                    if (listStringNotEmpty(value) || (control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty())) {
                        checkResult = true;
                    }
                    break;
            }
        }
        return checkResult;
    }

    /**
     * Compares a control's value against an equals, not-equals, empty or not-empty filter. For
     * mType 36 it first decides equals and not equals, and then a second switch decides 7 and 8
     * for every mType. Other combinations return false.
     */
    public static boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl control) {
        boolean checkResult = false;

        String value = control.value;

        switch (control.mType) {
            case 36:
                // For type 36 a missing value counts as "0". Equals passes only on "1" and not
                // equals only on "0", so value "" with filter 6 gives true.
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                switch (filter.filterType) {
                    // 等于
                    case 2:
                        checkResult = value.equals("1");
                        break;
                    // 不等于
                    case 6:
                        checkResult = value.equals("0");
                        break;
                }
                break;
        }


        // This runs after the type switch and replaces its result for 7 and 8. For type 36 the
        // value has already become "0" when it was empty, so 7 gives false and 8 gives true for
        // that type.
        switch (filter.filterType) {
            // 为空
            case 7:
                checkResult = listStrIsEmpty(value);
                break;
            // 不为空
            case 8:
                checkResult = listStringNotEmpty(value);
                break;
        }

        return checkResult;
    }

    /**
     * Checks an option, region, member, department or rating control against the filter.
     * currentCompany supplies the departments used for the "user-departments" token, and
     * currentSubUsers supplies the contacts matched by the sub-user token. An mType not listed
     * here returns false.
     */
    public static boolean checkOptionTypeFilterMatch(WorkSheetFilterItem filter, WorksheetTemplateControl worksheetTemplateControl, boolean isRelevance, Company currentCompany, List<Contact> currentSubUsers) {
        Gson gson = new Gson();
        boolean checkResult = false;
        // A filter other than 7 or 8 with no values, when not in relevance mode, passes without
        // looking at the control (see the else at the end).
        if (isRelevance || filter.filterType == 7 || filter.filterType == 8 || (filter.values != null && !filter.values.isEmpty())) {
            String value = worksheetTemplateControl.value;
            switch (worksheetTemplateControl.mType) {
                // 选项
                case 9:
                case 10:
                case 11:
                    switch (filter.filterType) {
                        // Codes 1 and 2 pass when any key returned by getOptionSelectIndexBinary
                        // equals one of the filter values as a string. An empty value fails.
                        case 1:
                        //等于
                        case 2:
                            if (!TextUtils.isEmpty(value)) {
                                List<String> selectIndexs = worksheetTemplateControl.getOptionSelectIndexBinary();
                                if (selectIndexs != null && selectIndexs.size() > 0) {
                                    for (String itemIndex : selectIndexs) {
                                        for (String itemFilter : filter.values) {
                                            if (itemIndex.equals(itemFilter)) {
                                                checkResult = true;
                                                // The break leaves only the inner filter loop, and
                                                // the outer loop may go on, but a true result is
                                                // never reset.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        // Codes 5 and 6 start at true and fail as soon as a selected key equals a
                        // filter value. An empty value, or no selected keys, passes.
                        case 5:
                        //不等于
                        case 6:
                            if (!TextUtils.isEmpty(value)) {
                                checkResult = true;
                                List<String> selectIndexs = worksheetTemplateControl.getOptionSelectIndexBinary();
                                if (selectIndexs != null && selectIndexs.size() > 0) {
                                    for (String itemIndex : selectIndexs) {
                                        for (String itemFilter : filter.values) {
                                            if (itemIndex.equals(itemFilter)) {
                                                checkResult = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                checkResult = true;
                            }
                            break;
                        //为空
                        case 7:
                            // Here emptiness is TextUtils.isEmpty only, so a value of "[]" counts
                            // as not empty for option and region types, unlike the member and
                            // department branches.
                            checkResult = TextUtils.isEmpty(value);
                            break;
                        // 不为空
                        case 8:
                            if (!TextUtils.isEmpty(value)) {
                                checkResult = true;
                            }
                            break;
                    }
                    break;
                // 地区 单选 多选
                case 19:
                case 23:
                case 24:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (!TextUtils.isEmpty(value)) {
                            for (String itemFilter : filter.values) {
                                WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                if (filterMember != null) {
                                    // Gson leaves a missing JSON field null, so this assumes every
                                    // filter member carries both contactId and name.
                                    if (filterMember.contactId.equals(worksheetTemplateControl.cityId) || filterMember.name.equals(worksheetTemplateControl.value)) {
                                        checkResult = true;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                            for (String itemFilter : filter.values) {
                                WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                if (filterMember != null) {
                                    if (filterMember.contactId.equals(worksheetTemplateControl.cityId) || filterMember.name.equals(worksheetTemplateControl.value)) {
                                        checkResult = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = TextUtils.isEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                        }
                        break;
                }
                break;
                // 成员 单选，多选
                case 26:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (listStringNotEmpty(value)) {
                            try {
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (Contact item : listData) {
                                                if (filterMember.contactId.equals(item.contactId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemStr : filter.values) {
                                        for (Contact itemContact : listData) {
                                            if (!TextUtils.isEmpty(itemStr)) {
                                                if (itemStr.equals(ResUtil.getStringRes(R.string.user_self_id))) {
                                                    try {
                                                        String selfId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                                                        if (itemContact.contactId.equals(selfId)) {
                                                            checkResult = true;
                                                            // Leaves only the contact loop, so later filter
                                                            // strings are still tried, and true stays true.
                                                            break;
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(ResUtil.getStringRes(R.string.user_sub_id))) {
                                                    try {
                                                        // A null or empty currentSubUsers simply matches no
                                                        // one for the sub-user token.
                                                        List<Contact> marks = currentSubUsers;
                                                        if (marks != null && marks.size() > 0) {
                                                            for (Contact item : marks) {
                                                                if (itemContact.contactId.equals(item.contactId)) {
                                                                    checkResult = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(itemContact.contactId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        // Not equals for members mirrors equals. allMatch starts true and is
                        // cleared by any match, on the JSON-member path or the plain-id fallback
                        // path. An empty value passes.
                        if (listStringNotEmpty(value)) {
                            boolean allMatch = true;
                            try {
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (Contact item : listData) {
                                                if (filterMember.contactId.equals(item.contactId)) {
                                                    allMatch = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Set only when the JSON path finishes. If parsing threw, the
                                // fallback below sets the result from its own allMatch.
                                checkResult = allMatch;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<Contact> listData = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemStr : filter.values) {
                                        for (Contact itemContact : listData) {
                                            if (!TextUtils.isEmpty(itemStr)) {
                                                if (itemStr.equals(ResUtil.getStringRes(R.string.user_self_id))) {
                                                    try {
                                                        String selfId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                                                        if (itemContact.contactId.equals(selfId)) {
                                                            allMatch = false;
                                                            break;
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(ResUtil.getStringRes(R.string.user_sub_id))) {
                                                    try {
                                                        List<Contact> marks = currentSubUsers;
                                                        if (marks != null && marks.size() > 0) {
                                                            for (Contact item : marks) {
                                                                if (itemContact.contactId.equals(item.contactId)) {
                                                                    allMatch = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                } else if (itemStr.equals(itemContact.contactId)) {
                                                    allMatch = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                checkResult = allMatch;
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        // Uses the shared helpers, so "[]" and "{}" count as empty for members.
                        checkResult = listStrIsEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        checkResult = listStringNotEmpty(value);
                        break;
                }
                break;
                // 部门
                case 27:
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (listStringNotEmpty(value)) {
                            try {
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (SelectDepartment item : listData) {
                                                if (!TextUtils.isEmpty(filterMember.contactId)) {
                                                    // With a null company, card or department list, the
                                                    // "user-departments" token matches nothing, so the
                                                    // result stays false.
                                                    if (filterMember.contactId.equals("user-departments")) {
                                                        //user-departments 部门 所有人
                                                        if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null) {
                                                            for (CompanyDepartment jtem : currentCompany.companyCard.mDepartments) {
                                                                if (item.departmentId.equals(jtem.department_id)) {
                                                                    checkResult = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (filterMember.contactId.equals(item.departmentId)) {
                                                            checkResult = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                // Fallback for plain-string filter values. "user-departments" and
                                // direct department ids are handled as above. This second attempt
                                // has its own try, so a failure here is only printed, and the
                                // result is false.
                                e1.printStackTrace();
                                try {
                                    ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                    }.getType());
                                    if (listData != null && listData.size() > 0) {
                                        for (String filterId : filter.values) {
                                            for (SelectDepartment item : listData) {
                                                if (filterId.equals("user-departments")) {
                                                    if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null && currentCompany.companyCard.mDepartments.size() > 0) {
                                                        for (CompanyDepartment currentDepart : currentCompany.companyCard.mDepartments) {
                                                            if (currentDepart.department_id.equals(item.departmentId)) {
                                                                checkResult = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else if (filterId.equals(item.departmentId)) {
                                                    checkResult = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (listStringNotEmpty(value)) {
                            boolean allMatch = true;
                            try {
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {

                                    for (String itemFilter : filter.values) {
                                        WorkSheetFilterMember filterMember = gson.fromJson(itemFilter, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (SelectDepartment item : listData) {
                                                if (filterMember.contactId.equals("user-departments")) {
                                                    //user-departments 部门 所有人
                                                    if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null) {
                                                        for (CompanyDepartment jtem : currentCompany.companyCard.mDepartments) {
                                                            if (item.departmentId.equals(jtem.department_id)) {
                                                                allMatch = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (filterMember.contactId.equals(item.departmentId)) {
                                                        allMatch = false;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when the JSON path finishes without an exception,
                                // including when the value parses to an empty list, which gives
                                // true.
                                checkResult = allMatch;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ArrayList<SelectDepartment> listData = gson.fromJson(value, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (listData != null && listData.size() > 0) {
                                    for (String filterId : filter.values) {
                                        for (SelectDepartment item : listData) {
                                            if (filterId.equals("user-departments")) {
                                                if (currentCompany != null && currentCompany.companyCard != null && currentCompany.companyCard.mDepartments != null && currentCompany.companyCard.mDepartments.size() > 0) {
                                                    for (CompanyDepartment currentDepart : currentCompany.companyCard.mDepartments) {
                                                        if (currentDepart.department_id.equals(item.departmentId)) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else if (filterId.equals(item.departmentId)) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = listStrIsEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        checkResult = listStringNotEmpty(value);
                        break;
                }
                break;
                // 等级
                case 28:

                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    switch (filter.filterType) {
                    //等于
                    case 2:
                        if (!TextUtils.isEmpty(value)) {
                            for (String itemFilter : filter.values) {
                                if (value.equals(itemFilter)) {
                                    checkResult = true;
                                    break;
                                }
                            }
                        }
                        break;
                    //不等于
                    case 6:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                            for (String itemFilter : filter.values) {
                                if (value.equals(itemFilter)) {
                                    checkResult = false;
                                    break;
                                }
                            }
                        } else {
                            checkResult = true;
                        }
                        break;
                    //为空
                    case 7:
                        checkResult = TextUtils.isEmpty(value);
                        break;
                    // 不为空
                    case 8:
                        if (!TextUtils.isEmpty(value)) {
                            checkResult = true;
                        }
                        break;
                }
                break;
        }
        } else {
            // A filter with no values, outside relevance mode and not an empty-check, lets every
            // control pass.
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * True for null, "", "{}" or "[]" only. Whitespace variants such as "[ ]" count as not empty.
     */
    private static boolean listStrIsEmpty(String value) {
        return TextUtils.isEmpty(value) || "{}".equals(value) || "[]".equals(value);
    }

    /**
     * Exact opposite of listStrIsEmpty, kept separate so call sites read as positive conditions.
     */
    private static boolean listStringNotEmpty(String value) {
        return !TextUtils.isEmpty(value) && !"{}".equals(value) && !"[]".equals(value);
    }

    /**
     * Builds one WorkSheetMemberControl per type-26 control with a real value, copying its name,
     * id and raw JSON value string. A null or empty input list gives an empty list, never null.
     */
    public static ArrayList<WorkSheetMemberControl> getAllMemberJson(ArrayList<WorksheetTemplateControl> datas) {
        ArrayList<WorkSheetMemberControl> listControl = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (WorksheetTemplateControl control : datas) {
                if (control.mType == 26) {
                    // Only null, "" and "[]" are skipped here, so a value of "{}" is still
                    // collected, unlike listStringNotEmpty.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                        WorkSheetMemberControl control1 = new WorkSheetMemberControl();
                        control1.controlName = control.mControlName;
                        control1.controlId = control.mControlId;
                        control1.value = control.value;
                        listControl.add(control1);
                    }
                }
            }
        }
        return listControl;
    }
}
