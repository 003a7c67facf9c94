/*
 * Backs a worksheet row's button list and the actions those buttons trigger. getButtonInfo fetches
 * the row, its buttons, the worksheet detail and the app detail at once, joins them into one
 * RowDetailBtns and renders them together. Delete, copy, start-process and company lookup each
 * send one request and pass the result to the view. Every chain is composed with RxUtil
 * transformers and bindToDestroyEvent. Apart from the four injected data sources, the presenter
 * keeps no state.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.RowDetailBtns;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func4;

public class WorkSheetBtnListPresenter<T extends IWorkSheetBtnListView> extends BasePresenter<T> implements IWorkSheetBtnListPresenter {

    /**
     * The four data sources are injected once through the constructor and never swapped.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final CompanyViewData mCompanyViewData;

    public WorkSheetBtnListPresenter(WorksheetViewData data, APKViewData apkViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        this.mWorkSheetViewData = data;
        this.mApkViewData = apkViewData;
        this.mWorkFlowViewData = workflowViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getButtonInfo(String appId, String workSheetId, String viewId, String rowId) {
        // zip emits only once all four sources have emitted. If any one fails, nothing is
        // rendered, and onError hides the refresh indicator.
        Observable.zip(
                mWorkSheetViewData.getRowById(workSheetId, rowId, 1, getString(R.string.title), null, null),
                mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, viewId, rowId),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, TextUtils.isEmpty(appId) ? "" : appId, false),
                mApkViewData.getAppDetail(appId),
                new Func4<RowDetailData, ArrayList<WorkSheetRowBtn>,
                        WorkSheetDetail, AppDetailData, RowDetailBtns>() {
                    // RowDetailBtns takes the worksheet detail before the button list, which is
                    // not the order the zip sources arrive in.
                    @Override
                    public RowDetailBtns call(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns,
                                              WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
                        return new RowDetailBtns(rowDetailData, workSheetDetail, workSheetRowBtns, appDetailData);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailBtns>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after the zipped stream completes normally, so the bottom area
                        // is refreshed only after a full successful load.
                        mView.hideRefresh();
                        mView.refreshBottomShow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(RowDetailBtns rowDetailBtns) {
                        // Renders the worksheet and app details first, then the buttons, then the
                        // row's own data.
                        mView.renderWorkSheetDetail(rowDetailBtns.mWorkSheetDetail, rowDetailBtns.mAppDetailData);
                        mView.renderRowBtns(rowDetailBtns.mWorkSheetRowBtns);
                        mView.renderRowDetailData(rowDetailBtns.mRowDetailData);
                    }
                });
    }

    @Override
    public void deleteRow(String worksheetId, String rowId, String viewId, String appId) {
        // Sends the current socket id from the socket manager along with the delete request.
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // Success is reported only when the result equals 1; any other value is
                        // ignored without telling the view.
                        if(integer == 1){
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }

    @Override
    public void copyRow(String worksheetId, String rowId) {
        mWorkSheetViewData.copyWorkSheetRow(worksheetId, rowId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CopyRowResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CopyRowResult integer) {
                        // Proceeds only when the result, its history entity and its mDatas array
                        // are all present and mDatas is non-empty.
                        if (integer != null && integer.mWorkSheetRecordHistoryEntity != null && integer.mWorkSheetRecordHistoryEntity.mDatas != null && integer.mWorkSheetRecordHistoryEntity.mDatas.length != 0) {
                            JsonParser jsonParser = new JsonParser();
                            Gson gson = new Gson();
                            JsonObject jsonObject;
                            ArrayList<WorksheetRecordListEntity> worksheetRecordLists = new ArrayList<>();
                            WorksheetRecordListEntity worksheetRecordListEntity;
                            for (String data : integer.mWorkSheetRecordHistoryEntity.mDatas) {
                                // Each entry must be a JSON object string; getAsJsonObject throws
                                // on anything else, for example a JSON array.
                                jsonObject = jsonParser.parse(data).getAsJsonObject();
                                // Gson maps each object onto WorksheetRecordListEntity, and the
                                // list keeps the same order as mDatas.
                                worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                                worksheetRecordLists.add(worksheetRecordListEntity);
                            }
                            if(worksheetRecordLists != null && worksheetRecordLists.size() > 0){
                                mView.copyRowSuccess(worksheetRecordLists, integer.mWorkSheetRecordHistoryEntity);
                            }
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        // The request body is built synchronously before the workflow request is subscribed.
        RequestBody body = generateStartProcessBody(appId,rowIds,btn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a fixed debug message is logged, and the view is not
                        // notified.
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The button is passed back with the result so the view can tell which
                        // action the result belongs to.
                        mView.startProcessResult(aBoolean,btn);
                    }
                });
    }

    @Override
    public void getCurrentCompany(final String projectId) {
       // Fetches every company and keeps the one whose companyId equals projectId.
       mCompanyViewData.getCompanies()
               .map(new Func1<List<Company>, Company>() {
                   @Override
                   public Company call(List<Company> companies) {
                       // Returns the first match. It returns null when the list is null or empty
                       // or has no match, and RxJava 1 lets that null reach onNext.
                       if(companies != null && companies.size() > 0){
                           for(Company company : companies){
                               if(company.companyId.equals(projectId)){
                                   return company;
                               }
                           }
                       }
                       return null;
                   }
               }).compose(RxUtil.commonWithDialogDelay(mView))
               .compose(bindToDestroyEvent())
               .subscribe(new Subscriber<Company>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {

                   }

                   @Override
                    public void onNext(Company currentCompany) {
                        // A null result, meaning no matching company, leaves the view unchanged.
                        if (currentCompany != null) {
                            mView.renderCompany(currentCompany);
                        }
                    }
               });
    }

    /**
     * A null rowIds or btn leaves that field at the value StartWorkFlowProcessBody starts with.
     * Only btnId is taken from the button.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (rowIds != null) {
            body.rowIds = rowIds;
        }
        if (btn != null) {
            body.btnId = btn.btnId;
        }
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // OkHttp 3's create(MediaType, String) puts the media type first and encodes the JSON with
        // the charset named in that type, here UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

}
