/*
 * Handles two follow-ups after a company is created: recording whether a consultant is wanted, and
 * inviting chosen contacts as colleagues. needConsultant goes through CompanyViewData and
 * inviteColleague through InvitationViewData. The only shared state is mFirst, which keeps the
 * first consultant response from showing a message.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCompanySuccessPresenter<T extends ICreateCompanySuccessView> extends BasePresenter<T> implements ICreateCompanySuccessPresenter {

    CompanyViewData mCompanyViewData;
    InvitationViewData mInvitationViewData;
    /**
     * Starts true and turns false after the first successful needConsultant response, so that
     * response shows no message. For example, a first call with need true is silent, and a second
     * call with need false then shows the cancel string.
     */
    private boolean mFirst = true;

    public CreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void needConsultant(String companyId, final boolean need) {
        mCompanyViewData.preengageConsultant(companyId, need)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The flag is cleared only here, on success, so if the first call fails
                        // the next success is also silent.
                        if (!mFirst) {
                            (mView).showMsg(need ? util().res().getString(R.string.preengage_consultant_success)
                                    : util().res().getString((R.string.preengage_consultant_cancel)));
                        } else {
                            mFirst = false;
                        }
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contactList) {
        // A null or empty list skips the request and closes the view at once.
        if (contactList == null || contactList.isEmpty()) {
            (mView).finishView();
            return;
        }
        // Collects only the contactId of each contact, in list order, for the invitation call.
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : contactList) {
            contactIds.add(contact.contactId);
        }
        mInvitationViewData.inviteUserByAccountIds(companyId, 4, contactIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        util().toastor().showToast(R.string.invite_colleague_success);
                        (mView).finishView();
                    }

                    // Success and failure both show a toast and then close the view, so the screen
                    // ends after any completed attempt.
                    @Override
                    public void onError(Throwable e) {
                        util().toastor().showToast(R.string.invite_colleague_failed);
                        (mView).finishView();
                    }
                });
    }
}
