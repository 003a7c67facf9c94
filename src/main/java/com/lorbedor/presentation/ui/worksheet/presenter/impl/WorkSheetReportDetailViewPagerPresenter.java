/*
 * Loads one page of worksheet reports whose size matches the number the caller already has loaded,
 * and passes it to the view after rewriting custom date ranges. getReportList asks the view-data
 * layer for page 1. In onNext it rewrites the dates in place through handleCustomDate and then
 * calls renderData. onError and onCompleted do nothing, so a failed request or an empty list
 * leaves the view as it was.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import rx.Subscriber;

public class WorkSheetReportDetailViewPagerPresenter<T extends IWorkSheetReportDetailViewPagerView> extends BasePresenter<T> implements IWorkSheetReportDetailViewPagerPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailViewPagerPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getReportList(String appId, boolean isPersonal, int loadedSize) {
        // Page 1 with a page size of loadedSize fetches every report already shown in one call:
        // with 15 loaded it asks for page 1 of size 15.
        mWorkSheetViewData.getWorkSheetReportList(appId, isPersonal, 1, loadedSize)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetReportListData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetReportListData workSheetReportListData) {
                        L.d("加载图表列表");
                        // Null data or a null report list is ignored. The date rewrite runs before
                        // the empty check and changes the report objects that renderData then
                        // receives.
                        if (null != workSheetReportListData && null != workSheetReportListData.mReports) {
                            handleCustomDate(workSheetReportListData);
                            if (!workSheetReportListData.mReports.isEmpty()) {
                                mView.renderData(workSheetReportListData);
                            }
                        }
                    }
                });
    }

    /**
     * For reports with rangeType 20, the method splits rangeValue on '-', formats each half as
     * yyyy/MM/dd with getDateStrFromAPI and writes back "start-end". A value with no '-' yields
     * one element, so the end half is formatted from "". A value of just "-" splits to zero
     * elements and is left unchanged.
     */
    private void handleCustomDate(WorkSheetReportListData workSheetReportListData) {
        for (WorkSheetReport report : workSheetReportListData.mReports) {
            //如果是日期格式统一为yyyy/MM/dd
            if (report.rangeType == 20 && !TextUtils.isEmpty(report.rangeValue)) {
                String[] dates = report.rangeValue.split("-");
                if (dates.length > 0) {
                    String startTime = dates[0];
                    String endTime = "";
                    if (dates.length > 1) {
                        endTime = dates[1];
                    }
                    String localStartTime = DateUtil.getDateStrFromAPI(startTime, "yyyy/MM/dd");
                    String localEndTime = DateUtil.getDateStrFromAPI(endTime, "yyyy/MM/dd");
                    // The report is changed in place, so this list holds the formatted value from
                    // here on.
                    report.rangeValue = localStartTime + "-" + localEndTime;
                }
            }
        }
    }
}
