/*
 * Declares what a presenter calls on the page showing a worksheet's view tabs. It covers rendering
 * the worksheet detail, its views and filters, the view permissions and a first record, and
 * reporting copied or deleted views, created filters and a saved description. The presenter also
 * reads the app and worksheet ids through it, so those ids live in the view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the view tabs of a worksheet: its detail, views, filters and the changes made to them.
 */
public interface INewWorkSheetViewTabView extends IBaseView {
    /**
     * Two separate permission callbacks exist, this one and renderNewViewPermissionIntoBatch, each
     * taking the same permission data type.
     */
    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData);

    void copyViewSuccess(WorkSheetView workSheetView);

    /**
     * The deleted view itself is passed back, so the page can tell which of its views to drop.
     */
    void deleteViewSuccess(WorkSheetView workSheetView);

    void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData);

    void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViews);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    void showFilterDialog();

    void refreshFilterList();

    /**
     * Carries an int result code into the error page the view opens.
     */
    void intoErrorActivity(int resultCode);

    void showJoinAppView();

    /**
     * The boolean reports whether the description change succeeded, with the text passed
     * alongside.
     */
    void renderDescResult(boolean result, String desc);

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData);

    void renderFirstEntity(WorksheetRecordListEntity firstEntity);

    void refreshDetailTitle(WorkSheetDetail workSheetDetail);

    /**
     * This and getWorkSheetId let the presenter read the current ids from the view instead of
     * holding them itself.
     */
    String getAppId();

    String getWorkSheetId();

    void setApplyDisabled();
}
