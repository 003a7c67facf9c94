/*
 * Loads pages of workflow list entries and sends batch read requests. Callers set the page type
 * and completed flag through initType, the filter through setFilter and the keyword through
 * setKeyWords. Each list fetch from the load-more base then calls generateBody, which reads all of
 * that state plus the current page into a JSON request body, and the response is mapped to a list
 * of view models. batchRead posts either an all-entries body or one entry's ids, and calls back
 * the view only when the server answers true.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class NewWorkFlowToDoLisPresenter<T extends INewWorkFlowToDoListView> extends BaseLoadMorePresenter<T, NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoLisPresenter {

    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Page type given to initType; it is sent as the request type unless the filter or
     * handleResult overrides it.
     */
    private int mPageToDoType;
    private String mKeyWords;
    private boolean mIsCompleted;
    /**
     * Shared filter object; on an uncompleted page of type 0, generateBody writes the current user
     * into its createAccount.
     */
    private WorkFlowFilter mFilter;

    public NewWorkFlowToDoLisPresenter(WorkflowViewData workflowViewData) {
        this.mWorkFlowViewData = workflowViewData;
    }

    @Override
    public Observable<List<NewWorkflowDetailInfoEntityVM>> onFetchListData() {
        // The body is rebuilt on each fetch, so the current page, filter and keyword are always
        // the ones sent.
        RequestBody body = generateBody();
        return mWorkFlowViewData.getNewToDoList(body)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .compose(VMUtil.toVMList(NewWorkflowDetailInfoEntityVM.class));
    }

    /**
     * 根据页面类型、筛选条件和关键字生成流程列表请求体
     */
    private RequestBody generateBody() {
        String json;
        JSONObject jsonObject = new JSONObject();
        // page comes from the load-more base; the page size is fixed at 20.
        jsonObject.put("pageIndex", page);
        jsonObject.put("pageSize", 20);
        // On uncompleted pages mFilter must already be set, because its fields are read here
        // before the null check below.
        if (!mIsCompleted) {//未完成
            if (mPageToDoType == 0) { //我申请
                mFilter.createAccount = getCurUser();
            }
            // A filter type of -100 falls back to the page type: page type 2 with filter type -100
            // sends type 2, while filter type 1 sends type 1.
            int type = mFilter.mToDoType != -100 ? mFilter.mToDoType : mPageToDoType;
            jsonObject.put("type", type);
        } else {//已完成
            jsonObject.put("type", mPageToDoType);
        }

        if (mIsCompleted) {
            jsonObject.put("complete", true);
        } else {
            jsonObject.put("complete", false);
        }

        if (mFilter != null) {
            //已审核，按处理结果映射 type 与 operationType
            if (mPageToDoType == -1 && mIsCompleted && mFilter.handleResult != 0) {
                switch (mFilter.handleResult) {
                    case 1:
                        jsonObject.put("type", 3);
                        jsonObject.put("operationType", 1);
                        break;
                    case 2:
                        jsonObject.put("type", 4);
                        jsonObject.put("operationType", 1);
                        break;
                    case 3:
                        jsonObject.put("type", 4);
                        jsonObject.put("operationType", 4);
                        break;
                    case 4:
                        jsonObject.put("type", 3);
                        jsonObject.put("operationType", 3);
                        break;
                    case 5:
                        jsonObject.put("type", 4);
                        jsonObject.put("operationType", 3);
                        break;
                    case 6:
                        jsonObject.put("type", 4);
                        jsonObject.put("operationType", 2);
                        break;
                }
            }

            //我申请
            if (mPageToDoType == 0 && mIsCompleted && mFilter.statusResult != 0) {
                jsonObject.put("status", mFilter.statusResult);
            }

            if (mFilter.selectApp != null) {
                jsonObject.put("apkId", mFilter.selectApp.appId);
            }

            // On an uncompleted page of type 0 this is the current user set above, so that user's
            // contactId is sent.
            if (mFilter.createAccount != null) {
                jsonObject.put("createAccountId", mFilter.createAccount.contactId);
            }

            //已完成
            if (mIsCompleted) {
                // Only completed pages get a start and end date, derived from the filter's
                // duration type.
                String startTime = WorkSheetControlUtils.getStartTimeByWorkFlowDuration(mFilter.mDurationType);
                String endTime = WorkSheetControlUtils.getEndTimeByWorkFlowDuration(mFilter.mDurationType);
                jsonObject.put("startDate", startTime);
                jsonObject.put("endDate", endTime);

            }
            // The keyword is written only when a filter is set.
            jsonObject.put("keyword", mKeyWords);

        }
        json = jsonObject.toJSONString();
        L.d("我的流程，json数据:" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public void initType(int type, boolean isCompleted) {
        this.mPageToDoType = type;
        this.mIsCompleted = isCompleted;
    }

    @Override
    public void setFilter(WorkFlowFilter workFlowFilter) {
        mFilter = workFlowFilter;
    }

    @Override
    public void setKeyWords(String keyWords) {
        this.mKeyWords = keyWords;
    }

    @Override
    public void batchRead(boolean isAll, NewWorkflowDetailInfoEntity entity, int position) {
        // The view is told only when the response is true; a false result makes no view call here.
        RequestBody body = generateClearRead(isAll, entity);
        mWorkFlowViewData.batchRead(body).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.clearReadSuccess(isAll, entity, position);
                        }
                    }
                });
    }

    private RequestBody generateClearRead(boolean isAll, NewWorkflowDetailInfoEntity entity) {
        String json;
        JSONObject jsonObject = new JSONObject();
        // For all entries only type 5 is sent and entity is not read, so it may be null; otherwise
        // the entry's id and workId identify it.
        if (isAll) {
            jsonObject.put("type", 5);
        } else {
            jsonObject.put("id", entity.mId);
            jsonObject.put("workId", entity.workId);
        }
        json = jsonObject.toJSONString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
