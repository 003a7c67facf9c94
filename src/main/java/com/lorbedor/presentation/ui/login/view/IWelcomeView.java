package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the start screen; it moves on to home when a user is signed in, otherwise to
 * the login page (gotoLoginPage of IBaseView).
 */
public interface IWelcomeView extends IBaseView {

    void gotoHomePage();
}
