/*
 * Declares what a presenter calls on a worksheet's hierarchy view, adding to the record list
 * callbacks. It covers filters, view copies and deletions, row buttons and loading more records.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

/**
 * Callbacks for the hierarchy (grade) view of a worksheet.
 */
public interface IWorkSheetGradeViewRecordListView extends INewWorkSheetViewRecordListView {
    /**
     * Shows or hides the load-more control, depending on whether more records can be fetched.
     */
    void showOrHideLoadMore(boolean show);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    void refreshFilterList();

    void showFilterDialog();

    /**
     * Two overloads share this name; this one passes the current records and the newly loaded
     * ones.
     */
    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, ArrayList<WorksheetRecordListEntity> loadEntities);

    void copyViewSuccess(WorkSheetView workSheetView);

    /**
     * The record, its row detail and the tapped button arrive together, so the view handles the
     * button without looking the record up.
     */
    void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn btn);

    void deleteViewSuccess(WorkSheetView workSheetView);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * This overload passes the records with a single entity and a root id instead of a second
     * list.
     */
    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, WorksheetRecordListEntity kanban, String rootId);

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);
}
