package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageKCPresenter extends IMessageBasePresenter {

    /**
     * Fetches the shared folder's detail and hands it to the view's gotoShareFolder.
     */
    void getShareFolderDetail(String rootId);
}
