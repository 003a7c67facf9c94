/*
 * Declares the HR page's render callbacks for the company list, one suggested company, the
 * approval to-do count, and attendance given as leave days and abnormal times.
 */
package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the HR app page.
 */
public interface IHrView extends IBaseView {

    void renderCompanies(List<Company> companies);

    void renderCompany(Company suggestCompany);

    void renderApprovalCount(ApprovalTodoEntity todoEntity);

    void renderAttendance(int leaveDays, int abnormalTimes);
}
