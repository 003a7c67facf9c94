/*
 * Feeds a paged list of pending join requests to the view. The paging lives in
 * BaseLoadMorePresenter, which calls onFetchListData; this class only builds the request for
 * mProjectId, so setProjectId must run before the first load. The stream switches to async
 * schedulers, reports errors through the view, ends with the view's destroy event, and wraps each
 * item as a GetApprovalUserVM.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Pages through the users waiting for approval to join a company; after an approval the local
 * contacts are brought up to date, so the new colleague shows in the address book.
 */
public class CompanyCheckPendingListPresenter<T extends ICompanyCheckPendingListView> extends BaseLoadMorePresenter<T, GetApprovalUserVM> implements ICompanyCheckPendingListPresenter {

    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private final ContactPatch mContactPatch;
    /**
     * Stays null until setProjectId is called. A fetch before that passes a null project id to
     * getApprovalUsers.
     */
    private String mProjectId;

    public CompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public Observable<List<GetApprovalUserVM>> onFetchListData() {
        // page and pageSize are fields of the load-more base class, so this one method serves the
        // first page and every later one.
        return mContactViewData.getApprovalUsers(mProjectId, page, pageSize)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(GetApprovalUserVM.class));
    }

    /**
     * Syncs the contacts after projectId took in a new member, and tells the address book when
     * they changed.
     */
    @Override
    public void updateContactlist(String projectId) {
        // Only an emission of true posts EventUpdateProjectList; false sends no event. The
        // subscription is bound to the destroy event, so a closed screen gets no callback.
        mContactPatch.executeUpdate()
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean updated) {
                        if (updated) {
                            MDEventBus.getBus().post(new EventUpdateProjectList());
                        }
                    }
                });
    }
}
