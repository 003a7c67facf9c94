/*
 * View contract for the new-contacts page driven by NewContactPresenter: both lists arrive
 * together in updateList, applications first and recommendations second, and answers get redraw or
 * failure callbacks.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * New-contacts page: applications and recommendations.
 */
public interface INewContactView extends IBaseView {

    void updateList(List<Contact> applyContactList, List<Contact> commendContactList);

    void notifyListChanged();

    void agreeApplyFailed();

    void addFriendFailed();

    void refuseApplyFailed();

    void ignoreCommendContact(Contact contact);
}
