package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the link file screen.
 */
public interface ILinkFilePresenter extends IPresenter {

    void detectTitle(String url);

    void editLinkFile(String fileId, String linkTitle, String linkUrl);
}
