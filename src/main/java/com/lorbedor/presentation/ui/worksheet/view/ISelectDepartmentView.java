/*
 * Callbacks for a department picker: receives the departments and the companies list to check
 * membership.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectDepartmentView extends IBaseView {
    void renderDepartments(List<SelectDepartment> departments);

    void isInCompany(List<Company> companiesList);
}
