/*
 * Declares three void record-list calls for a calendar view's scheduling list, all taking the same
 * worksheet, search, sort, filter, view, permission and template arguments. The general call
 * carries an isLoadMore flag. The two scheduled-record overloads drop that flag, and the longer
 * overload adds isLoadFront at the end.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for the scheduling list of a calendar view, with scheduled and unscheduled records.
 */
public interface IWorkSheetCalendarSchedulingPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity template);

    /**
     * Differs from the next overload only by lacking the trailing isLoadFront flag.
     */
    void getScheduledWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity template);

    /**
     * isLoadFront is the only paging hint the scheduled calls take, as neither of them has
     * isLoadMore.
     */
    void getScheduledWorkSheetRecordHistory(String workSheetId, String keywords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity template, boolean isLoadFront);
}
