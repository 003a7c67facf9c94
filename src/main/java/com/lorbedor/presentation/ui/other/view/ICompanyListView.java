/*
 * Callback through which the company list presenter hands the view the companies to display.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the company list.
 */
public interface ICompanyListView extends IBaseView {

    void renderCompanies(List<Company> data);
}
