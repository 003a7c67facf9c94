package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for picking departments of a company, level by level or by search.
 */
public interface ISelectDepartmentPresenter extends IPresenter {
    void getDepartments(String companyId, String parentDepartId);

    void getInCompany(String companyId);

    void searchDepartments(String companyId, String keywords, ArrayList<SelectDepartment> selectDepartments);
}
