/*
 * Declares the void calls behind one record's page: loading the worksheet and member permission,
 * reading rows by id, creating and updating rows, and three removal steps that each take the
 * worksheet id and row id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for one record of a worksheet: reading, creating, updating, deleting and restoring it.
 */
public interface IWorkSheetRecordDetailPresenter extends IPresenter {
    void getWorkSheetInfo(String workSheetId);

    void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> editControlLists, String productId);

    void getRowById(String workSheetId, String rowId, int flag);

    void getNodeDetail(String nodeId);

    /**
     * Takes a list of Integer positions alongside the edited controls, while createWorkSheetRow
     * takes the controls alone.
     */
    void updateRow(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> editControlLists, ArrayList<Integer> updatePosLists);

    void updateRowTitle(String workSheetId, String rowId, WorksheetTemplateControl titleControl, String value);

    void getMemberPermission(String worksheetId);

    void deleteRow(String worksheetId, String rowId);

    void restoreRow(String worksheetId, String rowId);

    void removeRowCompletely(String worksheetId, String rowId);

    /**
     * Row ids arrive here as one string, while every other row call takes a single rowId.
     */
    void getRowsByIds(String worksheetId, String rowIds, String controlId);
}
