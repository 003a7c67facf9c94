/*
 * Pages through worksheet reports for a list view, five at a time, and then requests the detail of
 * each report on the page one by one. pageIndex is the state that calls share. A fresh load sets
 * it to 1, a load-more raises it, and a failed load-more lowers it again so the next attempt asks
 * for the same page. When a page arrives, its date ranges are rewritten in place, the empty view
 * is toggled, and the page is rendered with a has-more flag. loadReportDetail then starts one
 * detail request for each report that is not of the H5 type.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class WorkSheetReportListPresenter<T extends IWorkSheetReportListView> extends BasePresenter<T> implements IWorkSheetReportListPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    /**
     * The current 1-based page. It starts at 0, so a load-more before any fresh load still asks
     * for page 1.
     */
    private int pageIndex;
    /**
     * Also the has-more test: a page with exactly this many reports is taken to mean more may
     * follow.
     */
    private int pageSize = 5;

    public WorkSheetReportListPresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getReportList(String appId, boolean isPersonal, boolean isLoadMore) {
        // The index changes before the request is sent, so the subscriber below sees the page that
        // was requested.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        mWorkSheetViewData.getWorkSheetReportList(appId, isPersonal, pageIndex, pageSize)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetReportListData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportListData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure on the first page shows the empty view. A failure on a later
                        // page keeps the rows already rendered.
                        if (pageIndex == 1) {
                            mView.showEmptyView();
                        }
                        // Rolls back the increment: with pages 1 and 2 loaded, load-more sets 3,
                        // and a failure sets it back to 2.
                        if (isLoadMore) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(WorkSheetReportListData workSheetReportListData) {
                        L.d("加载图表列表");
                        if (null != workSheetReportListData && null != workSheetReportListData.mReports) {
                            handleCustomDate(workSheetReportListData);
                            // The empty view is hidden first and shown again only when page 1
                            // itself is empty. An empty later page renders nothing and leaves
                            // pageIndex at the empty page.
                            mView.hideEmptyView();
                            if (workSheetReportListData.mReports.isEmpty() && pageIndex == 1) {
                                mView.showEmptyView();
                            }
                            if (!workSheetReportListData.mReports.isEmpty()) {
                                // hasMore is size == pageSize: 5 reports gives true and 3 gives
                                // false. A last page of exactly 5 still gives true, and the next
                                // load-more then returns an empty list.
                                mView.renderData(workSheetReportListData, isLoadMore, workSheetReportListData.mReports.size() == pageSize);
                                loadReportDetail(workSheetReportListData.mReports);
                            }
                        }
                    }
                });
    }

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
                    report.rangeValue = localStartTime + "-" + localEndTime;
                }
            }
        }
    }

    /**
     * Each report gets its own subscription. The final report variable captured by each subscriber
     * ties a response, or a failure, to its report whatever order the responses come back in. A
     * failure affects only that report's detail.
     */
    private void loadReportDetail(ArrayList<WorkSheetReport> reports) {
        for (final WorkSheetReport report : reports) {
            // Reports for which isH5TypeShow is true get no detail request.
            if (report.isH5TypeShow()) {
                continue;
            }
            // The request body comes from the view-data layer's generateRequestbody, not from the
            // private method of the same name below.
            RequestBody requestBody = mWorkSheetViewData.generateRequestbody(report);
            mWorkSheetViewData.getWorkSheetReportDetail(requestBody)
                    .compose(RxUtil.common(mView))
                    .compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetReportDetail>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.renderReportDetailError(report);
                        }

                        @Override
                        public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                            mView.renderReportDetail(report, workSheetReportDetail);
                        }
                    });
        }
    }

    private RequestBody generateRequestbody(WorkSheetReport workSheetReport) {
        WorkSheetReportRequestOnlyId workSheetReportRequest = new WorkSheetReportRequestOnlyId();
        workSheetReportRequest.reportId = workSheetReport.id;
        final RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(workSheetReportRequest));
        return requestBody;
    }
}
