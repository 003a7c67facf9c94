/*
 * Loads one worksheet's details and carries out edits to its button name, entity name,
 * description, charger and name. It also fetches the summary roles and their members.
 * getWorkSheetDetail has to run first: it stores the worksheet id that editCharger reuses and
 * caches the detail that canChangeCharger and editCharger read. A detail whose result code is not
 * 1 sends the user to an error screen and closes this view instead of rendering. Most edits report
 * back to the view with the value that was submitted, so the view can show the outcome for that
 * exact input.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetDetailPresenter<T extends IWorkSheetDetailView>
        extends BasePresenter<T>
        implements IWorkSheetDetailPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Null until a detail with result code 1 arrives. After that, editCharger updates its charge
     * account.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Set at the start of getWorkSheetDetail, before the request, so both the error screen and
     * later editCharger calls can use it.
     */
    private String mWorkSheetId;

    public WorkSheetDetailPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        mWorkSheetId = worksheetId;
        mWorkSheetViewData.getOldWorkSheetDetailInfo(worksheetId, false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>(){
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // Any code other than 1 opens the error activity with that code, the
                        // stored id and the entity name, then finishes this view. The detail is
                        // not cached in that case, so canChangeCharger keeps returning false.
                        if (workSheetDetail.mResultCode != 1) {
                            Bundler.workSheetRowErrorActivity(workSheetDetail.mResultCode)
                                    .mWorksheetId(mWorkSheetId)
                                    .mEntityName(workSheetDetail.mEntityname)
                                    .start(mView.context());
                            mView.finishView();
                        } else {
                            mWorkSheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void editBtnName(String workSheetId, final String name) {
        // Both outcomes reach the view with the requested name. An error is reported as false, so
        // the view handles it the same way as a refusal.
        mWorkSheetViewData.editWorkSheetBtnName(workSheetId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.editBtnResult(false, name);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editBtnResult(aBoolean, name);
                    }
                });
    }

    @Override
    public void updateEntityName(String workSheetId, final String entityName, String projectId) {
        mWorkSheetViewData.updateEntityName(workSheetId, entityName, projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The rename event is posted only when the server returns true. Listeners
                        // receive the new name without the result.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventUpdateRowName(entityName));
                        }
                        mView.updateRowNameResult(aBoolean, entityName);
                    }

                    // After the superclass handling, the view still gets false with the attempted
                    // name, so it hears back on an error just as on a reply.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateRowNameResult(false, entityName);
                    }
                });
    }

    @Override
    public void editDesc(String workSheetId, final String desc) {
        // As in editBtnName, an error becomes renderDescResult(false, desc), so the view gets a
        // result that carries the submitted text.
        mWorkSheetViewData.editWorkSheetDec(workSheetId, desc)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderDescResult(false, desc);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderDescResult(aBoolean, desc);
                    }
                });
    }

    @Override
    public boolean canChangeCharger() {
        if (mWorkSheetDetail == null
                || mWorkSheetDetail.mChargeAccount == null) {
            return false;
        }
        return getCurUserAccountId().equals(mWorkSheetDetail.mChargeAccount.contactId);
    }

    @Override
    public void editCharger(final Contact selectContact) {
        // Uses the id stored by getWorkSheetDetail, not a parameter. On true, the cached charger
        // becomes selectContact, and canChangeCharger follows that change: if the current user
        // hands the role to another contact, it then returns false. An error reports false and
        // leaves the cache unchanged.
        mWorkSheetViewData.editWorksheetChargeAccount(mWorkSheetId, selectContact.contactId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderChargerResult(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mWorkSheetDetail.mChargeAccount = selectContact;
                        }
                        mView.renderChargerResult(aBoolean);
                    }
                });
    }

    @Override
    public void getEntitySummaryRole(String workSheetId) {
        // Requests the roles with the fixed first argument 3 and passes the list straight to the
        // view.
        mWorkSheetViewData.getEntitySummaryRole(3, workSheetId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<SummaryRole>>(){
                    @Override
                    public void onNext(ArrayList<SummaryRole> summaryRoles) {
                        mView.renderSummaryRole(summaryRoles);
                    }
                });
    }

    @Override
    public void getUserIds(String workSheetId, final SummaryRole summaryRole) {
        // The fixed arguments 3, 10000 and 1 go to getPageUserIds unchanged. summaryRole is passed
        // back with the result so the view can match the members to the role it asked about. An
        // error leads to no view call.
        mWorkSheetViewData.getPageUserIds(workSheetId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetMember>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        mView.renderMembers(summaryRole,workSheetMember);
                    }
                });
    }

    @Override
    public void updateWorkSheetName(String workSheetId, final String name) {
        // The view is told only on a true result. A false result leads to no call.
        mWorkSheetViewData.updateWorkSheetName(workSheetId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateNameSuccess(name);
                        }
                    }
                });
    }
}
