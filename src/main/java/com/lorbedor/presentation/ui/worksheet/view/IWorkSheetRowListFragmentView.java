/*
 * Callbacks a presenter drives for the related records under a relation control: pages of rows,
 * adding and deleting rows, details fetched for editing or long press, share ids and custom button
 * results. Many methods pass back the control, button or row that started a request, so each
 * answer carries its own context instead of relying on state kept elsewhere.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the records of a relation control inside a record.
 */
public interface IWorkSheetRowListFragmentView extends IBaseView {
    void refreshButtonShow();

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void addRelevanceRowData(WorkSheetRelevanceRowData rowData);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * The paged rows come with isLoadMore and hasMore, so one method serves both the first page
     * and later ones.
     */
    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isLoadMore, boolean hasMore);

    String getEventBusId();

    /**
     * The boxed Boolean can be null by the language, so a null result is possible beside true and
     * false.
     */
    void startProcessResult(Boolean aBoolean, WorkSheetRowBtn btn);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetTemplateControl, String rowId, String name);

    /**
     * The control, button and row that asked for the detail come back with it, so the reply can be
     * matched to them.
     */
    void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData, String masterSheetId);

    /**
     * Carries the deleted row's id, its list position and the control it belonged to.
     */
    void deletesSuccess(String rowId, int position, WorksheetTemplateControl control);

    void showLoadMoreError(boolean error);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * The same needUpdateOriValue flag travels with deleting and adding selected rows, so both
     * paths decide it the same way.
     */
    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, boolean needUpdateOriValue);

    void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, boolean needUpdateOriValue);

    /**
     * Unlike deletesSuccess, only the position is passed here.
     */
    void deleteRowSuccess(int position);

    /**
     * The complete list after the addition and the newly added rows alone arrive as two separate
     * lists.
     */
    void addSuccess(ArrayList<WorkSheetRelevanceRowData> finalDatalist, ArrayList<WorkSheetRelevanceRowData> newAddList);
}
