/*
 * Declares a date-bounded record load and a call that adds one record to the calendar, both void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for the day and month pages of a calendar view.
 */
public interface IWorkSheetCalendarViewPresenter extends IPresenter {
    /**
     * Unlike the other list calls, this takes no sort, filter or load-more arguments; the range
     * comes from beginDataTime and endDataTime, both passed as strings.
     */
    void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, boolean isUnread, int getType, String appId, String viewId, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String beginDataTime, String endDataTime);

    /**
     * There is no worksheet id among these arguments, so any id used must come from the entity,
     * the view or state the implementation holds.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions);
}
