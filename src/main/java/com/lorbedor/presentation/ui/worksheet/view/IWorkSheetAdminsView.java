/*
 * Extends the role view callbacks with one that renders a role summary together with the
 * worksheet's members.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

/**
 * Shows the administrators of a worksheet.
 */
public interface IWorkSheetAdminsView extends IWorksheetRoleView {
    void renderMembers(SummaryRole summaryRole, WorkSheetMember workSheetMember);
}
