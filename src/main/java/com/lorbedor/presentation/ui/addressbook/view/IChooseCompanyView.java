/*
 * View contract for choosing one company from a list shown through updateCompanyList.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Company chooser page.
 */
public interface IChooseCompanyView extends IBaseView {

    void updateCompanyList(List<Company> companyList);

    void chooseCompany(Company company);
}
