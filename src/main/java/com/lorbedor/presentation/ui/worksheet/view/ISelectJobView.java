package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Shows the jobs of a company; each call adds one more page of jobs.
 */
public interface ISelectJobView extends IBaseView {
    void renderJobs(List<CompanyJob> data);
}
