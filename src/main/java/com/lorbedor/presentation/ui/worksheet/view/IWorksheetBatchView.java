/*
 * Callbacks for the batch page: a page of records with a total size and flags for more data and
 * refresh, a load-more error flag, success of deleting or marking rows read, and the template.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Callbacks for batch operations on worksheet records.
 */
public interface IWorksheetBatchView extends IBaseView {
    void loadData(List<WorksheetRecordListEntity> list, int totalSize, boolean hasMore, boolean isRefresh);

    void showLoadMoreError(boolean requestDataError);

    void deleteRowsSuccess();

    void batchReadSuccess();

    void setTemplate(WorksheetTemplateEntity templateEntity);
}
