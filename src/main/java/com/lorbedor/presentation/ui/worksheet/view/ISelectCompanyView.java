package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Shows the companies to choose from.
 */
public interface ISelectCompanyView extends IBaseView {
    void renderCompanies(List<Company> companies);
}
