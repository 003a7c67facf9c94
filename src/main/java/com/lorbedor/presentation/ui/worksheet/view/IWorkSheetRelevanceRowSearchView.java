/*
 * Callbacks for searching records through a relation control: a page of found records, an error
 * while loading more, and the records removed from a selection.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the records found when searching a relation control.
 */
public interface IWorkSheetRelevanceRowSearchView extends IBaseView {
    void showLoadMoreError(boolean canLoadMore);

    /**
     * Each page arrives with two separate flags, refresh and hasNext, beside the entity that holds
     * the records.
     */
    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean refresh, boolean hasNext);

    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList);
}
