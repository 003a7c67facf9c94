/*
 * Declares the reads and edits of a worksheet's settings page, all void except canChangeCharger.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the detail and settings page of a worksheet: names, description, charger and roles.
 */
public interface IWorkSheetDetailPresenter extends IPresenter {
    void getWorkSheetDetail(String worksheetId);

    void editBtnName(String workSheetId, String name);

    /**
     * The only call here that also takes a projectId.
     */
    void updateEntityName(String workSheetId, String entityName, String projectId);

    void editDesc(String workSheetId, String desc);

    /**
     * Neither this nor editCharger takes a worksheet id, unlike the other edits in this interface.
     */
    boolean canChangeCharger();

    void editCharger(Contact selectContact);

    void getEntitySummaryRole(String workSheetId);

    void getUserIds(String workSheetId, SummaryRole summaryRole);

    void updateWorkSheetName(String workSheetId, String name);
}
