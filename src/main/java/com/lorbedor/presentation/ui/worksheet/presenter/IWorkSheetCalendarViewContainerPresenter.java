/*
 * Declares a single presenter call for a calendar view container. It loads worksheet records with
 * paging, filter, sort, search key, permissions, view and template, in the same parameter order as
 * the record list and tab presenter interfaces.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewContainerPresenter extends IPresenter{
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String filterId, String sortId, boolean isReset, boolean isReload, int sortType, String appId, String searchKey, ArrayList<WorkSheetControlPermission> workSheetControlPermissionList, WorkSheetView worksheetView, WorksheetTemplateEntity worksheetTemplateEntity);
}
