package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for choosing how an app's navigation is shown.
 */
public interface ICustomAppGuideConfigPresenter extends IPresenter {

    void updateShowMode(String appId, int showMode);
}
