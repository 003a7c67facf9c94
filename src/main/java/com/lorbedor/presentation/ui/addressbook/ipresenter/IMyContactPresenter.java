/*
 * Declares contact loading in three scopes: all contacts, friends, and one company's contacts. It
 * also declares a search that takes a keyword and a project id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads and searches the user's contacts.
 */
public interface IMyContactPresenter extends IPresenter {

    void initAllContact();

    void initMyFriend();

    void refreshMyFriend();

    void initCompanyContact(String companyId);

    void searchContact(String keyword, String projectId);
}
