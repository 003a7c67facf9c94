package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the select working member screen.
 */
public interface ISelectWorkingMemberActivityView extends IBaseView {

    void loadCompanies(List<Company> companies);
}
