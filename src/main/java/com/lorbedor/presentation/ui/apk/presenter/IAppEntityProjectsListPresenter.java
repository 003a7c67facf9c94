package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the projects linked to an app entity, loaded page by page.
 */
public interface IAppEntityProjectsListPresenter extends IPresenter {

    void setAppId(String appId);
}
