package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the files linked to an app entity, loaded page by page.
 */
public interface IAppEntityFilesListPresenter extends IPresenter {

    void setAppId(String appId);

    void getNodeDetail(String iNode);
}
