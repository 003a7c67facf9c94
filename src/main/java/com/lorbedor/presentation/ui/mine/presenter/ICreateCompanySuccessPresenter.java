package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the screen shown after a company is created.
 */
public interface ICreateCompanySuccessPresenter extends IPresenter {

    void needConsultant(String companyId, boolean need);

    void inviteColleague(String companyId, List<Contact> contactList);
}
