package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the records of a calendar day or month page.
 */
public interface IWorkSheetCalendarViewView extends IBaseView {
    void loadData(ArrayList<WorksheetRecordListEntity> entities);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities);

    /**
     * Scrolls the page back to today.
     */
    void moveCurrentDay();
}
