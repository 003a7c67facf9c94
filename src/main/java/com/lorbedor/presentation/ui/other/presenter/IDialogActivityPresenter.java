package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the dialog screen: loads the knowledge file the dialog opens.
 */
public interface IDialogActivityPresenter extends IPresenter {

    void getNodeDetail(String fileId);
}
