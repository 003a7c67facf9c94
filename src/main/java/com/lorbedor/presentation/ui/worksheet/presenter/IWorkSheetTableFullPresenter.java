/*
 * Declares what a full-table worksheet screen asks of its presenter: loading and creating filters,
 * paging record history, updating one row, fetching view field permissions and adding a record. It
 * extends IPresenter, so any implementation also meets that base presenter contract. The interface
 * holds no state and sets no call order.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;

import java.util.ArrayList;

public interface IWorkSheetTableFullPresenter extends IPresenter {

    void getWorkSheetFilters(String workSheetId,boolean showProgress);

    /**
     * Overloads the two-argument form with an isFilters flag. How the flag changes the request is
     * left to the implementation.
     */
    void getWorkSheetFilters(String workSheetId,boolean showProgress,boolean isFilters);

    void createFilter(String workSheetId,ArrayList<WorkSheetFilterItem> report,int filtesId,String viewId,String appId);

    /**
     * Takes the page index and size, the search, tab-type and filter arguments, and the field
     * permissions, view and template the results are shown against.
     */
    void getWorkSheetRecordHistory(String workSheetId,
                                   String viewId, int pageIndex, int pageSize,
                                   String searchKey, String searchValue,
                                   boolean isClearType, boolean isGetTypeNet,
                                   int tabTypes, String filters, String appId, ArrayList<WorkSheetControlPermission> fieldsPermission, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity);

    /**
     * Every method here returns void, so the update's outcome can only reach the caller through
     * the supplied listener or the view.
     */
    void updateRow(String worksheetId,
                   String rowId, ArrayList<WorksheetTemplateControl> controls, ArrayList<Integer> editControls, String editAttrs, String editAdKeys,
                   String viewId, String appId, WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, WorkSheetRowBtn rowBtn);

    void getViewFieldPermission(String viewId, String worksheetId, String appId);

    void addRecord(WorkSheetRecordHistoryEntity clipboardData, WorkSheetView workSheet, ArrayList<WorkSheetControlPermission> fieldsPermission);
}
