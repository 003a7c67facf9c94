package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Gives the add-contact page the account its invitations come from.
 */
public interface IContactAddPresenter extends IPresenter {

    String getAccountId();
}
