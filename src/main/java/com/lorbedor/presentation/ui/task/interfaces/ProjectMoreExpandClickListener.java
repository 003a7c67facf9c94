package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

/**
 * Told when the "more" row of a company's project section is clicked to show the rest of it.
 */
public interface ProjectMoreExpandClickListener {

    void onMoreExpandClick(CompanyProjectData companyProjectData);
}
