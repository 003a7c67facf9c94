package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the push settings.
 */
public interface IPushSettingsPresenter extends IPresenter {

    void getDebugTokenInfo();
}
