/*
 * Searches a worksheet with OCR-scanned text and renders the matching rows for one control.
 * getWorkSheetDetail loads the worksheet detail and stores it in mWorksheetDetail, which
 * setWorkSheetDetail can also set. getWorkSheetRowEntities normalizes the search key through
 * PatternUtils and fetches records without generation. It then builds the row entities locally
 * through generateRecordTemplate and renders them against the given control. A failed request and
 * result code 7 both render an empty list for that control.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class OCRScanResultListPresenter<T extends IOCRScanResultListView> extends BasePresenter<T>
        implements IOCRScanResultListPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Set by a successful detail load or by setWorkSheetDetail. A null detail from the request
     * leaves the previous value in place.
     */
    private WorkSheetDetail mWorksheetDetail;

    public OCRScanResultListPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        // Passes null as the app id.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mWorksheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRowEntities(String workSheetId, String searchKey, int type, String sortJsonString, String filterControlItemsJson, String titleName, int status, int page, int pagesize, boolean isunread, int getRowType, String defaultTitle, boolean isGetWorkSheet, String relevanceWorkSheetId, String rowId, String controlId, String appId, String viewId, WorksheetTemplateControl mControl) {
        // The raw scanned text is normalized before it is used as the search value.
        String value = PatternUtils.formatOcrSearchValue(searchKey);
        // The isGetWorkSheet argument is not forwarded here; the fixed value true is passed in its
        // place, and true is also passed as the last argument.
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, value, type, sortJsonString, filterControlItemsJson, titleName, status, page, pagesize, isunread, getRowType, defaultTitle, true, relevanceWorkSheetId, rowId, controlId, appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error renders an empty list and an empty string array for mControl,
                        // so the view always gets a callback for that control.
                        mView.renderControlRelevanceEntities(mControl, new ArrayList<>(), new String[0]);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Result code 7 renders an empty list and stops there.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl, new ArrayList<>(), new String[0]);
                            return;
                        }
                        // Rows are generated with status fixed at 1 and with no permissions or
                        // view, using the templates the response carries.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(), 1, null, null, mControl);
                        mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorksheetDetail = workSheetDetail;
    }

    /**
     * Attaches the template to the entity and passes a new empty list to
     * generatedMoreRelevanceRowEntity. It then stores that list as the entity's records, so
     * whatever the call adds replaces the records that came with the response.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, WorksheetTemplateControl relevancedControl) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mRecordListEntities, entity, status, getString(R.string.unnamed), false, mControlPermissions, relevancedControl);
        entity.mRecordListEntities = mRecordListEntities;
    }
}
