/*
 * Declares what a presenter calls on the scheduling list of a calendar view. Records can be loaded
 * after the current ones or before them, and an empty result has its own callback.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the records of the scheduling list of a calendar view.
 */
public interface IWorkSheetCalendarSchedulingView extends IBaseView {
    /**
     * count and hasMore describe the whole list, isRenderData and hasFront steer how the view
     * renders this page.
     */
    void loadData(ArrayList<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData, boolean hasFront);

    /**
     * Used for pages loaded ahead of the records already shown; isLoadFront says which direction
     * was loaded.
     */
    void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isLoadFront);

    void showLoadEmpty();
}
