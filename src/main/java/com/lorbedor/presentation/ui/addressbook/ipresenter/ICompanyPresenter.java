/*
 * Declares a single action: inviting a list of contacts into the project identified by its id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Invites colleagues into a project.
 */
public interface ICompanyPresenter extends IPresenter {

    void inviteColleague(String projectId, List<Contact> contactList);
}
