package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for picking a department of a company.
 */
public interface ISelectDepartmentView extends IBaseView {

    void setDepartData(List<SelectDepartment> list);
}
