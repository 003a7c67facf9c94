package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Reads, filters and invites the contacts in the phone's address book.
 */
public interface IInviteContactsPresenter extends IPresenter {

    void loadPhoneContacts();

    void showAllPhoneContacts();

    void showSearchPhoneContacts(String keyword);

    void invitePhoneContact(PhoneContact contact, String sourceId, int inviteType);

    void invitePhoneContacts(String sourceId, int inviteType);
}
