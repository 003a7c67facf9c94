package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the guide that leads a new user on to inviting contacts.
 */
public interface IGuideToContactPresenter extends IPresenter {

    void gotoContactInvitePage();
}
