/*
 * Contract for the record-list screen of a worksheet view. Other code pushes results into it:
 * rows, permissions, templates, related rows, buttons and counts. It also reads back the screen's
 * current state through getters for filters, sort, unread mode and menu visibility. Loading,
 * editing, relating and deleting rows each end in a matching success or error callback here.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import java.util.ArrayList;
import java.util.List;

public interface INewWorkSheetViewRecordListView extends IBaseView {
    void renderAppSetting(AppSetting appSetting);

    void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns);

    /**
     * pageIndex tells which page the rows belong to, and hasMore says whether another page can be
     * requested.
     */
    void loadData(List<WorksheetRecordListEntity> rows, int pageIndex, boolean isAsc, boolean hasMore);

    boolean isMy();

    ArrayList<WorkSheetControlPermission> getWorkSheetPermissions();

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissions);

    void setWorksheetInfo(WorkSheetDetail worksheetInfo);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity historyEntity);

    void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity historyEntity);

    void updateRelRelRowSuccess();

    void updateRow(int position, WorksheetRecordListEntity row);

    void setTemplate(WorksheetTemplateEntity templateEntity);

    void startProcessResult(Boolean isNewProcess, WorkSheetRowBtn workSheetRowBtn);

    void intoErrorActivity(int errorCode, String errorMessage);

    void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    void updateCurrentRelRowSuccess();

    void renderRelevanceRow(RowDetailData rowDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    void viewPhoto();

    /**
     * These getters expose the screen's current filter and sort choices, so requests can be built
     * from what the user sees.
     */
    boolean isDefaultFilter();

    boolean isDefaultSort();

    /**
     * Returns a boxed Boolean, so callers must allow for null as well as true or false.
     */
    Boolean isAsnc();

    ArrayList<WorkSheetFilterItem> getFilterItems();

    String getSortControlId();

    String getFilterId();

    boolean isUnread();

    /**
     * Hands over view permission data when the screen enters batch mode.
     */
    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, int count);

    void deleteRowsSuccess();

    void showLoadMoreError(boolean need);

    /**
     * Passes a boolean result together with the template controls it applies to.
     */
    void updateCheckBoxSuccess(boolean b, ArrayList<WorksheetTemplateControl> templateControls);

    void renderRelevanceRowAndEdit(RowDetailData rowDetail, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn rowBtn);

    boolean isMenuShowing();

    void updateEntityName(String name);

    void makeFullIconMarginBottom();

    WorksheetTemplateEntity getTemplateEntity();

    void setMoreItemVisible(int id, boolean visible);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns, View view, WorksheetRecordListEntity row);

    /**
     * The return type is nested in NewWorkSheetViewTabActivity, so implementations depend on that
     * activity class.
     */
    NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener();

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, boolean isEditRow, RowDetailData rowDetail);
    /**
     * isResetWorkViewConfig is passed along with the chosen control and direction; sort true or
     * false gives that direction.
     */
    void confirmSort(boolean isResetWorkViewConfig, String controlId, boolean sort);
    /**
     * Applies a filter list together with a sort direction and control in one call, flagged as
     * system or not.
     */
    void confirmFilter(boolean isResetWorkViewConfig, boolean isSystem, ArrayList<WorkSheetFilterItem> workSheetFilterItems, boolean isAsc, String controlId);

    View getActivityRootView();

    void loadNoScheduledCount(int noScheduledCount);

    /**
     * resetSort and resetFilterAndRefresh return the screen to its default ordering and filtering;
     * only the second also reloads.
     */
    void resetSort();

    void resetFilterAndRefresh();

    WorkSheetDetail getWorkSheetDetailInfo();
}
