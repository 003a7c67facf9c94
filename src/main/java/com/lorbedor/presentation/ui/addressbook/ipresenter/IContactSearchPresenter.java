package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Searches a contact by account and invites an account that is not found.
 */
public interface IContactSearchPresenter extends IPresenter {

    void search(String keyword);

    void invite(String account);
}
