/*
 * Sends invitations to selected colleagues for one project: inviteColleague collects each
 * contact's contactId, passes the list to the invitation source, and tells the view when the
 * request succeeds.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyPresenter<T extends ICompanyView> extends BasePresenter<T> implements ICompanyPresenter {

    private ContactViewData mContactViewData;
    private InvitationViewData mInvitationViewData;

    @Inject
    public CompanyPresenter(ContactViewData cv, InvitationViewData iv) {
        mContactViewData = cv;
        mInvitationViewData = iv;
    }

    @Override
    public void inviteColleague(String projectId, List<Contact> contactList) {
        // A null or empty selection makes no request and gives the view no callback.
        if (contactList != null && !contactList.isEmpty()) {
            // Ids keep the order of contactList, and a repeated contact adds its id again; for
            // example, contacts A, B, A give three ids.
            List<String> accountIdList = new ArrayList<>();
            for (Contact contact : contactList) {
                accountIdList.add(contact.contactId);
            }
            // The number passed with the ids is a fixed argument used as it stands.
            // inviteColleagueSuccess runs once for each Void emission from the request.
            mInvitationViewData.inviteUserByAccountIds(projectId, 4, accountIdList)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>error(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            mView.inviteColleagueSuccess();
                        }
                    });
        }
    }
}
