/*
 * Declares a smaller record contract whose first five methods match, signature for signature,
 * methods of IWorkSheetRecordDetailFragmentPresenter. The only addition is getViewFieldPermission,
 * and all six methods return void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRecordTabPresenter extends IPresenter {
    void getRowById(String mAppId, String mWorksheetId, int mPageIndex, String mWorksheetViewId, String mRowId, boolean mEditable, WorkSheetView mViewPermission, boolean mIsNeedCache);

    void getWorkSheetInfo(String mNewWorksheetId, String mRowId, boolean isEdit, RowDetailData rowDetailData);

    void getButtonInfo(String mAppId, String mNewWorksheetId, String mNewWorksheetViewId, String mRowId);

    void getCommentNum(String rowId);

    void getWorkFlowDetail(String projectId, String instanceId, ArrayList<WorkflowFormProperties> workflowFormProperties);

    /**
     * getViewFieldPermission takes an app, worksheet and view id triple, the same shape as
     * getViewPermission in the grade and stage full-screen presenters.
     */
    void getViewFieldPermission(String appId, String mNewWorksheetId, String viewId);
}
