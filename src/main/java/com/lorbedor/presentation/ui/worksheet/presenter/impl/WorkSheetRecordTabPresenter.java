/*
 * Loads what a worksheet record detail screen shows and pushes it to the view: the worksheet
 * definition, the owning app's details, the record itself, its action buttons, the comment count
 * and per-view field permissions. Each public method starts one Rx request on a data source passed
 * in through the constructor and forwards the result to mView; none of them return a value. The
 * record paths prune the received controls by read permission and by the view's hidden-control
 * list before rendering. getWorkFlowDetail chains into getWorkSheetInfo and getCommentNum once the
 * workflow record has arrived.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

/**
 * Generic over the view type so any IWorkSheetRecordeDetailTabView can be driven by it; mView is
 * inherited from BasePresenter.
 */
public class WorkSheetRecordTabPresenter<T extends IWorkSheetRecordeDetailTabView> extends BasePresenter<T>
        implements IWorkSheetRecordTabPresenter {


    /**
     * Source of the worksheet, row, button, workflow-row and view-permission requests made here.
     */
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Used only by loadAppDetail, which runs only when worksheet info is requested with getRowById
     * true.
     */
    private final APKViewData mApkViewData;
    /**
     * Only getCommentNum reads this; it is not final, but nothing here reassigns it after
     * construction.
     */
    private DiscussionViewData mDiscussionViewData;

    public WorkSheetRecordTabPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, DiscussionViewData discussionViewData) {
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mDiscussionViewData = discussionViewData;
    }

    @Override
    public void getWorkSheetInfo(String worksheetId, String appId, boolean getRowById, final RowDetailData rowDetailData) {
        String realWorkSheetId = worksheetId;
        // A null or empty appId is sent as an empty string, so the data layer never receives null
        // for it.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(realWorkSheetId, true, TextUtils.isEmpty(appId) ? "" : appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // Errors reach the view only in the getRowById flow, and only this exact
                        // message text opens the error screen with code 4; any other failure ends
                        // here with no view update.
                        if (getRowById) {
                            if ("Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                                mView.intoErrorActivity(4);
                            }
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // In the getRowById flow a result code other than 1 opens the error screen
                        // with that code, e.g. 7 gives intoErrorActivity(7), and nothing is
                        // rendered; with getRowById false the code is not checked.
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                        } else {
                            if (getRowById) {
                                // App details are fetched only in the getRowById flow, and their
                                // result reaches the view through loadAppDetail's own callback.
                                loadAppDetail(workSheetDetail.appId);
                            }
                            mView.renderWorkSheetDetail(workSheetDetail, getRowById);

                            // A row handed in by getWorkFlowDetail is rendered here, so for that
                            // row renderDetail always follows renderWorkSheetDetail.
                            if (rowDetailData != null) {
                                mView.renderDetail(rowDetailData);
                            }
                        }
                    }
                });
    }


    private void loadAppDetail(String appId) {

        // A null or empty app id skips the request, leaving app details unrendered.
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an APIException with errorCode 300006 reaches the view, as
                            // needLoadUrl; every other error is dropped.
                            if (e instanceof APIException) {
                                if (((APIException) e).errorCode == 300006) {
                                    mView.needLoadUrl();
                                }
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }

    @Override
    public void getRowById(String worksheetId, String rowId, int getType, String appId, final String viewId, boolean isFromWorkFlow, WorkSheetView workSheetView, boolean isBtnGetRow) {
        // A button-triggered fetch sends an empty view id instead of viewId; the R.string.title
        // text is passed along as well.
        mWorkSheetViewData.getRowById(worksheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides the loading dialog; nothing else tells the view the
                        // row could not be loaded.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // The result code is checked only outside workflow use: with
                        // isFromWorkFlow false, any code but 1 opens the error screen and the row
                        // is not rendered.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        } else {
                            // Each permission with notRead set prunes receiveControls: controls
                            // matching its id directly or through mDataSource are removed, except
                            // those with mAttribute 1, which stay flagged needRemove. Example: a
                            // permission on c1 with controls c1 (attribute 0) and c2 (attribute 1,
                            // mDataSource containing c1) leaves only c2, flagged.
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission controlPermission : rowDetailData.controlPermissions) {
                                    if (controlPermission.notRead) {
                                        // Removal goes through the Iterator because deleting from
                                        // receiveControls inside a for-each loop would throw
                                        // ConcurrentModificationException.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(controlPermission.controlId) || control.mDataSource.contains(controlPermission.controlId)) {
                                                if (control.mAttribute != 1) {
                                                    iterator.remove();
                                                } else {
                                                    control.needRemove = true;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                            // Controls hidden by the passed view are never removed from the list;
                            // mAttribute 1 controls get needRemove, and every matching control has
                            // its fieldPermission rewritten.
                            if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                                for (String controlId : workSheetView.mHideControlIds) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(controlId)) {
                                            if (control.mAttribute == 1) {
                                                control.needRemove = true;
                                            }
                                        }
                                        // 视图中隐藏的字段：权限首位置为 0
                                        if (control.mControlId.equals(controlId)) {
                                            if (!TextUtils.isEmpty(control.fieldPermission)) {
                                                // Keeps all but the first character and puts 0 in
                                                // front, e.g. "111" becomes "011" and "101" becomes
                                                // "001"; a null or empty value becomes "011".
                                                control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                                control.fieldPermission = "0" + control.fieldPermission;
                                            } else {
                                                control.fieldPermission = "011";
                                            }
                                        }
                                    }
                                }
                            }

                            // The view receives the same RowDetailData instance that was pruned
                            // above.
                            mView.renderDetail(rowDetailData);

                        }
                    }
                });
    }


    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        // Errors are swallowed, so on failure renderBtns is simply not called.
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderBtns(workSheetRowBtns);
                    }
                });
    }

    @Override
    public void getCommentNum(final String sourceId) {

        // 开始获取评论 8 WorkSheetRow
        int sourceType = 8;
        // Page 1 with 20 items is requested, yet only discussionData.count is used; the returned
        // discussions themselves go unused.
        int offset = 1;
        int size = 20;
        boolean isFirst = false;
        // The app's version name is read through the view's context and sent with the request.
        String version = PackageUtil.getVersionName(mView.context());
        mDiscussionViewData.getDiscussions(sourceId, sourceType, offset, size, isFirst, version)
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        // The permission list goes to the view unchanged; unlike the row paths, nothing is pruned
        // here.
        mWorkSheetViewData.getViewFieldPermission(worksheetId, appId, viewId)
                .compose(RxUtil.<ArrayList<WorkSheetControlPermission>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> permissions) {
                        mView.renderWorksheetFiledPermission(permissions);
                    }
                });
    }

    @Override
    public void getWorkFlowDetail(String instanceId, String workId, ArrayList<WorkflowFormProperties> workflowFormProperties) {
        // The record is looked up by workflow instance and work id rather than by worksheet and
        // row id; the notRead pruning below matches getRowById's.
        mWorkSheetViewData.getWorkFlowRowById(9, instanceId, workId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission controlPermission : rowDetailData.controlPermissions) {
                                if (controlPermission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(controlPermission.controlId) || control.mDataSource.contains(controlPermission.controlId)) {
                                            if (control.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                control.needRemove = true;
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        // Here the hidden-control list comes from the response's own
                        // mWorkSheetView and only flags mAttribute 1 controls; fieldPermission is
                        // not rewritten as in getRowById.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl control = iterator.next();
                                    if (control.mControlId.equals(controlId)) {
                                        if (control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Passing getRowById false skips the result-code check and the app-detail
                        // fetch, and passing the row makes getWorkSheetInfo render it after the
                        // worksheet detail; if that worksheet request fails, the row is never
                        // rendered.
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData);
                        // Comments are keyed by worksheet id and row id joined with a pipe, e.g.
                        // "ws1|r9".
                        getCommentNum(rowDetailData.worksheetId + "|" + rowDetailData.rowId);
                    }
                });
    }
}
