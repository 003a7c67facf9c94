/*
 * Callbacks for the recycle bin: pages of deleted records, load-more errors, the template, one row
 * updated in place, and success of restoring rows, removing some completely or removing all.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Shows the deleted records of a worksheet and the result of restoring or removing them.
 */
public interface IWorksheetRecycleBinView extends IBaseView {
    void showLoadMoreError(boolean canLoading);

    void restoreWorksheetRowsSuccess();

    void removeWorksheetRowCompleteSuccess();

    void removeAllRowsSuccess();

    /**
     * Replaces the record at pos without reloading the page.
     */
    void updateRow(int pos, WorksheetRecordListEntity recordEntity);

    /**
     * Unlike the batch view, each page comes with its page index rather than a total size, plus
     * hasNext and isReload.
     */
    void loadData(List<WorksheetRecordListEntity> reportList, int pageIndex, boolean hasNext, boolean isReload);

    void setTemplate(WorksheetTemplateEntity templateEntity);
}
