package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter of the home screen: the update check, the unread message count, the app setting of
 * the tabs, the companies to add a contact in, and starting a chat with chosen contacts.
 */
public interface IHomePresenter extends IPresenter {

    void checkUpdate();

    void refreshMessageCount();

    void getAppSetting();

    void getCompaniesForAddContact();

    void createChat(List<Contact> contactList);
}
