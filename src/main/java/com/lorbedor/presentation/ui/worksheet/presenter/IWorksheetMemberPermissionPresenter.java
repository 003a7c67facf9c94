package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the permissions of a worksheet role.
 */
public interface IWorksheetMemberPermissionPresenter extends IPresenter {
    void getMemberPermission(String appId);

    void editRolePermission(String appId, SummaryRole summaryRole);
}
