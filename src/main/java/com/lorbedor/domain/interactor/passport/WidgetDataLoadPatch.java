/*
 * Loads widget data from the worksheet repository: a report detail looked up by report id, which
 * is sent as a JSON request body, and a custom page list looked up by worksheet id.
 */
package com.lorbedor.domain.interactor.passport;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

//获取Widget数据
public class WidgetDataLoadPatch {
    private final IWorksheetRepository mWorksheetRepository;
    private final IWorkflowRepository mWorkflowRepository;

    @Inject
    public WidgetDataLoadPatch(IWorksheetRepository worksheetRepository, IWorkflowRepository workflowRepository) {
        mWorksheetRepository = worksheetRepository;
        mWorkflowRepository = workflowRepository;
    }

    public Observable<WorkSheetReportDetail> getNumerDetail(String reportId){
        // The id is wrapped in a JSON body first, because the repository call takes a RequestBody
        // rather than the id.
        RequestBody body = generateRequestbody(reportId);
        return mWorksheetRepository.getWorkSheetReportDetail(body);
    }

    public RequestBody generateRequestbody(String reportId){
        WorkSheetReportRequestOnlyId reportRequest = new WorkSheetReportRequestOnlyId();
        reportRequest.reportId = reportId;
        // A new Gson serializes the request object. With Gson's defaults, a null reportId is left
        // out of the JSON instead of being written as null. The media type marks the body as UTF-8
        // JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(reportRequest));
    }

    public Observable<CustomPageData> getPage(String worksheetId){
        // The worksheet id is passed straight through without any check here.
        return mWorksheetRepository.getCustomPageList(worksheetId);
    }
}
