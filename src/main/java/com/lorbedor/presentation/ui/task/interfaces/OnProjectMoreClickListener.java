package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * Clicks on the entries under a company's "more" row: its hidden, archived and unlinked projects.
 */
public interface OnProjectMoreClickListener {

    void onHideProjectClick(Company company);

    void onArchiveProjectClick(Company company);

    void onUnAttachProjectClick(Company company);
}
