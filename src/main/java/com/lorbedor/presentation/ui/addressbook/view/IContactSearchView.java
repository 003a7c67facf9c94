/*
 * View contract for an account search: it shows either a found Contact or an invite view for an
 * account string, and reports a sent invite.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the result of an account search.
 */
public interface IContactSearchView extends IBaseView {

    void showSearchSuccess(Contact contact);

    void showInviteAccountView(String account);

    void showInviteSuccess();
}
