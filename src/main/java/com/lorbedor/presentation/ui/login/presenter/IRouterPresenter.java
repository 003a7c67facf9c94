package com.lorbedor.presentation.ui.login.presenter;

import android.net.Uri;

import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the screen that opens links from outside the app.
 */
public interface IRouterPresenter extends IPresenter {

    void load(Uri uri);

    void getKnowledgeNode(String shareId);

    /**
     * Loads the companies the app library can be installed into.
     */
    void getCompanies(AppLibrary appLibrary);

    void installApp(String appId, String projectId);
}
