/*
 * View contract for inviting from the phone's contacts: it shows a list of PhoneContact entries
 * and can move on to the home page.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Lists the phone's contacts to invite.
 */
public interface IInvitePhoneContactsView extends IBaseView {

    void showPhoneContacts(List<PhoneContact> contacts);

    void gotoHomePage();
}
