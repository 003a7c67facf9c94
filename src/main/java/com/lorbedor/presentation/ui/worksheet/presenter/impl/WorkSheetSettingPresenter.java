/*
 * Presenter behind a worksheet settings screen. Each public method starts one request on an
 * injected view-data object and wraps it with RxUtil transformers that take the attached view. It
 * binds the chain to the presenter's destroy event and turns the result into one view call.
 * Worksheet removal, edits, copies and template lookups go through WorksheetViewData, icon lookup
 * through APKViewData, and the company list through CompanyViewData. The methods share no state
 * beyond these three references and mView, so they can be called in any order; a successful copy
 * is also broadcast on MDEventBus.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * Generic over the view type so subtypes of IWorkSheetSettingView can use it; mView comes from
 * BasePresenter and is read by every request chain and callback below.
 */
public class WorkSheetSettingPresenter<T extends IWorkSheetSettingView> extends BasePresenter<T> implements IWorkSheetSettingPresenter {

    /**
     * Set once in the constructor and never reassigned; every worksheet operation in this
     * presenter goes through it.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    /**
     * mView is not set here, but each request method passes mView to RxUtil as soon as it builds
     * its chain, so BasePresenter must already hold the view by then.
     */
    public WorkSheetSettingPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getIconList(String projectId) {
        // The icon info for projectId goes straight to renderIconList under the delayed-dialog
        // transformer; a failure only reaches the log call and produces no view update.
        mApkViewData.getNewAppIconInfo(projectId)
                .compose(RxUtil.<ProjectAppIcon>commonWithDialogDelay(mView))
                .compose(this.<ProjectAppIcon>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectAppIcon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(ProjectAppIcon projectAppIcon) {
                        mView.renderIconList(projectAppIcon);
                    }
                });
    }

    @Override
    public void deleteWorksheet(String workSheetId, String appId, String sectionId) {
        // Unlike the other methods, this chain composes scheduling, error display and a cancelable
        // loading dialog as separate RxUtil steps rather than one combined transformer.
        mWorkSheetViewData.removeWorkSheetForApp(workSheetId, appId, sectionId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // The Boolean is not inspected, so any emitted value, true or false, is
                        // reported to the view as a successful delete.
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    @Override
    public void editWorkSheetInfo(String appId, AppWorkSheet appWorkSheet, String newName, String newIconUrl, String newDesc, String sectionId) {
        // Only the file-name part of newIconUrl, as returned by FileUtil.getUrlFileName, is sent;
        // appWorkSheet must be non-null because its workSheetId is read while building the
        // request.
        mWorkSheetViewData.editWorkSheetInfoForApp(appId, sectionId, appWorkSheet.workSheetId, newName, FileUtil.getUrlFileName(newIconUrl), newDesc)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The server's Boolean picks the callback: true calls editInfoSuccess,
                        // false calls editFailed.
                        if (aBoolean)
                            mView.editInfoSuccess();
                        else
                            mView.editFailed();
                    }
                });
    }


    //复制工作表
    @Override
    public void copyWorkSheet(String name, String projectId, String workSheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells, String appId, String sectionId) {
        mWorkSheetViewData.copyWorkSheet(name, projectId, workSheetId, chargeId, isCopyBtnName, isCopyDesc, isCopyRows, cells, appId, sectionId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with code 300010 or 9998 opens the copy error
                        // dialog, with that code passed through; any other error type or code
                        // leaves the view unchanged.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 300010) {
                                mView.showCopyErrorDialog(((APIException) e).errorCode);
                            } else if (((APIException) e).errorCode == 9998) {
                                mView.showCopyErrorDialog(((APIException) e).errorCode);
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On true a toast confirms the copy and an EventCopyWorksheetSuccess
                        // carrying appId is posted so bus subscribers can react; false produces no
                        // feedback.
                        if (aBoolean) {
                            Toastor.showToast(mView.context(), ResUtil.getStringRes(com.lorbedor.R.string.copy_success));
                            MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appId));
                        }
                    }
                });
    }

    //获取字段类型
    @Override
    public void getTemplateIntoEdit(String templateId) {
        mWorkSheetViewData.getWorksheetTemplateFiled(templateId)
                .compose(RxUtil.<WorksheetTemplateEntity>commonWithDialogDelay(mView))
                .compose(WorkSheetSettingPresenter.this.<WorksheetTemplateEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        // A null entity skips navigation entirely; the control list is sorted in
                        // place by its elements' natural ordering only when it holds at least one
                        // item, then the same entity opens the field editor.
                        if (null != worksheetTemplateEntity) {
                            if (worksheetTemplateEntity.mControls != null && worksheetTemplateEntity.mControls.size() > 0) {
                                Collections.sort(worksheetTemplateEntity.mControls);
                            }
                            mView.intoEditFiledActivity(worksheetTemplateEntity);
                        }
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String companyId) {
        mCompanyViewData.getCompanies().compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(WorkSheetSettingPresenter.this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The whole company list is fetched and scanned: every company whose id
                        // equals companyId shows the dialog, no match shows nothing, and each
                        // company.companyId must be non-null for equals to be called.
                        for (Company company : companies) {
                            if (company.companyId.equals(companyId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
