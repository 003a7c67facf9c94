/*
 * Declares the Retrofit endpoints under v1/user for friends, project members, phone-book matching,
 * join approvals, user cards and onboarding status, each returning an RxJava Observable of the
 * parsed reply. Reads are GET calls with query parameters. Calls that change state are POSTs with
 * a form-encoded body, which is why each POST carries @FormUrlEncoded and @Field instead of
 * @Query. The session token is always the first argument, sent as access_token except on two
 * endpoints that name it token. The server reads every key exactly as written in the annotations.
 */
package com.lorbedor.data.net.user;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.model.net.user.OnboardStatus;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Users and their contacts.
 */
public interface IUserService {

    /**
     * Paged with the underscored keys page_index and page_size. lastpullticks is passed through as
     * a string, and the reply is a ContactStamp rather than a bare list.
     */
    @GET("v1/user/get_my_friends")
    Observable<ContactStamp> getMyFriends(@Query("access_token") String accessToken,
                                          @Query("page_index") int pageIndex,
                                          @Query("page_size") int pageSize,
                                          @Query("lastpullticks") String lastpullticks);

    /**
     * Spells its paging keys pageindex and pagesize without underscores, unlike getMyFriends, so
     * they must stay as written. keywords and department_id travel as extra query keys alongside
     * project_id.
     */
    @GET("v1/user/get_project_users")
    Observable<ContactStamp> getProjectUsers(@Query("access_token") String accessToken,
                                             @Query("project_id") String projectId,
                                             @Query("keywords") String keywords,
                                             @Query("pageindex") int pageindex,
                                             @Query("pagesize") int pagesize,
                                             @Query("lastpullticks") String lastpullticks,
                                             @Query("department_id") String departmentId);

    /**
     * Also uses the unseparated pageindex and pagesize keys.
     */
    @GET("v1/user/get_new_friends")
    Observable<List<Contact>> getNewFriends(@Query("access_token") String accessToken,
                                            @Query("pageindex") int pageindex,
                                            @Query("pagesize") int pagesize);

    /**
     * All numbers go in the one mobiles form field, so the caller must join them into a single
     * string before calling.
     */
    @FormUrlEncoded
    @POST("v1/user/add_mobile_address_with_name")
    Observable<Boolean> addMobileAddressWithName(@Field("access_token") String accessToken,
                                                 @Field("mobiles") String mobiles);

    /**
     * Sends the session token under the key token, not access_token. getUserSubordinate below does
     * the same.
     */
    @GET("v1/user/get_mobile_address_recommend")
    Observable<List<Contact>> getMobileAddressRecommend(@Query("token") String token);

    @GET("v1/user/get_user_subordinate")
    Observable<List<Contact>> getUserSubordinate(@Query("token") String token,
                                                 @Query("project_id") String projectId);

    @GET("v1/user/get_task_subordinate")
    Observable<List<Contact>> getTaskSubordinate(@Query("access_token") String accessToken,
                                                 @Query("task_id") String taskId);

    /**
     * A form POST with one id. With a Void result, only completion or an error reaches the caller.
     */
    @FormUrlEncoded
    @POST("v1/user/ignore_commend")
    Observable<Void> ignoreCommend(@Field("access_token") String accessToken,
                                   @Field("id") String id);

    @GET("v1/user/get_approval_users")
    Observable<List<GetApprovalUser>> getApprovalUsers(@Query("access_token") String accessToken,
                                                       @Query("project_id") String projectId,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("page_size") int pageSize);

    /**
     * All eight arguments are Strings and are bound to their keys by position, so swapping two
     * still compiles and sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("v1/user/agree_user_join")
    Observable<Void> agreeUserJoin(@Field("access_token") String accessToken,
                                   @Field("project_id") String projectId,
                                   @Field("account_id") String accountId,
                                   @Field("department_id") String departmentId,
                                   @Field("work_site_id") String workSiteId,
                                   @Field("job_id") String jobId,
                                   @Field("job_number") String jobNumber,
                                   @Field("contact_phone") String contactPhone);

    @GET("v1/user/get_metioned_users")
    Observable<List<Contact>> getMetionedUsers(@Query("access_token") String accessToken);

    @GET("v1/user/get_user_card")
    Observable<ContactCard> getUserCard(@Query("access_token") String accessToken,
                                        @Query("account_id") String accountId);

    @FormUrlEncoded
    @POST("v1/user/add_friend")
    Observable<AddFriendResult> addFriend(@Field("access_token") String accessToken,
                                          @Field("account_id") String accountId,
                                          @Field("message") String message);

    @GET("v1/user/get_account_byphone")
    Observable<Contact> getAccountByphone(@Query("access_token") String accessToken,
                                          @Query("identifier") String identifier);

    /**
     * status is sent as a raw int, and its values are defined by the server.
     */
    @FormUrlEncoded
    @POST("v1/user/update_friend_status")
    Observable<Boolean> updateFriendStatus(@Field("access_token") String accessToken,
                                           @Field("account_id") String accountId,
                                           @Field("status") int status);

    @FormUrlEncoded
    @POST("v1/user/remove_friend")
    Observable<Void> removeFriend(@Field("access_token") String accessToken,
                                  @Field("account_id") String accountId);

    /**
     * shield goes as the form text true or false, so one endpoint both sets and clears the flag.
     */
    @FormUrlEncoded
    @POST("v1/user/shield_friend")
    Observable<Boolean> shieldFriend(@Field("access_token") String accessToken,
                                     @Field("account_id") String accountId,
                                     @Field("shield") boolean shield);

    /**
     * Takes the same project_id and account_id as agreeUserJoin but reports a Boolean instead of
     * Void.
     */
    @FormUrlEncoded
    @POST("v1/user/refuse_user_join")
    Observable<Boolean> refuseUserJoin(@Field("access_token") String accessToken,
                                       @Field("project_id") String projectId,
                                       @Field("account_id") String accountId);

    /**
     * Uses the underscored page_index and page_size and adds first_code and keywords as query
     * keys.
     */
    @GET("v1/user/get_other_collaborators")
    Observable<ContactStamp> getOtherCollaborators(@Query("access_token") String accessToken,
                                                   @Query("first_code") String firstCode,
                                                   @Query("keywords") String keywords,
                                                   @Query("page_index") int pageIndex,
                                                   @Query("page_size") int pageSize);

    @GET("v1/user/get_onboarding_status")
    Observable<OnboardStatus> getOnboardingStatus(@Query("access_token") String accessToken);
}
