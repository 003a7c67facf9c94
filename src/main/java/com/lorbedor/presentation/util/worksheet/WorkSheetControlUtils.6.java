/*
 * Turns a worksheet row and its template controls into display data for list cards and relevance
 * editors. handleRowData picks the title control, which is the first template control whose
 * mAttribute is 1. It then walks the configured show-control ids to fill mShowControls and up to
 * three ordered slots (sub, third, fourth), and the matching setXxxSpecialValue method formats
 * each slot. handleSunRelevanceShowControls reorders a related sheet's template controls in place,
 * rewrites their permission strings and can backfill values from a chosen related row. The
 * remaining helpers order or filter show controls by a view's id list, count related rows, and
 * build history, sort and relevance-row objects; most results are written into the objects passed
 * in.
 */
package com.lorbedor.presentation.util.worksheet;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers that fill a record's title, subtitle and extra fields from template controls, format option
 * values, build sort and history data, and filter the visible controls of a view.
 */
public class WorkSheetControlUtils {
    private static JSONObject jsonObject;

    /**
     * Fills entity's cover control, title, mShowControls and the sub/third/fourth slots from
     * value, and mirrors the same show controls into relevanceRowData. When control has no
     * show-control ids, only the title is set.
     */
    public static void handleRowData(WorksheetRecordListEntity entity, WorksheetTemplateEntity templateEntity, JsonObject value, ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData) {

        // Fallback text, used only when the title control's value turns out empty; the entity's
        // own mTitle wins over the localized "unnamed" string.
        String title = !TextUtils.isEmpty(entity.mTitle) ? entity.mTitle : ResUtil.getStringRes(R.string.unnamed);

        //coverCid 封面控件设置
        if (!TextUtils.isEmpty(control.coverCid)) {
            // The cover is taken from the full template, so it does not have to be one of the show
            // controls; it is cloned before its value is set, leaving the template entry
            // untouched.
            WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(entity, templateEntity.mControls,control.coverCid);
            if (templateControl != null) {
                entity.coverControl = templateControl.clone();
                entity.coverControl.value = getJsonString(control.coverCid, value);
            }
        }

        // Both lists are replaced on every call, so handling the same entity twice does not append
        // duplicates.
        entity.mShowControls = new ArrayList<>();
        relevanceRowData.mShowControls = new ArrayList<>();
        //设置显示的字段
        if (control.showControls != null && control.showControls.size() > 0) {

            int showcontrolCount=control.showControls.size();
            // The card shows at most four lines, e.g. 6 configured ids give 4 and 2 give 2. The
            // count is taken from the configured ids, including ids later skipped as missing or as
            // the title.
            entity.mLines = showcontrolCount>4?4:showcontrolCount;
            int titleFiledIndex = -1;
            WorksheetTemplateControl title_control = null;
            //设置标题
            for (int i = 0; i < templateEntity.mControls.size(); i++) {
                // Only the first control with mAttribute 1 becomes the title, and the loop breaks
                // after it.
                WorksheetTemplateControl worksheetTemplateControl = templateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    titleFiledIndex = i;
                    String value_string = getJsonString(worksheetTemplateControl.mControlId, value);
                    title_control = worksheetTemplateControl.clone();
                    title_control.value = value_string;
                    title_control.mOrginType = worksheetTemplateControl.mType;

                    // If the title value is a JSON array of related rows, the first row's name is
                    // shown instead of the raw JSON. A value that is not such an array makes
                    // fromJson throw. A first row whose sourcevalue does not parse as a JSON
                    // object also throws before the name is taken. In both cases the exception is
                    // caught and the raw string stays as the title.
                    try{
                        Gson gson = new Gson();
                        List<WorkSheetRelevanceRowData> list = gson.fromJson(value_string, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            JsonParser parser = new JsonParser();
                            parser.parse(list.get(0).sourcevalue).getAsJsonObject();
                            value_string = list.get(0).name;
                            title_control.value = value_string;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The title control keeps the raw or name value even when empty, while the
                    // entity's plain title falls back to the text computed above.
                    entity.setTitleControl(title_control);
                    if (TextUtils.isEmpty(value_string)) {
                        value_string = title;
                    }
                    entity.setTitle(value_string);
                    break;
                }
            }

            // Ids are visited in configured order, so the first usable id fills the sub slot, the
            // second the third slot and the third the fourth slot.
            for (int i = 0; i < showcontrolCount; i++) {

                String showControlCid = control.showControls.get(i);

                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(entity, templateEntity.mControls,showControlCid);
                // Ids not found by getControlById are skipped and take no slot.
                if (worksheetTemplateControl == null) {
                    continue;
                }

                //跳过标题字段
                if (titleFiledIndex < showcontrolCount && worksheetTemplateControl.mAttribute == 1) {
                    continue;
                }else if(title_control!=null&& worksheetTemplateControl.mControlId.equals(title_control.mControlId)){
                    continue;
                }

                worksheetTemplateControl.value = getJsonString(worksheetTemplateControl.mControlId, value);
                // The value is stored before setSpecialValue runs so that it sees this row's data;
                // the copies added to both lists are taken after that call.
                WorksheetViewData.setSpecialValue(entity, worksheetTemplateControl);
                entity.mShowControls.add(worksheetTemplateControl.clone());
                relevanceRowData.mShowControls.add(worksheetTemplateControl.clone());
                //设置子标题
                if (entity.getSubControl() == null) {
                    entity.setSubTitle(worksheetTemplateControl.mControlName);
                    entity.setSubControlId(worksheetTemplateControl.mControlId);
                    entity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, value));
                    entity.setSubType(worksheetTemplateControl.mType);
                    entity.setSubControl(worksheetTemplateControl);
                    entity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                    setSecondSpecialValue(entity, worksheetTemplateControl);
                } else {
                    // Second kept control goes to the third slot.
                    if (entity.getThirdControl() == null) {
                        entity.setThirdTitle(worksheetTemplateControl.mControlName);
                        entity.setThirdControlId(worksheetTemplateControl.mControlId);
                        entity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, value));
                        entity.setThirdType(worksheetTemplateControl.mType);
                        entity.setThirdControl(worksheetTemplateControl);
                        entity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);

                        setThirdSpecialValue(entity, worksheetTemplateControl);
                    } else {
                        // Third kept control goes to the fourth slot; any further controls appear
                        // only in mShowControls.
                        if (entity.getFourtControl() == null) {
                            entity.setFourTitle(worksheetTemplateControl.mControlName);
                            entity.setFourtControlId(worksheetTemplateControl.mControlId);
                            entity.setFourValue(getJsonString(worksheetTemplateControl.mControlId, value));
                            entity.setFourType(worksheetTemplateControl.mType);
                            entity.setFourtControl(worksheetTemplateControl);
                            entity.setFourEnumDefault(worksheetTemplateControl.mEnumDefault);
                            setFourSpecialValue(entity, worksheetTemplateControl);
                        }
                    }
                }

            }
        } else {
            //设置标题
            for (int i = 0; i < templateEntity.mControls.size(); i++) {
                WorksheetTemplateControl worksheetTemplateControl = templateEntity.mControls.get(i).clone();
                if (worksheetTemplateControl.mAttribute == 1) {
                    String value_string = getJsonString(worksheetTemplateControl.mControlId, value);
                    WorksheetTemplateControl worksheetTemplateControlTitle = worksheetTemplateControl.clone();
                    worksheetTemplateControlTitle.value = value_string;
                    worksheetTemplateControlTitle.mOrginType = worksheetTemplateControl.mType;
                    entity.setTitleControl(worksheetTemplateControlTitle);
                    if (TextUtils.isEmpty(value_string)) {
                        value_string = title;
                    }
                    entity.setTitle(value_string);
                    break;
                }

            }
        }
    }

    //四级标题转译
    public static void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getFourValue())) {
                    entity.setFourValue(entity.getFourValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                // Nothing to translate without options or a value, so the raw value stays.
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getFourValue())) {
                        // The flag is written on the template's own option object before
                        // serializing, so it also remains on that option afterwards.
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setFourValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getFourValue())) {
                    break;
                }
                StringBuilder content = new StringBuilder();
                // getOptionSelectIndexBinary turns the stored value into the selected option keys;
                // values are collected in option-list order, not selection order.
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getFourValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        content.append(projectOption.value).append(",");
                    }
                }
                // Drops the trailing comma, e.g. options a→Red and b→Blue with both selected give
                // "Red,Blue".
                entity.setFourValue(content.substring(0, content.length() - 1));
                break;
            default:
                break;
        }
    }

    //三级标题转译
    public static void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getThirdValue())) {
                    entity.setThirdValue(entity.getThirdValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getThirdValue())) {
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setThirdValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getThirdValue())) {
                    break;
                }
                StringBuilder content = new StringBuilder();
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getThirdValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        content.append(projectOption.value).append(",");
                    }
                }
                entity.setThirdValue(content.substring(0, content.length() - 1));
                break;
            default:
                break;
        }
    }

    //二级标题转译
    public static void setSecondSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl worksheetTemplateControl) {
        Gson gson = new Gson();
        int type = worksheetTemplateControl.mType;
        if (worksheetTemplateControl.mType == 30) {
            type = worksheetTemplateControl.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(entity.getSubValue())) {
                    entity.setSubValue(entity.getSubValue() + "  " + worksheetTemplateControl.mUnit);
                }
                break;
            case 9:
            case 11:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    break;
                }
                for (TaskProjectOption option : worksheetTemplateControl.mOptions) {
                    if (TextUtils.equals(option.key, entity.getSubValue())) {
                        option.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        entity.setSubValue(gson.toJson(option));
                        break;
                    }
                }
                break;
            case 10:
                if (worksheetTemplateControl.mOptions == null || TextUtils.isEmpty(entity.getSubValue())) {
                    break;
                }
                ArrayList<TaskProjectOption> optionEntities = new ArrayList<>();
                List<String> keyList = worksheetTemplateControl.getOptionSelectIndexBinary(entity.getSubValue());
                for (TaskProjectOption projectOption : worksheetTemplateControl.mOptions) {
                    if (keyList.contains(projectOption.key)) {
                        projectOption.needShowColor = worksheetTemplateControl.mEnumDefault2 == 1;
                        optionEntities.add(projectOption);
                    }
                }
                // With no matching keys this stores an empty JSON array.
                entity.setSubValue(gson.toJson(optionEntities));
                break;
            default:
                break;
        }
    }

    //RowId实例化workSheetRelevanceRowData
    public static WorkSheetRelevanceRowData converListEntityToWorkSheetRelevanceRowData(WorksheetRecordListEntity entity) {
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        data.sid = entity.getRowId();
        data.name = entity.mTitle;
        data.sourcevalue = entity.sourceValue;
        return data;
    }

    //保存当前数据
    public static WorkSheetRecordHistoryEntity convertControlBeansToHistroyEntity(ArrayList<WorkSheetControlUploadBean> controlBeans, ArrayList<WorksheetTemplateControl> rowDetailControls) {
        WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();
        historyEntity.mDatas = new String[1];
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        String jsonString = WorkSheetControlUtils.convertControlsBeansToSourceValue(controlBeans);
        entity.sourceValue = jsonString;
        historyEntity.mDatas[0] = jsonString;
        if (rowDetailControls != null) {
            entity.mRowDetailControls = (ArrayList<WorksheetTemplateControl>) rowDetailControls.clone();
            historyEntity.mRowDetailControls = (ArrayList<WorksheetTemplateControl>) rowDetailControls.clone();
        }
        return historyEntity;

    }

    //判断value
    public static String getMultipleRelevanceCountByValue(String value) {
        String result = "0";
        if (TextUtils.isEmpty(value)) {
            result = "0";
        } else {
            try {
                int count = Integer.parseInt(value);
                result = String.valueOf(count);
            } catch (Exception e) {
                try {
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> datalist = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (datalist == null) {
                        result = "0";
                    } else {
                        result = String.valueOf(datalist.size());
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.printStackTrace();
                    result = "0";
                }
            }
        }
        return result;
    }

    /**
     * Prepares a related sheet's template for display. It sorts the controls and rewrites their
     * permission strings: hidden controls get their third character set to 0, and shown controls
     * in a normal sheet get their first and third characters set to 1. It puts the shown controls
     * first, renumbers mRow and, for position >= 0, copies values from that related row into the
     * template. Any exception is caught and printed, leaving whatever was already changed.
     */
    public static void handleSunRelevanceShowControls(WorksheetTemplateControl control, WorksheetTemplateEntity checkWorkSheetTemplateEntity, int position, boolean isNormalSheet) {

        try {
            //刷新控件
            Collections.sort(checkWorkSheetTemplateEntity.mControls);

            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            for (WorksheetTemplateControl entity : checkWorkSheetTemplateEntity.mControls) {
                boolean isShowItem = false;
                if (control.showControls != null && control.showControls.size() > 0) {
                    for (String moduleControl : control.showControls) {
                        if (entity.mControlId.equals(moduleControl)) {
                            isShowItem = true;
                            break;
                        }
                    }
                    if (!isShowItem) {
                        if (TextUtils.isEmpty(entity.fieldPermission)) {
                            // A control not listed keeps its first two permission characters and
                            // gets 0 in the third; an empty string becomes "110", and strings of
                            // two characters or fewer are kept as they are.
                            entity.fieldPermission = "110";
                        } else {
                            if (entity.fieldPermission.length() > 2) {
                                entity.fieldPermission = entity.fieldPermission.substring(0, 2) + "0";
                            }
                        }
                    } else {

                        // In a normal sheet a listed control gets 1 in the first and third
                        // positions and keeps its middle character, e.g. "000" becomes "101",
                        // while an empty or one-character string becomes "111". Other sheets leave
                        // listed controls' permissions unchanged.
                        if (isNormalSheet) {//普通表单可以编辑
                            if (TextUtils.isEmpty(entity.fieldPermission)) {
                                entity.fieldPermission = "111";
                            } else {
                                if (entity.fieldPermission.length() > 1) {
                                    entity.fieldPermission = "1" + entity.fieldPermission.charAt(1) + "1";
                                } else {
                                    entity.fieldPermission = "111";
                                }
                            }
                            if (TextUtils.isEmpty(entity.controlPermissions)) {
                                entity.controlPermissions = "111";
                            } else {
                                if (entity.controlPermissions.length() > 1) {
                                    entity.controlPermissions = "1" + entity.controlPermissions.charAt(1) + "1";
                                } else {
                                    entity.controlPermissions = "111";
                                }
                            }
                        }

                    }
                } else {
                    // With no showControls at all every control is treated as not listed.
                    if (TextUtils.isEmpty(entity.fieldPermission)) {
                        entity.fieldPermission = "110";
                    } else {
                        if (entity.fieldPermission.length() > 2) {
                            entity.fieldPermission = entity.fieldPermission.substring(0, 2) + "0";
                        }
                    }
                }
            }
            if (control.showControls != null && control.showControls.size() > 0) {
                for (String moduleControl : control.showControls) {
                    // Listed ids come first and in showControls order; ids not in the template are
                    // skipped.
                    WorksheetTemplateControl c = WorkSheetControlUtils.getControlById(checkWorkSheetTemplateEntity.mControls, moduleControl);
                    if(c!=null){
                        controls.add(c);
                    }
                }
            }

            // contains and indexOf below go through equals, so the list order, not the earlier
            // sorted position, defines each control's mRow, e.g. the third entry gets mRow 2.
            for (WorksheetTemplateControl entity : checkWorkSheetTemplateEntity.mControls) {
                if (!controls.contains(entity)) {
                    controls.add(entity);
                }
            }
            for (WorksheetTemplateControl entity : controls) {
                entity.mRow = controls.indexOf(entity);
                entity.mCol = 0;
            }
            // The reordered list replaces the template's list before the backfill, so a failure
            // while backfilling still leaves the new order and permissions in place.
            checkWorkSheetTemplateEntity.mControls = controls;

            //回填模板值
            if (position >= 0) {
                // Backfill needs the edited control to already hold upload beans and a value. The
                // row at position supplies values from its detail controls when it has them,
                // matched by control id, and otherwise from its sourcevalue parsed as a JSON
                // object keyed by control id.
                if (position >= 0 && control.controlBeans != null && control.controlBeans.size() > 0 && !TextUtils.isEmpty(control.value)) {
                    //关联多表
                    ArrayList<WorkSheetRelevanceRowData> datalist = control.relevanceList;
                    if (datalist != null) {
                        if (datalist.get(position).mRowDetailControls != null && datalist.get(position).mRowDetailControls.size() > 0) {
                            for (WorksheetTemplateControl sourcecontrol : datalist.get(position).mRowDetailControls) {
                                for (WorksheetTemplateControl workSheetControlUploadBean : checkWorkSheetTemplateEntity.mControls) {
                                    if (workSheetControlUploadBean.mControlId.equals(sourcecontrol.mControlId)) {
                                        workSheetControlUploadBean.value = sourcecontrol.value;
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(datalist.get(position).sourcevalue)) {
                                JSONObject jsonObject = JSON.parseObject(datalist.get(position).sourcevalue);
                                for (WorksheetTemplateControl workSheetControlUploadBean : checkWorkSheetTemplateEntity.mControls) {
                                    if (jsonObject.containsKey(workSheetControlUploadBean.mControlId)) {
                                        workSheetControlUploadBean.value = jsonObject.getString(workSheetControlUploadBean.mControlId);
                                    }
                                }

                            }
                        }
                    }

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For each record with show controls, either keeps only the controls named in viewControls, in
     * that order, or sorts them by their natural order when no view ids are given. Records with a
     * null list are skipped and an empty data list returns at once.
     */
    public static void sortShowControls(List<WorksheetRecordListEntity> data, ArrayList<String> viewControls) {
        if (data == null || data.size() <= 0) return;
        for (WorksheetRecordListEntity entity : data) {
            if (entity.mShowControls == null) continue;
            if(viewControls!=null&&viewControls.size()>0){
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                for(String cid:viewControls){
                    // Controls whose id is not in viewControls are dropped from the record's list.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mShowControls,cid);
                    if(control!=null){
                        controls.add(control);
                    }
                }
                entity.mShowControls = controls;
            }else{
                Collections.sort(entity.mShowControls);
            }


        }
    }

    /**
     * Returns the view's card display mode from its advanced settings, or "0" when the view, its
     * settings or the mode string is missing or empty.
     */
    public static String getAppCardShowMode(WorkSheetView value){
        if (value != null && value.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(value.mWorkSheetViewAdvanceSetting.mAppCardShowType)) {
            return value.mWorkSheetViewAdvanceSetting.mAppCardShowType;

        }
        return "0";
    }

    /**
     * Serializes a list holding a single WorkSheetSortBean, built from an empty string and false,
     * to a JSON array with one element.
     */
    public static String getDefaultSortJsonString(){
        ArrayList<WorkSheetSortBean> sortEntities = new ArrayList<>();
        WorkSheetSortBean sortEntity = new WorkSheetSortBean("",false);
        sortEntities.add(sortEntity);
        return new Gson().toJson(sortEntities);
    }

    /**
     * When the view uses a custom display, builds the list in the view's displayControls order.
     * Each id is looked up first in showcontrols and then in append; for ids accepted by
     * checkIsSystemFiled it finally tries the entity-aware lookup over append. Missing ids and
     * title controls (mAttribute 1) are left out. A custom view with no display ids yields an
     * empty list.
     */
    public static ArrayList<WorksheetTemplateControl> handleShowControls(ArrayList<WorksheetTemplateControl> showcontrols,WorkSheetView view,ArrayList<WorksheetTemplateControl> append,WorksheetRecordListEntity entity){
        ArrayList<WorksheetTemplateControl> afterControls;
        try{
            afterControls = new ArrayList<>();
            if(view.customDisplay){
                //自定义了字段
                if(view.displayControls!=null&&view.displayControls.size()>0){
                    for(String cid:view.displayControls){
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(showcontrols,cid);
                        if(control==null){
                            control = WorkSheetControlUtils.getControlById(append,cid);
                        }
                        if(control==null&&WorkSheetControlUtils.checkIsSystemFiled(cid)){
                            WorksheetTemplateControl sytemControl = WorkSheetControlUtils.getControlById(entity,append,cid);
                            if(sytemControl!=null){
                                control = sytemControl;
                            }
                        }
                        if(control!=null&&control.mAttribute!=1){
                            afterControls.add(control);
                        }
                    }
                }
                return afterControls;
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        // not custom display, or building the custom list failed
        afterControls = showcontrols;
        // This is the caller's showcontrols list itself, not a new list.
        return afterControls;

    }
}
