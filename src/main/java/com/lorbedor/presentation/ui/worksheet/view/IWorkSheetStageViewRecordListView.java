package com.lorbedor.presentation.ui.worksheet.view;

import android.view.MotionEvent;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;

/**
 * Callbacks for the stage (kanban) view of a worksheet.
 */
public interface IWorkSheetStageViewRecordListView extends INewWorkSheetViewRecordListView {
    void dragSuccess(boolean success);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderMoreData(WorkSheetRowStage stage, WorkSheetRecordHistoryEntity entity);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderAllStageData(WorkSheetRecordHistoryEntity entity);

    /**
     * The stage the list shows at the moment.
     */
    WorkSheetRowStage getCurrentKanban();

    /**
     * Lets the stage list claim a touch for dragging a card before the screen handles it.
     */
    boolean dispatchTouchEvent(MotionEvent ev);
}
