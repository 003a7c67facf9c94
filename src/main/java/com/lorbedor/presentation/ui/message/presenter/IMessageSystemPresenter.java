package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageSystemPresenter extends IMessageBasePresenter {

    /**
     * Loads the app list from the server and asks for the app with this id to be opened.
     */
    void findApk(String apkId);
}
