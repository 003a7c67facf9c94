package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the list of the user's companies and their company cards.
 */
public interface ICompanyNetworkView extends IBaseView {

    void showEmptyView();

    void hideEmptyView();

    void renderCompanyList(List<Company> list);
}
