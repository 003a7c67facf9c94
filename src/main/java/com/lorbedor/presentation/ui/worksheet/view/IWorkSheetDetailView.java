/*
 * Declares what a presenter calls on a worksheet's detail page. It covers rendering the detail,
 * role summaries and members, and reporting the results of edits to the worksheet.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the detail page of a worksheet.
 */
public interface IWorkSheetDetailView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * This and the result callbacks below take boxed Booleans, so a null success value is possible
     * as well as true or false.
     */
    void editBtnResult(Boolean success, String value);

    void updateRowNameResult(Boolean success, String value);

    void renderDescResult(Boolean success, String value);

    void renderChargerResult(Boolean success);

    /**
     * Renders all role summaries; renderMembers then handles the members of one of them.
     */
    void renderSummaryRole(ArrayList<SummaryRole> summaryRoles);

    void renderMembers(SummaryRole summaryRole, WorkSheetMember workSheetMember);

    void updateNameSuccess(String name);
}
