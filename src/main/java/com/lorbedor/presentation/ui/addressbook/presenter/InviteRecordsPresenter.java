/*
 * Supplies pages of one company's invitation records to the paged list logic of
 * BaseLoadMorePresenter. onFetchListData builds each request from the inherited page and pageSize
 * fields and the company id held from setCompanyId, so setCompanyId has to run before the first
 * fetch.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;

import java.util.List;

import rx.Observable;

/**
 * Paged list of the people a company invited; the base class supplies page and loading.
 */
public class InviteRecordsPresenter extends BaseLoadMorePresenter<IInviteRecordsView, InvitationRecordVM> implements IInviteRecordsPresenter {

    private InvitationViewData mInvitationViewData;
    /**
     * Stays null until setCompanyId is called, and a fetch made before then passes null to
     * getCompanyInvitationRecords.
     */
    private String mCompanyId;

    public InviteRecordsPresenter(InvitationViewData invitationViewData) {
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    @Override
    public Observable<List<InvitationRecordVM>> onFetchListData() {
        return mInvitationViewData.getCompanyInvitationRecords(mCompanyId, page, pageSize);
    }
}
