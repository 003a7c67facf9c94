package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the worksheets linked to an app entity, loaded page by page.
 */
public interface IAppEntityWorkSheetListPresenter extends IPresenter {

    void setAppId(String appId);
}
