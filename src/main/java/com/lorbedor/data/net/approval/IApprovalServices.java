/*
 * Declares two Retrofit GET calls for approval to-dos, each sending the access token as a query
 * parameter and returning an RxJava Observable.
 */
package com.lorbedor.data.net.approval;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Approvals, served under the approval address (NetConstant.APPROVAL, API + /approve).
 */
public interface IApprovalServices {

    /**
     * The count comes back as a raw Gson JsonObject, so callers read its keys themselves.
     */
    @GET("approve/v1/get_req_todo_count")
    Observable<JsonObject> getReqTodoCount(@Query("access_token") String accessToken);

    @GET("approve/v1/get_approval_todo")
    Observable<ApprovalTodoEntity> getApprovalTodo(@Query("access_token") String accessToken,
                                                   @Query("project_id") String projectId);
}
