package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.rx.RxUtil;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

/**
 * The current home screen's presenter. Besides the old home's work it loads the unread counts of
 * the modules (shown on the tabs and posted as EventUnReadCountUpdated for the tab pages), the
 * workflow to-do count, and brings the contacts up to date.
 */
public class HomeV2Presenter<T extends IHomeView2> extends HomePresenter<T> implements IHomeV2Presenter {

    private final IPassportRepository mPassportRepository;
    private final WorkflowViewData mWorkflowViewData;
    private final ContactPatch mContactPatch;
    private final ContactViewData mContactViewData;

    public HomeV2Presenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                           CompanyViewData companyViewData, InvitationViewData invitationViewData,
                           IPassportRepository passportRepository, WorkflowViewData workflowViewData,
                           ContactPatch contactPatch, ContactViewData contactViewData) {
        super(chatViewData, curUserViewData, companyViewData, invitationViewData);
        mPassportRepository = passportRepository;
        mWorkflowViewData = workflowViewData;
        mContactPatch = contactPatch;
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshUnReadCount() {
        mPassportRepository.getUnReadCount()
                .compose(this.<UnReadCount>bindToDestroyEvent())
                .compose(RxUtil.<UnReadCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<UnReadCount>() {
                    @Override
                    public void onNext(UnReadCount unReadCount) {
                        mView.updateCooperationUnReadUI(unReadCount);
                        mView.updateAddressBookUnReadUI(unReadCount);
                        MDEventBus.getBus().post(new EventUnReadCountUpdated(unReadCount));
                    }
                });
    }

    @Override
    public void refreshWorkflowCount() {
        mWorkflowViewData.getWorkFlowNewToDoCount()
                .compose(this.<WorkFlowUnreadCount>bindToDestroyEvent())
                .compose(RxUtil.<WorkFlowUnreadCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkFlowUnreadCount>() {
                    @Override
                    public void onNext(WorkFlowUnreadCount count) {
                        MDEventBus.getBus().post(new EventRegreshWorkFlowCount(count));
                    }
                });
    }

    /**
     * Fetches the contacts changed since the last sync; the address book tab reads them locally.
     */
    @Override
    public void updateContacts() {
        mContactPatch.executeUpdate()
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean updated) {
                    }
                });
    }
}
