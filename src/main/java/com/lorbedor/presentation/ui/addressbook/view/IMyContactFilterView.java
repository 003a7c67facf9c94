/*
 * View contract that receives the company list for the contact filter through updateCompany.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Contact filter page.
 */
public interface IMyContactFilterView extends IBaseView {

    void updateCompany(List<Company> companyList);
}
