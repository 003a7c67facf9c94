/*
 * Lists unconfirmed schedule invitations and lets each one be accepted or refused. Rows come from
 * a load-more base class fed by the injected presenter, which is initialised with clazz and id.
 * Row buttons call back into this fragment, which forwards accept and refuse to the presenter and
 * redraws a row when the presenter reports it changed. Accepting an invitation with voice
 * reminding asks for contact permission and makes sure a reminder contact exists before the
 * presenter checks the user's phone. After the first load, a schedule id passed in but not found
 * in the list opens the detail screen instead.
 */
package com.lorbedor.presentation.ui.schedule;

import android.Manifest;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@RequireBundler
public class ScheduleUnconfirmedFragment extends BaseLoadMoreFragment<ScheduleDetailVM> implements IScheduleUnconfirmedView {

    @Arg @Required(false) Class clazz;
    @Arg @Required(false) String id;
    @Arg @Required(false) String mScheduleId;
    /**
     * Recurrence part of mScheduleId, set only by onLoadFinish when the id carries a "_" suffix,
     * and passed on to the detail screen.
     */
    private String mRecurTime;
    private List<PhoneContact> mContactList;

    @Inject
    IScheduleUnconfirmedPresenter mScheduleUnconfirmedPresenter;

    /**
     * Reason chosen in the refuse dialog as an index into mRefuseItems; it is reset to 0 each time
     * the dialog opens, so the first reason starts preselected.
     */
    private int mSelectRefuseReasonIndex = 0;
    private List<String> mRefuseItems = new ArrayList<>();
    /**
     * True until the first onLoadFinish, so the redirect to the detail screen is attempted only
     * once.
     */
    private boolean misFirst = true;

    @Override
    protected void initInjector() {
        // Dagger fills the presenter and Bundler fills the arguments here; setView then uses both.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mScheduleUnconfirmedPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        // The order of these reasons matches the dialog indexes; rejectInvitation receives the
        // chosen text, not its index.
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_conflict));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_need));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_reason));
        mScheduleUnconfirmedPresenter.init(clazz, id);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new ScheduleUnconfirmedAdapterItem(mUnconfirmedCallback());
    }

    @NonNull
    private ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback mUnconfirmedCallback() {
        return new ScheduleUnconfirmedAdapterItem.ScheduleUnconfirmedHandleCallback() {
            @Override
            public void onConfirm(int position) {
                // Positions outside mList are ignored, so a callback for a row no longer in the
                // list does nothing.
                if (position >= 0 && position < mList.size()) {
                    mScheduleUnconfirmedPresenter.acceptInvitation(position, mList.get(position));
                    // Acceptance is sent first; the permission request follows only for
                    // invitations with voiceRemind set.
                    if(mList.get(position).getData().voiceRemind) {
                        requestContactsPermission();
                    }
                }
            }

            @Override
            public void onRefuse(int position) {
                if (position >= 0 && position < mList.size()) {
                    showSingleChoiceDialog(position);
                }
            }
        };
    }

    /**
     * A denial only shows a message; the acceptance already sent is not undone.
     */
    private void requestContactsPermission(){
        requestPermission(Manifest.permission.READ_CONTACTS)
                .compose(this.<Permission>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Permission>(){
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            updatePhoneContact();
                        }else {
                            showMsg(R.string.mobile_remind_permission);
                        }
                    }
                });
    }

    private void updatePhoneContact(){
        // mContactList is reused: it first holds every contact, then onNext narrows it in place to
        // those whose name equals the lorbedor_remind string.
        mContactList = ContactUtil.getContacts(getActivity());
        Observable.from(mContactList)
                .compose(this.<PhoneContact>bindToDestroyEvent())
                .filter(new Func1<PhoneContact, Boolean>() {
                    @Override
                    public Boolean call(PhoneContact phoneContact) {
                        return phoneContact.name.equals(res().getString(R.string.lorbedor_remind));
                    }
                })
                .toList()
                .subscribe(new SimpleSubscriber<List<PhoneContact>>(){
                    @Override
                    public void onNext(List<PhoneContact> phoneContacts) {
                        mContactList.clear();
                        mContactList.addAll(phoneContacts);
                        // Both branches end in checkUserPhone; when no reminder contact is found,
                        // one is first saved under the reminder name with
                        // NetConstant.SCHEDULE_REMIND_MOBILE_NUM.
                        boolean mIsExit = ContactUtil.checkRemindPhoneIsExit(mContactList);
                        if (mIsExit) {
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        } else {
                            ContactUtil.saveContact(getActivity(), res().getString(R.string.lorbedor_remind), NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
                            mScheduleUnconfirmedPresenter.checkUserPhone();
                        }
                    }
                });
    }

    @Override
    public void showNoPhoneDialog() {
        new DialogBuilder(getActivity())
                .showPositiveButton(true)
                .showNegativeButton(false)
                .positiveText(R.string.i_know)
                .title(R.string.tips)
                .content(R.string.remind_not_bind_phone).show();
    }

    private void showSingleChoiceDialog(final int position){
        mSelectRefuseReasonIndex = 0;
        final ScheduleDetailVM item = mList.get(position);
        // alwaysCallSingleChoiceCallback makes each tap update mSelectRefuseReasonIndex, so the
        // positive button sends the last tapped reason, or the first reason if none was tapped.
        new DialogBuilder(getActivity())
                .items(mRefuseItems)
                .title(R.string.schedule_invite_reject_reason_title)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence sequence) {
                        mSelectRefuseReasonIndex = i;
                        // Returning true accepts the tap as the current selection.
                        return true;
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The invitation shown when the dialog opened is refused; its row is redrawn
                // where it stands now, and none is when a reload has replaced the list.
                mScheduleUnconfirmedPresenter.rejectInvitation(mList.indexOf(item), item, mRefuseItems.get(mSelectRefuseReasonIndex));
            }
        }).show();
    }

    @Override
    public void updateItemViewShow(int position) {
        // Negative positions, such as -1 from indexOf, are ignored.
        if (position >= 0) {
            mAdapter.notifyHFItemChanged(position);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // Runs only on the first load finish, and only when a schedule id was passed.
        if (misFirst && !TextUtils.isEmpty(mScheduleId)) {
            // For example, "abc_123" becomes id "abc" with mRecurTime taken from
            // DateUtil.getScheduleRcurTime("123"), while "abc_" splits to just "abc" and leaves
            // mRecurTime null.
            if (mScheduleId.contains("_")) {
                // id and recurrence time come joined as "<id>_<time>"
                String[] idParts = mScheduleId.split("_");
                mScheduleId = idParts[0];
                if (idParts.length > 1) {
                    mRecurTime = DateUtil.getScheduleRcurTime(idParts[1]);
                }
            }
            // If the passed id is in the loaded list, the list stays shown; otherwise, including
            // when the list is empty, the detail screen opens for that id.
            if (mList.size() != 0) {
                boolean exit = false;
                for (ScheduleDetailVM scheduleDetailVM : mList) {
                    if (scheduleDetailVM.getId().equals(mScheduleId)) {
                        exit = true;
                        break;
                    }
                }
                if (!exit) {
                    intoScheduleDetailActivity();
                }
            }else {
                intoScheduleDetailActivity();
            }
        }
        // Cleared even when no id was passed, so later reloads never redirect.
        misFirst = false;
    }

    private void intoScheduleDetailActivity() {
        // Skipped when the fragment is detached, because no Context is available to start the
        // activity.
        if (getContext() != null) {
            Bundler.scheduleDetailActivity()
                    .scheduleId(mScheduleId)
                    .recurTime(mRecurTime)
                    .clazz(clazz)
                    .id(id)
                    .start(getContext());
        }
    }
}
