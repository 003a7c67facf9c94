/*
 * Retrofit interface for workflow endpoints returning RxJava Observables: counts, to-do lists,
 * instance actions, starting a process and detail lookups. Every call sends the access token as
 * the access_token query parameter. GET calls pass their filters as query parameters. POST calls
 * carry a RequestBody built by the caller, labelled with a JSON Content-Type header. Paths fall
 * into an unversioned group and a v1 group, and both groups have separate to-do list and count
 * calls.
 */
package com.lorbedor.data.net.workflow;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 工作流远程数据接口
 */

public interface IWorkflowService {

    /**
     * Returns the pending count as a bare Integer, so the response body is decoded straight into a
     * number.
     */
    @GET("workflow/instance/count")
    @Headers("Accept: application/json")
    Observable<Integer> getPendingCount(@Query("access_token") String authorization);

    /**
     * isComplete is sent as the complete query flag, and pageIndex and pageSize pass through
     * unchanged, so their base and limits are set by the server.
     */
    @GET("workflow/instance/getTodoList")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(@Query("access_token") String authorization,
                                                          @Query("complete") boolean isComplete,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    // 工作流操作，path 为具体动作
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/instance/{path}")
    Observable<Boolean> action(@Path("path") String path, @Query("access_token") String authorization, @Body RequestBody requestBody);

    /**
     * The header only labels the body as JSON; the caller must build the RequestBody with the
     * payload already serialized.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/process/startProcess")
    Observable<Boolean> startProcess(@Query("access_token") String authorization, @Body RequestBody requestBody);

    /**
     * The v1 paged process list is filtered by both apkId and companyId in the query string.
     */
    @GET("workflow/v1/process/getProcessByCompanyId")
    @Headers("Accept: application/json")
    Observable<WorkFlowProcessOutData> getAppProcessList(@Query("access_token") String authorization, @Query("apkId") String apkId ,
                                                         @Query("companyId") String companyId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Detail lookup sends both id and workId as query parameters.
     */
    @GET("workflow/v1/instance/get")
    @Headers("Accept: application/json")
    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(@Query("access_token") String authorization,
                                                          @Query("id") String id, @Query("workId") String workId);

    @GET("workflow/v1/instance/getTodoCount")
    @Headers("Accept: application/json")
    Observable<WorkFlowUnreadCount> getToDoCount(@Query("access_token") String authorization);

    /**
     * Unlike getTodoList, this v1 list takes its filters and paging in a POSTed JSON body rather
     * than in query parameters.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/v1/instance/getTodoList")
    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Query("access_token") String authorization, @Body RequestBody requestBody);

    /**
     * Batch call with a caller-built JSON body, and its Boolean result is decoded from the
     * response.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("workflow/v1/instance/batch")
    Observable<Boolean> batchRead(@Query("access_token") String authorization, @Body RequestBody requestBody);
}
