/*
 * Declares what the view tab screen asks of its presenter: loading records with the same fourteen
 * arguments used by the record list presenter, reading view permissions, deleting and copying
 * views, loading app and view data, managing filters, applying to an app and editing a
 * description.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewTabPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, int pageSize, String filterId, String sortId, boolean isReset, boolean isReload, int sortType, String appId, String searchKey, ArrayList<WorkSheetControlPermission> workSheetControlPermissionList, WorkSheetView worksheetView, WorksheetTemplateEntity worksheetTemplateEntity);
    void getViewPermission(String worksheetId, String appId, String viewId);
    void getNewViewPermission(String worksheetId, String appId, String viewId);
    void deleteWorksheetView(WorkSheetView viewItem, String id);
    void getAppDetailAndWorkSheet(String appSectionId, String appId);
    void copyWorksheetView(String worksheetId, String viewId);
    void getWorkSheetViews(String appSectionId, String appId);
    /**
     * getWorkSheetFilters is overloaded. The two-argument form omits isLoadFilters, and the
     * interface does not fix which value an implementation assumes for it.
     */
    void getWorkSheetFilters(String worksheetId, boolean needFitler, boolean isLoadFilters);
    void getWorkSheetFilters(String worksheetId, boolean needFitler);
    /**
     * Same signature as createFilter in the custom filter presenter interface.
     */
    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> items, int filterType, String filterName, String filterId);
    void addAppApply(String appId);

    void editDesc(String name, String desc);

    void getWorkSheetDetail(String worksheetId);
}
