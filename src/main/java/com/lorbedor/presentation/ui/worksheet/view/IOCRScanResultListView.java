/*
 * Declares what a presenter calls on the page listing the results of a scan. It first receives the
 * worksheet detail, then the records found for a control.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the worksheet and the records that match a text recognition result.
 */
public interface IOCRScanResultListView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * The control, its matching records and the string array arrive in one call, so the view
     * renders them together.
     */
    void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> recordListEntities, String[] datas);
}
