/*
 * Declares the presenter contract for picking related rows. It covers setup through initNeedId and
 * setWorkSheetId, a selected id list, a search key and search mode, and then searching, adding
 * records and fetching detail or share info.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISelectRelevanceRowPresenter extends IPresenter {
    void initNeedId(String needId, String createFromType, String currentUserId, String createAppId, String earmark, String filterType, WorksheetTemplateControl control);
    void setWorkSheetId(String worksheetId);
    void setSelectedDataList(ArrayList<String> selectedDataList);
    void addRecord(WorkSheetRecordHistoryEntity worksheetListRecord, boolean isNew, int count);
    void getWorkSheetDetailInfo(String worksheetId, String relateRowId);
    void getShareInfoByShareId(String shareId);
    /**
     * search() takes no arguments, so any key or mode it uses must come from these setters or
     * other presenter state.
     */
    void setSearchKey(String key);
    void setIsSearchMode(boolean isSearchMode);
    void search();
    void getRelevanceRowByIdCheck(String worksheetId, String rowId, int count, String appId, String viewId);
}
