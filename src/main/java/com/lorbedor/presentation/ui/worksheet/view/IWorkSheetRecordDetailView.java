package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for one record of a worksheet: its worksheet, its values, the role of the current user
 * and the result of deleting, restoring or removing it.
 */
public interface IWorkSheetRecordDetailView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * Called instead of renderDetail when the server answers with a result code other than 1.
     */
    void intoErrorActivity(int resultCode);

    void renderDetail(RowDetailData rowDetailData);

    void previewNode(Node node);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> rolePermissions);

    void deletesSuccess(String rowId);

    void restoreRowSuccess(String rowId);

    void removeRowCompletelySucess(String rowId);

    void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> updateControls, String controlId);
}
