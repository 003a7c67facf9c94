/*
 * Shared base for the worksheet role presenters: it adds members to a role, removes them, makes a
 * member the worksheet's charge account and switches a member's role status. The low-level
 * operations (owned-row count, batch add, remove) return Observables already composed with
 * schedulers, dialog or error transformers and the destroy binding. The public view-facing methods
 * subscribe to them and call the matching view success method. Removing a member first checks how
 * many rows they own, and a positive count opens a dialog offering to hand the rows to another
 * owner or to remove anyway; setEntityName supplies the name used in that dialog's text.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRoleBasePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRoleView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class WorksheetRoleBasePresenter<T extends IWorksheetRoleView> extends BasePresenter<T> implements IWorksheetRoleBasePresenter{

    /**
     * Public so that subclasses can reach it; the subclasses also keep their own field of this
     * name, holding the same instance.
     */
    public WorksheetViewData mWorkSheetViewData;
    /**
     * Worksheet name passed as a format argument to the transfer dialog texts; it stays null until
     * setEntityName is called.
     */
    private String mEntityName;

    public WorksheetRoleBasePresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     *
     * @param worksheetId
     *          工作表id
     * @param contact
     *          移除的外单独的用户
     * @param worksheetCharger
     *          移除的成员角色
     */
    @Override
    public void getUserOwnRowCount(String worksheetId, final Contact contact, final SummaryRole worksheetCharger) {
        // Same rule as WorkSheetMembersPresenter.exitWorksheet, with the branches in the opposite
        // order: a positive count shows the transfer dialog, and zero or less removes the member
        // at once.
        getUserOwnRowCount(worksheetId, contact.contactId)
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (count > 0) {
                            showTransferDialog(worksheetId, worksheetCharger, count, contact);
                        } else {
                            WorksheetRoleBasePresenter.this.removeUser(worksheetId, contact, worksheetCharger);
                        }
                    }
                });
    }

    @Override
    public void setEntityName(String entityName) {
        mEntityName = entityName;
    }

    /**
     * Callers only subscribe; this composed count request is shared by the removal path here and
     * the exit path in WorkSheetMembersPresenter.
     */
    public Observable<Integer> getUserOwnRowCount(String worksheetId, String accountId) {
        return mWorkSheetViewData
                .getOwnRowCount(worksheetId, accountId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView));
    }

    /**
     * count is shown in the dialog text. In both branches the positive button opens the row-owner
     * selection screen and the negative button removes without reassigning, and each then
     * dismisses the dialog.
     */
    private void showTransferDialog(String worksheetId, SummaryRole worksheetCharger, int count, final Contact contact) {
        // The account itself
        if (contact.contactId.equals(getCurUserAccountId())) {
            // For the account itself, the dialog uses exit wording, and the selection screen gets
            // getCurUser() instead of contact, with WorkSheetRecordHistoryListActivity as its
            // class argument.
            new DialogBuilder(mView.context())
            .title(mView.res().getString(R.string.exit_worksheet_confirm))
            .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, count, mEntityName, mEntityName))
            .positiveText(R.string.associate)
            .negativeText(R.string.exit_directly)
            .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
            .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
            .cancelable(true)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(getCurUser(), worksheetId, null, true, WorkSheetRecordHistoryListActivity.class, "", "")
                            .mWaitRemoveContact(getCurUser())
                            .start(mView.context());
                        dialog.dismiss();
                    }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        WorksheetRoleBasePresenter.this.removeUser(worksheetId, contact, worksheetCharger);
                        dialog.dismiss();
                    }
            })
            .show();
        } else {
            // For another member, the title names the contact's fullName and the worksheet, and
            // the view's own class is passed to the selection screen.
            new DialogBuilder(mView.context())
            .title(mView.res().getString(R.string.ask_associate_row_owner, contact.fullName, mEntityName))
            .content(mView.res().getString(R.string.ask_associate_row_owner_tips, count))
            .positiveText(R.string.associate)
            .negativeText(R.string.remove_directly)
            .positiveColor(mView.res().getColor(R.color.blue_lorbedor))
            .negativeColor(mView.res().getColor(R.color.blue_lorbedor))
            .cancelable(true)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(contact, worksheetId, null, true, mView.getClass(), "", "")
                            .mWaitRemoveContact(contact)
                            .start(mView.context());
                        dialog.dismiss();
                    }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        WorksheetRoleBasePresenter.this.removeUser(worksheetId, contact, worksheetCharger);
                        dialog.dismiss();
                    }
            })
            .show();
        }
    }

    @Override
    public void removeUser(String worksheetId, final Contact contact, SummaryRole summaryRole) {
        // Removes by contactId and roleId, then reports the original Contact object to the view;
        // the emitted Boolean is not checked.
        removeUser(worksheetId, contact.contactId, summaryRole.roleId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.removeSuccess(contact);
                    }
                });
    }

    @Override
    public void addUsers(String worksheetId, SummaryRole summaryRole, List<Contact> selectedContactList) {
        // Holds the caller's list for the success callback, which reports the same contacts that
        // were submitted.
        final List<Contact> selectedContactListCopy = selectedContactList;
        ArrayList<String> selectedRoleIds = new ArrayList<>();
        for (Contact contact : selectedContactList) {
            selectedRoleIds.add(contact.contactId);
        }
        // Builds a comma-separated id list from List.toString by stripping brackets and spaces.
        // Ids "a1" and "b2" give "[a1, b2]" and then "a1,b2". An empty list gives an empty string,
        // and any space inside an id is removed too.
        String mRoleIds = selectedRoleIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        addUserToEntityRoleBatch(worksheetId, summaryRole.roleId, mRoleIds)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showAddSuccess(selectedContactListCopy);
                    }
                });
    }

    @Override
    public void changeToCharger(String worksheetId, Contact summaryEntityDetail) {
        final Contact contact = summaryEntityDetail;
        mWorkSheetViewData
                .editWorksheetChargeAccount(worksheetId, contact.contactId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Only a true result reaches the view; a false result triggers no
                        // callback.
                        if (result) {
                            mView.changeToChargerSuccess(contact);
                        }
                    }
                });
    }

    @Override
    public void editUserRoleStatus(final int event, String worksheetId, SummaryRole summary, Contact contact) {
        mWorkSheetViewData
                .editUserRoleStatus(worksheetId, contact.contactId, summary.roleId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            switch (event) {
                                case 1:
                                    mView.changeToAdminSuccess(contact);
                                    break;
                                case 2:
                                    mView.changeToNormalSuccess(contact);
                                    break;
                                case 3:
                                    mView.changeToNoticeSuccess(contact);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Batch-adds one or more comma-separated account ids to a role of the worksheet; the other
     * arguments are fixed literals. It is used by addUsers and by the approval methods in
     * WorkSheetMembersPresenter.
     */
    public Observable<Boolean> addUserToEntityRoleBatch(String worksheetId, String roleId, String accountIdl) {
        return mWorkSheetViewData
                .addUserToEntityRoleBatch(roleId, worksheetId, 3, 1, accountIdl, 0)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());
    }

    /**
     * Removes one account from one role of the worksheet. The data layer takes roleId before
     * accountId, the reverse of this method's parameter order.
     */
    public Observable<Boolean> removeUser(String worksheetId, String accountId, String roleId) {
        return mWorkSheetViewData
                .removeUserRoleFromEntity(worksheetId, roleId, accountId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());
    }
}
