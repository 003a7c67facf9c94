/*
 * Builds the field lists and launch arguments for opening a worksheet record detail screen from a
 * row button or a relation control, and checks entered values against configured limits. The
 * button paths pick controls by each write control's id, set permission strings and required and
 * editable flags, and gather them into a WorksheetTemplateEntity. They store that entity, and
 * often the worksheet detail, in WeakDataHolder under a fixed prefix plus the worksheet id, then
 * start the activity through Bundler with mWorksheetTemplateEntity(null), so the list reaches the
 * screen only through the holder. handleCurrentEntityRelevanceRow instead fills a relation control
 * and its dependent controls in place.
 */
package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;

public class WorkSheetControlUtils {
    private static JSONObject jsonObject;

    /**
     * Works in two passes: first the button's write controls, then every remaining template
     * control as hidden and read-only, so the launched screen receives the whole template with
     * only the button's fields editable. The second pass reads mWorkSheetDetailInfo.template
     * without a null check, so callers must pass a detail that has a template.
     */
    public static void editRowRelevanceCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> mControls, WorkSheetDetail mWorkSheetDetailInfo, String
            mAppId, String mWorksheetId, String mRowId, int mGetType, WorkSheetView mWorkSheetView, Class mClass, Context context, RowDetailData
                                                               rowDetailData, String oriRowId) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        // When mControls is null or the button has no write controls, the first pass adds nothing
        // and every template control ends up hidden in the second pass.
        if (mControls != null && btn.writeControls != null && !btn.writeControls.isEmpty()) {
            for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
                boolean isAdd = false;
                if (mControls != null && !mControls.isEmpty()) {
                    for (WorksheetTemplateControl control : mControls) {
                        // Type 103 controls are never picked, and a type 29 control is skipped
                        // only when mEnumDefault is 2 and it has an advance setting whose showtype
                        // is 2.
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103
                                && (control.mType != 29 || control.mEnumDefault != 2 || control.mWorkSheetRowAdvanceSetting == null || control.mWorkSheetRowAdvanceSetting.showtype != 2)) {
                            // The control is cloned so the caller's mControls keep their own
                            // permissions and flags.
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            // This runs while both strings are still "111", before the type 1
                            // override below, so the parse never sees the "101" value.
                            cloneControl.parseFiledPermission(6);
                            // Write type 3 gives required and editable, type 1 gives read-only,
                            // and any other type gives editable but not required; for example type
                            // 2 yields mRequired false, mCanEditable true.
                            cloneControl.mRequired = writeControl.type == 3;
                            cloneControl.mCanEditable = writeControl.type != 1;

                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            templateEntity.mControls.add(cloneControl);
                            isAdd = true;
                            // Only the first matching visible control is used, and a match here
                            // skips the template lookup below.
                            break;
                        }
                    }
                }
                //当前控件列表中没有该控件时,从工作表模板中添加隐藏的控件
                if (!isAdd && mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null && mWorkSheetDetailInfo.template.mControls != null) {
                    // Unlike the visible-control loop, this one has no break and does not call
                    // parseFiledPermission, so every template control with the id is added.
                    for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                        if (writeControl.controlId.equals(control.mControlId) && control.mType != 103
                                && (control.mType != 29 || control.mEnumDefault != 2 || control.mWorkSheetRowAdvanceSetting == null || control.mWorkSheetRowAdvanceSetting.showtype != 2)) {
                            WorksheetTemplateControl cloneControl = control.clone();
                            cloneControl.controlPermissions = "111";
                            cloneControl.fieldPermission = "111";
                            cloneControl.mRequired = writeControl.type == 3;
                            cloneControl.mCanEditable = writeControl.type != 1;
                            if (writeControl.type == 1) {
                                cloneControl.fieldPermission = "101";
                            }
                            // Hidden clones start with an empty default and carry no value from
                            // the row.
                            cloneControl.mDefault = "";
                            cloneControl.isHideControl = true;
                            templateEntity.mControls.add(cloneControl);
                        }
                    }
                }
            }
        }

        if (mWorkSheetDetailInfo.template.mControls != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetailInfo.template.mControls) {
                // A control is left out if any entry already gathered has the same mControlId, so
                // each id from the write controls appears only in the form chosen above.
                boolean contains = containControl(templateEntity.mControls, control);
                if (!contains) {
                    WorksheetTemplateControl cloneControl = control.clone();
                    cloneControl.controlPermissions = "000";
                    cloneControl.fieldPermission = "000";
                    cloneControl.mRequired = false;
                    cloneControl.mCanEditable = false;
                    cloneControl.mDefault = "";
                    //隐藏
                    cloneControl.isHideControl = true;
                    // Copies the current row value so hidden fields still carry it; the value is
                    // "" when there is no row detail or no match.
                    cloneControl.value = getValueFromRowDetail(rowDetailData, cloneControl.mControlId);
                    templateEntity.mControls.add(cloneControl);
                }
            }
        }
        // Both entries are keyed by the prefix plus mWorksheetId, the same id passed to Bundler,
        // so the launched screen and this store refer to one worksheet.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, templateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
        // Detail type is fixed at 6 here rather than taken from getBtnRecordDetailType, and
        // oriRowId is passed as the source id.
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 6)
                .mWorksheetTemplateEntity(null)
                .mSourceId(oriRowId)
                .mClass(mClass)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId)
                .mRowId(mRowId)
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetRowBtn(btn)
                .start(context);
    }

    /**
     * Returns the value of the first receiveControls entry whose id matches, or "" when the row
     * detail or its list is null or no id matches. Each entry must have a non-null mControlId.
     */
    private static String getValueFromRowDetail(RowDetailData rowDetailData, String controlId) {
        if (rowDetailData == null || rowDetailData.receiveControls == null) {
            return "";
        }
        for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
            if (control.mControlId.equals(controlId)) {
                return control.value;
            }
        }
        return "";
    }

    /**
     * Linear search by mControlId, called once per template control, so the second pass costs
     * template size times gathered size. A null or empty list gives false.
     */
    private static boolean containControl(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl oriControl : controls) {
                if (oriControl.mControlId.equals(control.mControlId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the first type 29 control whose data source is the related worksheet and whose
     * mSourceContrilId equals btnControlId, locks it and sets its value to the current row.
     * mControls must be non-null, and mLongClickEntity must be non-null whenever rowDetailData is
     * null.
     */
    public static void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> mControls, String mWorkSheetId, WorksheetRecordListEntity mLongClickEntity,
                                                       RowDetailData rowDetailData, String btnControlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 29 &&
                    (rowDetailData != null ? rowDetailData.worksheetId.equals(control.mDataSource) : mWorkSheetId.equals(control.mDataSource))
                    && TextUtils.equals(control.mSourceContrilId, btnControlId)) {
                control.mCanEditable = false;
                ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                // Each field prefers rowDetailData and falls back to the long-click entity, so
                // both sources must not be null together.
                rowData.name = rowDetailData != null ? rowDetailData.titleName : mLongClickEntity.formatTitle;
                rowData.sid = rowDetailData != null ? rowDetailData.rowId : mLongClickEntity.getRowId();
                rowData.sourcevalue = rowDetailData != null ? convertRowDetailDataToSourceValue(rowDetailData) : mLongClickEntity.sourceValue;
                dataslist.add(rowData);
                // The value is a JSON array holding this single relation row, written by Gson.
                control.value = new Gson().toJson(dataslist);
                for (WorksheetTemplateControl control2 : mControls) {
                    // Type 30 controls whose data source string contains the relation control's id
                    // take their value from the related row's source JSON.
                    if (control2.mType == 30 && control2.mDataSource != null && control2.mDataSource.contains(control.mControlId)) {
                        try {
                            JsonParser jsonParser = new JsonParser();
                            if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                // Reads the key named by control2.mSourceContrilId; for example
                                // sourcevalue {"c1":"abc"} with mSourceContrilId "c1" sets value
                                // to "abc". A missing key or a non-primitive value throws, and the
                                // catch keeps the old value.
                                control2.value = jsonObject.get(control2.mSourceContrilId).getAsString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only the first matching relation control is filled.
                break;
            }
        }
    }

    /**
     * Returns the entity's own type 29 controls whose mEnumDefault is 2, not copies, in their
     * original order. The list is empty when none match or mAllControls is null or empty;
     * longClickEntity itself must be non-null.
     */
    public static ArrayList<WorksheetTemplateControl> getMoreRelevanceControlList(WorksheetRecordListEntity longClickEntity) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (longClickEntity.mAllControls != null && !longClickEntity.mAllControls.isEmpty()) {
            for (WorksheetTemplateControl control : longClickEntity.mAllControls) {
                if (control.mType == 29 && control.mEnumDefault == 2) {
                    controls.add(control);
                }
            }
        }
        return controls;
    }

    /**
     * Opens the related worksheet's record screen with get type 1 and a detail type from the
     * button. workSheetRowBtn must be non-null because btnId is read for mBtnId.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl currentControl, WorkSheetDetail workSheetDetail,
                                                      WorkSheetDetail mWorkSheetDetailInfo, String mRelevanceWorkSheetId, String mAppId,
                                                      WorkSheetRowBtn workSheetRowBtn, String relevanceRowId, Context context, String
                                                              mRowId, Class mClass) {
        // The related worksheet's template and the current detail are keyed by the relation
        // control's data source, the same id passed to Bundler.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + currentControl.mDataSource, mWorkSheetDetailInfo);
        int detailType = getBtnRecordDetailType(workSheetRowBtn);
        // The target worksheet id also serves as mSourceId, and the view comes from the control's
        // viewId.
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, 1,
                detailType)
                .mSourceId(currentControl.mDataSource)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(currentControl.viewId))
                .mWorksheetTemplateEntity(null)
                .mBtnId(workSheetRowBtn.btnId)
                .mWorkSheetRowBtn(workSheetRowBtn)
                .mReverseRelevanceRowId(relevanceRowId)
                .mRowId(mRowId)
                .start(context);
    }

    /**
     * Maps the button write type to a detail type: writeType 1 gives 6, any other writeType gives
     * 5, and a null button gives 1.
     */
    private static int getBtnRecordDetailType(WorkSheetRowBtn workSheetRowBtn) {
        if (workSheetRowBtn != null) {
            return workSheetRowBtn.writeType == 1 ? 6 : 5;
        }
        return 1;
    }

    /**
     * Same launch as the shorter overload, but it also stores the long-click entity and passes a
     * master record and the source worksheet id.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl currentControl, WorkSheetDetail workSheetDetail,
                                                      WorkSheetDetail mWorkSheetDetailInfo, String mRelevanceWorkSheetId, String mAppId,
                                                      WorkSheetRowBtn workSheetRowBtn, String relevanceRowId, Context context, String
                                                              mRowId, Class mClass, WorksheetRecordListEntity entity, String
                                                              sourceWorkSheetId, boolean isCurrentRow, RowDetailData rowDetailData) {
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + currentControl.mDataSource, mWorkSheetDetailInfo);
        // Stored under its own prefix and the same data source id, next to the template and detail
        // entries.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + currentControl.mDataSource, entity);

        //设置父记录
        AddRowMasterRecord masterRecord = new AddRowMasterRecord();
        // When isCurrentRow is true the parent worksheet is sourceWorkSheetId, otherwise
        // mRelevanceWorkSheetId.
        masterRecord.worksheetId = isCurrentRow ? sourceWorkSheetId : mRelevanceWorkSheetId;
        masterRecord.controlId = currentControl.mControlId;
        // The parent row id comes from rowDetailData when given, so entity must be non-null
        // whenever rowDetailData is null.
        masterRecord.rowId = rowDetailData != null ? rowDetailData.rowId : entity.mRowId;

        int detailType = getBtnRecordDetailType(workSheetRowBtn);
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, 1,
                detailType)
                .mSourceId(currentControl.mDataSource)
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(currentControl.viewId))
                .mWorksheetTemplateEntity(null)
                .mBtnId(workSheetRowBtn.btnId)
                .mWorkSheetRowBtn(workSheetRowBtn)
                .mReverseRelevanceRowId(relevanceRowId)
                .mRowId(mRowId)
                .mSourceWorkSheetId(sourceWorkSheetId)
                .mMasterRecord(masterRecord)
                .start(context);
    }

    /**
     * Edits the related row firstRow through the button's write controls. Unlike the first method,
     * it changes the controls in rowDetailData.receiveControls in place instead of cloning them,
     * and only those controls are gathered.
     */
    public static void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData
            firstRow, WorkSheetRowBtn btn, int mGetType, WorkSheetView mWorkSheetView, WorksheetRecordListEntity mLongClickEntity, Context context,
                                                 Class mClass) {
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = new ArrayList<>();
        if (btn.writeControls != null && !btn.writeControls.isEmpty()) {
            for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
                // rowDetailData and its receiveControls must be non-null whenever the button has
                // write controls. There is no break, so every control with a matching id is added.
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    if (writeControl.controlId.equals(control.mControlId)) {
                        control.controlPermissions = "111";
                        control.fieldPermission = "111";
                        // As in the first method, the permission parse runs before the type 1
                        // override to "101".
                        control.parseFiledPermission(6);
                        control.mRequired = writeControl.type == 3;
                        control.mCanEditable = writeControl.type != 1;
                        if (writeControl.type == 1) {
                            control.fieldPermission = "101";
                        }
                        templateEntity.mControls.add(control);
                    }
                }
            }
        }


        int detailType = getBtnRecordDetailType(btn);
        // Only the template entity is stored here; no worksheet detail entry is saved.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + currentControl.mDataSource, templateEntity);
        // The row to edit is firstRow.sid; mLongClickEntity is optional and gives "" as the
        // reverse relation row id when null.
        Bundler.workSheetRecordDetailFragmentActivity(currentControl.mDataSource, mGetType, detailType)
                .mWorksheetTemplateEntity(null)
                .mSourceId(currentControl.viewId)
                .mClass(mClass)
                .mProjectId(firstRow.projectId)
                .mAppId(currentControl.appId)
                .mRowId(firstRow.sid)
                .mRelevanceWorkSheetId(currentControl.mDataSource)
                .mRelevanceSourceControlId(currentControl.mSourceContrilId)
                .mWorkSheetView(mWorkSheetView)
                .mWorkSheetRowBtn(btn)
                .mReverseRelevanceRowId(mLongClickEntity != null ? mLongClickEntity.mRowId : "")
                .start(context);

    }

    /**
     * 判断工作表控件的值是否在限定范围内
     */
    public static boolean checkRangePass(WorksheetTemplateControl worksheetTemplateControl, String value) {
        // An empty or null value always passes, as do control types other than 1, 2, 6 and 8.
        boolean rangePass = true;
        if (!TextUtils.isEmpty(value)) {

            switch (worksheetTemplateControl.mType) {
                //限定字符长度
                case 1:
                case 2:
                    try {
                        // Text types compare the character count of the value with integer limits
                        // from the advance setting.
                        int length = value.length();
                        if (worksheetTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                            if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(worksheetTemplateControl
                                    .mWorkSheetRowAdvanceSetting.max)) {
                                int min = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                int max = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                // With both limits set, a max of 0 turns off the whole check, min
                                // included; for example min "2", max "5" and a 6-character value
                                // fail, while min "2", max "0" accept anything.
                                if (max != 0) {
                                    if (length < min || length > max) {
                                        rangePass = false;
                                    }
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {
                                int min = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                // A min of 0 alone never fails, since no length is below it.
                                if (min != 0 && length < min) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
                                int max = Integer.parseInt(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                if (max != 0 && length > max) {
                                    rangePass = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //限定数字大小
                case 6:
                case 8:
                    try {
                        // Number types remove the unit text before parsing; for example unit "kg"
                        // and value "12kg" give 12.0. A null mUnit or a value that is not a number
                        // throws, and the catch lets the value pass.
                        String newValue = value.replace(worksheetTemplateControl.mUnit, "");
                        double currentValue = Double.parseDouble(newValue);
                        if (worksheetTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                            if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(worksheetTemplateControl
                                    .mWorkSheetRowAdvanceSetting.max)) {
                                double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                // Here a limit of 0 is a real bound; for example min "0", max "10"
                                // and value 12 fail, and both bounds are inclusive.
                                if (currentValue < min || currentValue > max) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {
                                double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                                if (currentValue < min) {
                                    rangePass = false;
                                }
                            } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
                                double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                                if (currentValue > max) {
                                    rangePass = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
        return rangePass;
    }
}
