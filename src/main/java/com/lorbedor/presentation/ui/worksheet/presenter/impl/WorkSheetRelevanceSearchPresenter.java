/*
 * Drives a paged search over the records linked through a relation control, and the linking or
 * unlinking of chosen records. getRowRelationRows keeps a 1-based page counter across calls: a
 * fresh search resets it, each load-more advances it, and a failed load-more rolls it back so the
 * same page can be retried. The three set*SpecialValue methods pass straight through to the data
 * source, and upodateRowRelationRows sends the chosen record ids as one comma-separated string and
 * reports success to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetRelevanceSearchPresenter<T extends IWorkSheetRelevanceRowSearchView> extends BasePresenter<T> implements IWorkSheetRelevanceSearchPresenter {

    /**
     * Last page requested: 1 after a fresh search, then incremented by each load-more, shared by
     * every getRowRelationRows call.
     */
    private int pageIndex;

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetRelevanceSearchPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getRowRelationRows(String worksheetId, String rowId, String controlId, boolean isGetWorkSheet, WorksheetTemplateControl control, final boolean isLoadMore, WorksheetTemplateEntity worksheetTemplateEntity, final String mKeyWords) {
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // Captures the page this call asked for, so the error handler can tell whether a later
        // call has already moved pageIndex.
        final int page = pageIndex;
        // Page size is fixed at 20, and the same number decides whether more rows may follow in
        // onNext.
        mWorkSheetViewData.getRowRelationRows(worksheetId, rowId, controlId, pageIndex, 20, true, control, worksheetTemplateEntity, mKeyWords)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore) {
                            // Steps back only if no newer request changed pageIndex, e.g. a failed
                            // page 3 resets it to 2 so the next load-more asks for page 3 again.
                            if (pageIndex == page) pageIndex--;
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A full page of 20 means more may follow and 13 rows mark the end; when
                        // the total is an exact multiple of 20, one extra request comes back
                        // empty.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setSecondSpecialValue(recordListEntity, control);

    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setThirdSpecialValue(recordListEntity, control);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setFourSpecialValue(recordListEntity, control);
    }

    @Override
    public void upodateRowRelationRows(String worksheetId, String rowId, String controlId, boolean isAdd, ArrayList<WorksheetRecordListEntity> records, String viewId, String appId, ArrayList<String> sourceValue, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl control, String instanceId, String workId) {

        // Row ids are joined with commas and the trailing comma is cut, e.g. rows a and b give
        // "a,b"; an empty list gives an empty string, which is still sent.
        StringBuilder newRowIds = new StringBuilder();

        for (WorksheetRecordListEntity recordListEntity : records) {
            newRowIds.append(recordListEntity.mRowId).append(",");
        }

        String newRowIdsStr = "";
        if (newRowIds.length() > 0) {
            newRowIdsStr = newRowIds.substring(0, newRowIds.length() - 1);
        }


        mWorkSheetViewData.updateRowRelationRows(worksheetId, rowId, controlId, isAdd, newRowIdsStr, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Failures are ignored and a false result also leaves the view untouched;
                        // only true calls deleteNewRowSuccess with the records passed in.
                        if (success) {
                            mView.deleteNewRowSuccess(records);
                        }
                    }
                });
    }
}
