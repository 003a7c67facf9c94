/*
 * Contract for fetching the ambassador share link and sharing a link with an integer target type.
 */
package com.lorbedor.presentation.ui.share.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the ambassador page.
 */
public interface IAmbassadorPresenter extends IPresenter {

    void getAmbassadorSpreadUrl();

    void shareAmbassador(String url, int type);
}
