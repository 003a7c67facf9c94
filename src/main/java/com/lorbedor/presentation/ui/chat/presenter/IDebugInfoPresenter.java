package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDebugInfoPresenter extends IPresenter {

    /**
     * Loads the connection debug info and renders it.
     */
    void initData();
}
