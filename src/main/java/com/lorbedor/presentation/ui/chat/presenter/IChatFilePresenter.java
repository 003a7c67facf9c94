package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Paged list of the files shared in one session.
 */
public interface IChatFilePresenter extends IPresenter {

    void setSession(String sessionId);
}
