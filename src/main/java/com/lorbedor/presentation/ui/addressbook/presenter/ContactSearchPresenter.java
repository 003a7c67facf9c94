/*
 * Searches for a contact by identifier. If the lookup fails, it offers to invite that account.
 * invite sends the invitation from the current user's account and shows success only when a
 * non-empty contact list comes back.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observer;

public class ContactSearchPresenter extends BasePresenter<IContactSearchView> implements IContactSearchPresenter {

    /**
     * Runs the identifier lookup in search.
     */
    private ContactViewData mContactViewData;
    /**
     * Sends invitations in invite.
     */
    private InvitationViewData mInvitationViewData;

    public ContactSearchPresenter(final ContactViewData contactViewData, final InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void search(final String keyword) {
        // Passes the keyword unchanged to getContactByIdentifier, with the loadingDialog
        // transformer around the request.
        mContactViewData.getContactByIdentifier(keyword)
                .compose(RxUtil.<Contact>applyAsySchedulers())
                .compose(RxUtil.<Contact>loadingDialog(mView))
                .subscribe(new Observer<Contact>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any error, not only a failed match, shows the invite prompt with the
                    // original keyword.
                    @Override
                    public void onError(Throwable e) {
                        //邀请用户
                        mView.showInviteAccountView(keyword);
                    }

                    @Override
                    public void onNext(Contact contact) {
                        // A null contact calls nothing on the view, so the screen shows neither a
                        // result nor the invite prompt.
                        if (contact != null) {
                            //搜索到
                            mView.showSearchSuccess(contact);
                        }
                    }
                });
    }

    @Override
    public void invite(String account) {
        // Sends from the current user's account id, with a fixed 0 as the second argument.
        mInvitationViewData.inviteUserByAccount(getCurUserAccountId(), 0, account)
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // A non-empty list counts as success. A null or empty list shows the
                        // invite_account_exist message.
                        if (contacts != null && contacts.size() > 0) {
                            mView.showInviteSuccess();
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.invite_account_exist));
                        }
                    }
                });
    }
}
