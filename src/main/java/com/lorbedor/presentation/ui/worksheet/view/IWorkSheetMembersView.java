/*
 * Adds to the shared role callbacks the pending join requests, the role summary with its
 * permission ids, and the results of approving, refusing or leaving the worksheet.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

/**
 * Shows the members of a worksheet and the requests to join it.
 */
public interface IWorkSheetMembersView extends IWorksheetRoleView {
    void renderAllApprovalMembers(ArrayList<Contact> approvals);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissionIds);

    void agreeMemberSuceess(Contact contact);

    void agreeMemberAdminSuceess(Contact contact);

    /**
     * Refusal reports a success flag together with the contact it concerned, so a failed refusal
     * still names the request.
     */
    void refuseJoinWorksheetResult(boolean success, Contact contact);

    void exitWorksheetSuccess();
}
