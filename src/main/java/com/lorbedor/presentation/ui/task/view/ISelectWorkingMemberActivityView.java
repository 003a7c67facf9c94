package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the screen that picks a member to see the tasks worked on with them.
 */
public interface ISelectWorkingMemberActivityView extends IBaseView {

    void loadCompanies(List<Company> companies);
}
