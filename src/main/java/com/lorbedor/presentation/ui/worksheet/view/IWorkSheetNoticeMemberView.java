/*
 * Adds to the shared role callbacks the role summary, the role's permission ids as integers, and a
 * single WorkSheetMember value that carries the members to render.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.util.ArrayList;

/**
 * Shows the notice-only members of a worksheet.
 */
public interface IWorkSheetNoticeMemberView extends IWorksheetRoleView {
    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissionIds);

    void renderMembers(WorkSheetMember workSheetMembers);
}
