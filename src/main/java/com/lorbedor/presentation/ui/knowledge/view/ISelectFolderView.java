package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the folder picker, which starts from the list of companies.
 */
public interface ISelectFolderView extends IBaseView {

    void loadCompanies();

    void updateTitle();
}
