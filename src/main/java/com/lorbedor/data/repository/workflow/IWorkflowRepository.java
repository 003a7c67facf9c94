/*
 * Declares the workflow operations the app layers call; each returns an RxJava 1 Observable
 * carrying a count, a page of to-do items, a detail record, a process list or a Boolean outcome.
 * WorkflowRepositoryImpl adds the session token itself, so no method here takes a token.
 */
package com.lorbedor.data.repository.workflow;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IWorkflowRepository {
    Observable<Integer> getPendingCount();

    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean isTodo, int pageIndex, int pageSize);

    Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount();

    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String instanceId, String workId);

    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Body RequestBody body);

    Observable<Boolean> batchRead(@Body RequestBody body);

    Observable<Boolean> startProcess(@Body RequestBody body);

    Observable<Boolean> action(int type, RequestBody body);

    Observable<WorkFlowProcessOutData> getAppProcessList(String projectId, String appId);
}
