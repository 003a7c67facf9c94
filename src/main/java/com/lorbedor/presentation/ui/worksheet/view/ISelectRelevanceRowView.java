/*
 * Contract for a screen that picks related rows, with load-more paging inherited from
 * IBaseLoadMoreView. It receives the template, share ids, app and worksheet details, and row lists
 * as view models. In return it exposes the current selection and the filter and sort as JSON
 * strings.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public interface ISelectRelevanceRowView extends IBaseLoadMoreView {

    /**
     * layoutType is passed with the raw strings, and setList takes the same value for its rows.
     */
    void setDatas(String[] datas, int layoutType);

    ArrayList<WorksheetRecordListEntity> getSelectedList();

    void setTemplate(WorksheetTemplateEntity templateEntity);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData, ArrayList<WorksheetTemplateControl> templateControls);

    void renderAppDetail(AppDetailData appDetail);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void setRelationControls(ArrayList<WorksheetTemplateControl> relationControls);

    void setList(List<WorksheetRecordListEntityVM> workSheetRecordEntities, int layoutType);

    /**
     * Keeps a separate original list beside the one shown by setList.
     */
    void setOrginDatalist(List<WorksheetRecordListEntityVM> workSheetRecordEntities);

    /**
     * isReset and count come with the history entity after new rows are added.
     */
    void renderAddSuccess(WorkSheetRecordHistoryEntity historyEntity, boolean isReset, int count);

    void setWorkSheetDetail(WorkSheetDetail worksheetTemplate);

    void showNoPermission();

    /**
     * Filter and sort are handed out as JSON strings rather than objects.
     */
    String getFilterControlItemsJson();

    String getSortJsonString();
}
