/*
 * Declares worksheet member operations on top of IWorksheetRoleBasePresenter. Each of the six
 * methods returns void and takes the sheet id first; the exit and both agree methods also take a
 * SummaryRole.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

public interface IWorkSheetMembersPresenter extends IWorksheetRoleBasePresenter {

    void getPermission(String sheetId);

    void getPageUserDetailNormal(String sheetId, SummaryRole summaryRole, int pageIndex);

    void refuseJoinWorksheet(String sheetId, Contact contact);

    void exitWorksheet(String sheetId, Contact contact,SummaryRole summaryRole);

    void agreeMemberToAdmin(String sheetId, SummaryRole summaryRole, Contact contact);

    void agreeMemberToNormal(String sheetId, SummaryRole summaryRole, Contact contact);
}
