package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the start screen.
 */
public interface IWelcomePresenter extends IPresenter {

    /**
     * Looks for a signed-in user and sends the view on to home or to the login page.
     */
    void initData();
}
