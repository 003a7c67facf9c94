package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Companies shown on the first level of the folder picker.
 */
public interface ISelectFolderPresenter extends IPresenter {

    List<Company> getLocalCompaniesData();

    void getCompaniesFromDb();
}
