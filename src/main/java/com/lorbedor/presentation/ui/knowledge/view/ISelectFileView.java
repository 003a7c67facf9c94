package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the file picker, which starts from the list of companies.
 */
public interface ISelectFileView extends IBaseView {

    void loadCompanies();
}
