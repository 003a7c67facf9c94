package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter of the messages tab: the companies for the add-contact dialog, starting a chat with
 * chosen contacts, inviting colleagues and whether the user has a project.
 */
public interface INewMessageTabPresenter extends IPresenter {
    void getCompanyList();

    void createChat(List<Contact> contactList);

    void inviteColleague(String companyId, List<Contact> contactList);

    void getHasProject();
}
