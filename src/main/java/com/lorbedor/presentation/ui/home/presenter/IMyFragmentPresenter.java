package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the "my" tab: refreshes the signed-in user's info and signs the user out.
 */
public interface IMyFragmentPresenter extends IPresenter {

    void updateUserInfo();

    void logout();
}
