/*
 * Declares what a worksheet record list screen asks of its presenter, which goes beyond the record
 * pages. It covers leaving or deleting the worksheet, counting members' own rows, filters, paging
 * record history, row updates, related-row lookup and editing, starting processes and adding
 * records. Every method returns void, so results have to reach the screen by some other route than
 * a return value. It extends IPresenter and declares no state of its own.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetRecordListPresenter extends IPresenter {

    void exitWorksheet(String projectId, ArrayList<WorksheetMember> applicationMembers);

    void getOwnCount(String projectId, int type, ArrayList<WorksheetMember> applicationMembers, String mAppId);

    void getOwnRowCount(String attribute, ArrayList<WorksheetMember> applicationMembers);

    void getWorkSheetFilters(String worksheetId,boolean showProgress);

    /**
     * Same call as the two-argument form plus an isFilters flag, matching the overload pair on the
     * table screen's presenter.
     */
    void getWorkSheetFilters(String worksheetId,boolean showProgress,boolean isFilters);

    void createFilter(String worksheetId,ArrayList<WorkSheetFilterItem> report,int filtesId,String viewId,String appId);

    /**
     * Unlike the table screen's version, this one takes a project id and no field permission list.
     */
    void getWorkSheetRecordHistory(String worksheetId,
                                     String viewId, int pageIndex, int pageSize,
                                     String searchKey, String searchValue,
                                     boolean isClearType, boolean isGetTypeNet, int tabType, String filters,
                                     String appId,WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String projectId);

    /**
     * Names the row both by list position and by entity, together with the template controls to
     * apply.
     */
    void updateRow(int position, WorksheetRecordListEntity lastAddRow, ArrayList<WorksheetTemplateControl> data);

    void deleteWorksheet(String projectId);

    void getWorksheetInfo(String mAttrValue);

    void getRelevanceRowAndEdit(WorksheetTemplateControl iAttrField, WorkSheetRelevanceRowData data, WorkSheetRowBtn entity, int position);

    /**
     * Takes two template controls: the related field and a second one passed as controlTemp.
     */
    void getRelevanceRowById(WorksheetTemplateControl iAttrField, WorkSheetRelevanceRowData data, int position, WorkSheetRowBtn entity, WorksheetTemplateControl controlTemp);

    /**
     * The byRelevance flag and the extra string are passed along with the owner id and process
     * ids. What they change is left to the implementation.
     */
    void startProcess(String ownerId, ArrayList<String> processList, WorkSheetRowBtn rowBtn, boolean byRelevance, String extra);

    /**
     * Overloaded: this form adds the view, the field permissions and a start type, while the
     * one-argument form below takes only the record detail.
     */
    void addRecord(WorkSheetRecordHistoryEntity worksheetDetail, WorkSheetView workSheet, ArrayList<WorkSheetControlPermission> fieldsPermission, int startType);

    void addRecord(WorkSheetRecordHistoryEntity worksheetDetail);

    void getRelevanceWorkSheetDetailInfo(String rowId, WorksheetTemplateControl controlRelation, WorkSheetRowBtn rowBtn, boolean isGoToDetail, RowDetailData data);

    void getRelevanceMultipleWorkSheetDetailInfo(String rowId, WorksheetTemplateControl control, WorkSheetRowBtn entity, WorkSheetRelevanceRowData data);
}
