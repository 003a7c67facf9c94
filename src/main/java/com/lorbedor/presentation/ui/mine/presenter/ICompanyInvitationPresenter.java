package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for a company invitation.
 */
public interface ICompanyInvitationPresenter extends IPresenter {

    void getCompanySetting(String companyId);

    void refused(String companyId);
}
