/*
 * Callbacks for a role's permission screen: the role summary, the role's permission ids as
 * integers, and an action result as a boxed Boolean, which the language allows to be null.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the permissions of a worksheet role.
 */
public interface IWorksheetMemberPermissionView extends IBaseView {
    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> rolePermissions);

    void showActionResult(Boolean result);
}
