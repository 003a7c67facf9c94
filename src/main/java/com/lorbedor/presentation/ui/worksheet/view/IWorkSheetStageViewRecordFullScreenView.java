/*
 * Callbacks for the full-screen stage view: drag results, data for all stages or more rows of one
 * stage, the filter list and its dialog, and deleting or copying the view. It repeats much of the
 * stage list view's callbacks but extends IBaseView directly, and its worksheet detail arrives as
 * AppDetailDataWorksheetData rather than WorkSheetDetail.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the full-screen stage (kanban) view of a worksheet.
 */
public interface IWorkSheetStageViewRecordFullScreenView extends IBaseView {
    /**
     * One flag for both outcomes of a drag, so the view handles success and failure in the same
     * method.
     */
    void dragSuccess(boolean isSuccess);

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    void refreshFilterList();

    void showFilterDialog();

    void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData);

    /**
     * Besides the result code this version also passes a name, unlike the record detail view's
     * intoErrorActivity.
     */
    void intoErrorActivity(int resultCode, String name);

    void renderAllStageData(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * Takes the stage the extra records belong to beside the entity, whereas renderAllStageData
     * takes the entity alone.
     */
    void renderMoreData(WorkSheetRowStage workSheetRowStage, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * The created filter is passed back so it can be added to the list already rendered by
     * renderWorkSheetFilters.
     */
    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void deleteViewSuccess(WorkSheetView workSheetView);

    void copyViewSuccess(WorkSheetView workSheetView);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);
}
