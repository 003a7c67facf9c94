/*
 * Forwards each workflow call to the IWorkflowService obtained from ApiServiceProxy and adds the
 * token held in the injected GlobalEntity as an extra argument. Both the service and the token are
 * looked up again on every call, so the class stores nothing beyond its two injected objects. Only
 * two methods change their input: action turns a numeric action type into the string passed to the
 * service, and getAppProcessList fills in fixed paging values.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.workflow.IWorkflowService;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class WorkflowRepositoryImpl implements IWorkflowRepository{
    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public WorkflowRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                  GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Called again in every method, so no service instance is kept in a field here.
     */
    private IWorkflowService getService() {
        return mApiServiceProxy.getProxy(IWorkflowService.class);
    }

    /**
     * The token is read when a method builds its Observable, not at subscription. A token replaced
     * in GlobalEntity after that point is not seen by the request already built.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Integer> getPendingCount() {
        return getService().getPendingCount(getToken());
    }

    @Override
    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean isTodo, int pageIndex, int pageSize) {
        return getService().getTodoList(getToken(), isTodo, pageIndex, pageSize);
    }

    @Override
    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        return getService().getToDoCount(getToken());
    }

    @Override
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String instanceId, String workId) {
        return getService().getDetailInfo(getToken(), instanceId, workId);
    }

    @Override
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody body) {
        return getService().getNewToDoList(getToken(), body);
    }

    @Override
    public Observable<Boolean> batchRead(RequestBody body) {
        return getService().batchRead(getToken(), body);
    }

    @Override
    public Observable<Boolean> startProcess(RequestBody body) {
        return getService().startProcess(getToken(), body);
    }

    @Override
    public Observable<Boolean> action(int type, RequestBody body) {
        // Types 2 and 3 both become "sign"; for example, type 5 becomes "overrule". A type outside
        // 0 to 7 matches no case, so action keeps this initial value and the request is still
        // sent.
        String action = "";
        switch (type) {
            case 0:
                action = "pass";
                break;
            case 1:
                action = "transfer";
                break;
            case 2:
            case 3:
                action = "sign";
                break;
            case 4:
                action = "forward";
                break;
            case 5:
                action = "overrule";
                break;
            case 6:
                action = "submit";
                break;
            case 7:
                action = "revoke";
                break;
        }
        return getService().action(action, getToken(), body);
    }

    @Override
    public Observable<WorkFlowProcessOutData> getAppProcessList(String projectId, String appId) {
        // Page 1 and Integer.MAX_VALUE are passed as fixed arguments, so callers get a single
        // response and cannot choose a page.
        return getService().getAppProcessList(getToken(), projectId, appId, 1, Integer.MAX_VALUE);
    }
}
