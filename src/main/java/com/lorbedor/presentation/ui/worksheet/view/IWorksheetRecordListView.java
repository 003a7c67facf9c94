/*
 * Declares the view contract for a paged worksheet record list. Its members let a caller push page
 * data, row updates, filter lists, relevance details and dialogs into the implementation. Most
 * members are void and no member returns anything. The relevance callbacks partly overlap with the
 * record detail fragment view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IWorksheetRecordListView extends IBaseView {
    void setWorksheetInfo(WorkSheetDetail detail);

    void updateValue(int position, int controlPosition, WorksheetRecordListEntity worksheetRecordListEntity);

    /**
     * Paging is carried by an int page index plus two booleans, one on whether existing rows are
     * dropped and one on whether more rows follow; the implementation decides what each
     * combination shows.
     */
    void loadData(List<WorksheetRecordListEntity> data, int pageIndex, boolean removeOldData, boolean more);

    void showDeleteWorksheetSuccess();

    void showLoadMoreError(boolean page);

    void setMoreItemVisible(int position, boolean visible);

    void updateRow(int rowIndex, WorksheetRecordListEntity entity);

    /**
     * Java resolves between this and the overload with an extra int position purely by argument
     * count.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> entities);

    void refreshFilterList();

    void refreshFilterData(WorksheetRecordFilter filter);

    void createFilterSuccess(WorkSheetFilterList filterList);

    void showFilterDialog();

    /**
     * Here the first argument is a WorkSheetDetail, whereas the fragment view's method of the same
     * name takes a RowDetailData.
     */
    void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn item, WorkSheetRelevanceRowData relevanceRowData);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn item, boolean isListAddRecord, RowDetailData detail);

    void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn item, WorkSheetRelevanceRowData relevanceRowData);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn item);

    void showTransferDialog(Integer switchWorkSheetType, String titleValue);

    void updateEntityName(String workSheetOrAppName);

    void setTemplate(WorksheetTemplateEntity entity);

    /**
     * The Boolean is boxed and may be null, and the switch type in showTransferDialog is a boxed
     * Integer with the same caveat.
     */
    void startProcessResult(Boolean aBoolean, WorkSheetRowBtn item);

    /**
     * Adds an app id that the fragment view's intoErrorActivity does not take.
     */
    void intoErrorActivity(int errorCode, String appId);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> addRowEntities, int position);
}
