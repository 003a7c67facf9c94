/*
 * View contract for the company page of the address book: navigation to inviting colleagues and
 * creating groups, plus an event-bus hook that receives the result of a contact selection.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Company page of the address book.
 */
public interface ICompanyView extends IBaseView {

    void gotoInviteColleague();

    void showCompanyDueDialog();

    void gotoCreateGroup();

    void inviteColleagueSuccess();

    @Subscribe
    void onSelectContact2InviteResult(ContactSelectResultEvent contactSelectResultEvent);
}
