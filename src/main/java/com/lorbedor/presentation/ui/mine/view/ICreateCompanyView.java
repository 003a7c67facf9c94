package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for creating a company.
 */
public interface ICreateCompanyView extends IBaseView {

    void createCompanySuccess(Company company);
}
