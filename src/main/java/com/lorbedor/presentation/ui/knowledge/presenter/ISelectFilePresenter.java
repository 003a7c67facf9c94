package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Companies shown on the first level of the file picker.
 */
public interface ISelectFilePresenter extends IPresenter {

    List<Company> getLocalCompaniesData();

    void getCompaniesFromDb();
}
