/*
 * Callbacks for the full-screen table: field permissions, worksheet info and the entity name,
 * pages of records, the filter list and its dialog, and records that were added.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the full-screen table view of a worksheet.
 */
public interface IWorkSheetTableFullView extends IBaseView {
    /**
     * Returns an id string supplied by the view itself, the only method here that returns a value
     * to the presenter.
     */
    String getEventBusId();

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions);

    void setWorksheetInfo(WorkSheetDetail workSheetDetail);

    void updateEntityName(String entityname);

    /**
     * The int count is a separate argument from entityList, so nothing in this signature ties it
     * to the list's size; hasMore and isRenderData come with each page.
     */
    void loadData(ArrayList<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    void showFilterDialog();

    void refreshFilterList();

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entityList);
}
