/*
 * Declares what the HR page can ask its presenter for: setting up companies, approval to-do counts
 * with or without a company id, attendance for a project, and saving a chosen company.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the HR app page.
 */
public interface IHrPresenter extends IPresenter {

    void initCompany();

    void getApprovalTodoCount();

    void getApprovalTodoCount(String companyId);

    void getAttendance(String projectId);

    void saveSelectCompany(Company company);
}
