/*
 * Drives a worksheet member-management screen on top of WorksheetRoleBasePresenter. It lists the
 * members of a role filtered by status, loads permissions for the first role with roleType 3 of a
 * child worksheet, approves or refuses join requests, and handles a member leaving. Each request
 * is a chain from WorksheetViewData, composed with RxUtil transformers and the destroy binding,
 * and its onNext reports back to the view. Leaving takes two steps: the member's owned-row count
 * is fetched first, and only a count of zero or less removes the member at once; otherwise a
 * dialog offers a new row owner or a direct exit.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetMembersPresenter<T extends IWorkSheetMembersView> extends WorksheetRoleBasePresenter<T> implements IWorkSheetMembersPresenter {

    /**
     * Hides the base class's public field of the same name and is set to the same instance by the
     * constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;

    public WorkSheetMembersPresenter(WorksheetViewData workSheetViewData, TaskViewData taskViewData) {
        super(workSheetViewData);
        mWorkSheetViewData = workSheetViewData;
        mTaskViewData = taskViewData;
    }


    @Override
    public void getPageUserDetailNormal(String worksheetId, SummaryRole summaryRole, int status) {
        // Only status comes from the caller; the other request arguments are fixed, and the whole
        // member list arrives in one onNext.
        mWorkSheetViewData.getPageUserDetail(3, worksheetId, summaryRole.roleId, 1000, 1, status, 0, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        mView.renderAllApprovalMembers(contacts);
                    }
                });
    }

    @Override
    public void getPermission(String childWorksheetId) {
        mWorkSheetViewData
                .getEntitySummaryRole(3, childWorksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int source = 0;
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                source = summaryRole.entityType;
                                summaryRole.addDefaultPermission();
                                mView.loadSummaryRole(summaryRole);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, source);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> ruleIds) {
                        mView.loadRolePermissions(ruleIds);
                    }
                });
    }

    @Override
    public void agreeMemberToNormal(String worksheetId, SummaryRole worksheetNormalRole, final Contact mContact) {
        // Uses the base batch-add with a single contact id, so the comma-joined id string is just
        // that id. The emitted Boolean is not checked before success is reported.
        addUserToEntityRoleBatch(worksheetId, worksheetNormalRole.roleId, mContact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.agreeMemberSuceess(mContact);
                    }
                });
    }

    @Override
    public void agreeMemberToAdmin(String worksheetId, SummaryRole worksheetAdminRole, final Contact mContact) {
        // Same as agreeMemberToNormal, but with the admin role id and the admin success callback.
        addUserToEntityRoleBatch(worksheetId, worksheetAdminRole.roleId, mContact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.agreeMemberAdminSuceess(mContact);
                    }
                });
    }

    @Override
    public void refuseJoinWorksheet(String worksheetId, final Contact mContact) {
        mWorkSheetViewData
                .refuseJoinWorksheet(worksheetId, mContact.contactId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Any emitted value is reported to the view as a successful refusal;
                        // isSuccess itself is not read.
                        mView.refuseJoinWorksheetResult(true, mContact);
                    }
                });
    }


    @Override
    public void exitWorksheet(String worksheetId, final Contact mContact, SummaryRole worksheetRole) {
        // Branches on the member's owned-row count. Zero or less removes the member from
        // worksheetRole straight away, and any positive count opens the exit dialog. Example: a
        // count of 4 shows the dialog and passes 4 to its tip text, while a count of 0 skips the
        // dialog.
        getUserOwnRowCount(worksheetId, mContact.contactId)
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (count <= 0) {
                            WorkSheetMembersPresenter.this.exitWorksheet(worksheetId, mContact.contactId, worksheetRole.roleId);
                        } else {
                            showExitTransferDialog(worksheetId, mContact, worksheetRole, count);
                        }
                    }
                });
    }

    /**
     * Three-string overload that does the actual removal through the base removeUser and then
     * tells the view the exit succeeded. It is reached both directly and from the dialog's
     * negative button.
     */
    public void exitWorksheet(String worksheetId, String contactId, String roleId) {
        removeUser(worksheetId, contactId, roleId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.exitWorksheetSuccess();
                    }
                });
    }

    /**
     * The positive button opens the row-owner selection screen for this contact, passing the
     * view's class; the negative button exits without reassigning rows, and both dismiss the
     * dialog afterwards. The two empty strings fill the remaining format arguments of the tip
     * text, where the base dialog passes mEntityName.
     */
    private void showExitTransferDialog(String worksheetId, final Contact contact, final SummaryRole worksheetCharger, Integer count) {
        new DialogBuilder(mView.context())
        .title(getString(R.string.exit_worksheet_confirm))
        .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, count, "", ""))
        .positiveText(R.string.associate)
        .negativeText(R.string.exit_directly)
        .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
        .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
        .cancelable(true)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Bundler.selectWorkSheetRowOwnerActivity(contact, worksheetId, "", true, mView.getClass(), "", "")
                        .mWaitRemoveContact(contact)
                        .start(mView.context());
                    dialog.dismiss();
                    }
                })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    WorkSheetMembersPresenter.this.exitWorksheet(worksheetId, contact.contactId, worksheetCharger.roleId);
                    dialog.dismiss();
                    }
                })
        .show();
    }
}
