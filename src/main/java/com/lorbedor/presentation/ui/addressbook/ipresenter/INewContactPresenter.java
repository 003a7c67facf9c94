/*
 * Declares the new-contact actions. Agree, refuse and ignore each take the whole Contact, and
 * updateNewFriendCount is a separate call from refreshNewContact.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads friend applications and recommendations and answers them.
 */
public interface INewContactPresenter extends IPresenter {

    void refreshNewContact();

    void agreeApply(Contact contact);

    void refuseApply(Contact contact);

    void ignoreCommend(Contact contact);

    void updateNewFriendCount();
}
