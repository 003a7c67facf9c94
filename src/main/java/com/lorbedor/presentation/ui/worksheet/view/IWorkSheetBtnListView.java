/*
 * Declares what a presenter calls on the page holding a record's custom buttons. It covers
 * rendering the company, worksheet, row detail and button list, and reporting a copied or deleted
 * row and a started process. It also covers refreshing the bottom area and ending the refresh
 * indicator.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Callbacks for the custom buttons of a record.
 */
public interface IWorkSheetBtnListView extends IBaseView {
    void renderCompany(Company company);

    /**
     * The copied rows arrive together with a history entry, so both can be shown from one
     * callback.
     */
    void copyRowSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * Only the row id is passed, so the view must find the deleted record in its own data.
     */
    void deletesSuccess(String rowId);

    /**
     * The worksheet detail and the app detail arrive in one call and can be rendered together.
     */
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, AppDetailData appDetailData);

    /**
     * yes is a boxed Boolean, so it may be null as well as true or false. The button is passed
     * back so the result can be matched to it.
     */
    void startProcessResult(Boolean yes, WorkSheetRowBtn btn);

    void refreshBottomShow();

    void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    void renderRowDetailData(RowDetailData rowDetailData);

    void hideRefresh();
}
