package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the records of one level of a multi-level relation picker and its search results.
 */
public interface IMultipleLevelSelectDatasView extends IBaseView {
    void loadData(List<WorksheetRecordListEntity> dataList, int total, boolean nextPage, boolean renderDataflag);

    void loadSearchData(ArrayList<WorksheetRecordListEntity> searchList);

    /**
     * The dialog the level's taps are forwarded to.
     */
    void setContainerView(MultipleLevelControlSelectDialogFragment dialogFragment);
}
