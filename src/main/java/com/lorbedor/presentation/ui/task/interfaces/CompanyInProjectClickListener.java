package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

/**
 * Told when a company's project section on the project home list is expanded or collapsed.
 */
public interface CompanyInProjectClickListener {

    void onExpanded(CompanyProjectData companyProjectData);

    void onCollapsed(CompanyProjectData companyProjectData);
}
