/*
 * Loads statistics report data and the worksheet template for a report detail screen.
 * loadReportDetail and getFilterDetail both post a JSON body to the same report-detail request and
 * render the result the same way; the first sends only the report id, the second also sends the
 * report's filterRangeId, particleSizeType, rangeType, rangeValue and filterControls.
 * getWorkSheetDetail fetches the worksheet detail only to hand its template to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequest;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class WorkSheetReportDetailPresenter<T extends IWorkSheetReportDetailView> extends BasePresenter<T>
        implements IWorkSheetReportDetailPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetReportDetailPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void loadReportDetail(WorkSheetReport report) {
        // Sends only the report id; request errors are ignored without logging, so
        // renderReportDetail is simply not called.
        RequestBody requestBody = generateListDetailRequestbody(report);
        mWorkSheetViewData.getWorkSheetReportDetail(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetReportDetail worksheetReportDetail) {
                        mView.renderReportDetail(worksheetReportDetail);
                    }
                });
    }

    @Override
    public void getFilterDetail(WorkSheetReport report) {
        // The filter values are read from report at call time, so changes made to it afterwards do
        // not affect this request.
        RequestBody requestBody = generateRequestbody(report);
        mWorkSheetViewData.getWorkSheetReportDetail(requestBody)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged with its localized message; the view gets no
                        // report update.
                        L.d(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(workSheetReportDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, "", false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail or template is ignored, so renderTemplate only ever
                        // receives a non-null template.
                        if (workSheetDetail != null && workSheetDetail.template != null) {
                            mView.renderTemplate(workSheetDetail.template);
                        }
                    }
                });
    }

    /**
     * 创建请求Body
     */
    private RequestBody generateListDetailRequestbody(WorkSheetReport report) {
        WorkSheetReportRequestOnlyId workSheetReportRequest = new WorkSheetReportRequestOnlyId();
        // Gson serialises the request object's fields to JSON, and the body is labelled as UTF-8
        // JSON.
        workSheetReportRequest.reportId = report.id;
        String json = new Gson().toJson(workSheetReportRequest);
        L.d("统计json：" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(workSheetReportRequest));
    }

    private RequestBody generateRequestbody(WorkSheetReport report) {
        // Fields are copied one by one from report, so a field added to WorkSheetReportRequest is
        // sent only if it is also copied here.
        WorkSheetReportRequest workSheetReportRequest = new WorkSheetReportRequest();
        workSheetReportRequest.reportId = report.id;
        workSheetReportRequest.filterRangeId = report.filterRangeId;
        workSheetReportRequest.particleSizeType = report.particleSizeType;
        workSheetReportRequest.rangeType = report.rangeType;
        workSheetReportRequest.rangeValue = report.rangeValue;
        workSheetReportRequest.filterControls = report.filterControls;
        String json = new Gson().toJson(workSheetReportRequest);
        L.d("统计json：" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
