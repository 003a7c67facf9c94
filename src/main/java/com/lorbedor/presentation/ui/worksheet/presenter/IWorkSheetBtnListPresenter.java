/*
 * Declares presenter calls for row actions: copying and deleting a row, loading button info,
 * starting a process for a list of rows through a WorkSheetRowBtn, and reading the current company
 * for a project.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetBtnListPresenter extends IPresenter {
    void copyRow(String worksheetId, String rowId);
    void deleteRow(String worksheetId, String rowId, String appId, String viewId);
    void getButtonInfo(String worksheetId, String rowId, String appId, String viewId);
    void startProcess(String worksheetId, ArrayList<String> rowId, WorkSheetRowBtn workSheetRowBtn);

    void getCurrentCompany(String projectId);
}
