/*
 * Declares the Retrofit endpoints for invitation links, invitation records, and inviting accounts
 * into a source or group. Each method maps to one path under v1/invitation. GET methods put the
 * access token and arguments in the query string, while @FormUrlEncoded POST methods send them as
 * form fields. Every call returns an RxJava Observable, so the request is made when a caller
 * subscribes, and the declared element type decides how the response body is converted. Calls
 * share no state, and the caller supplies the access token each time.
 */
package com.lorbedor.data.net.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Invitations to companies, groups and projects.
 */
public interface IInvitationService {

    /**
     * sourceType and linkType are primitive ints, so both appear in every request, even when they
     * are zero.
     */
    @GET("v1/invitation/get_invite_link")
    Observable<InvitationLInk> getInviteLink(@Query("access_token") String accessToken,
                                             @Query("source_id") String sourceId,
                                             @Query("source_type") int sourceType,
                                             @Query("link_type") int linkType);

    /**
     * isAll is sent as the text true or false. pageIndex and pageSize pass through unchanged, so
     * where paging starts and how large a page may be are settled by the server.
     */
    @GET("v1/invitation/get_source_invite_links")
    Observable<List<InvitationEntity>> getSourceInviteLinks(@Query("access_token") String accessToken,
                                                            @Query("source_id") String sourceId,
                                                            @Query("is_all") boolean isAll,
                                                            @Query("page_index") int pageIndex,
                                                            @Query("page_size") int pageSize);

    /**
     * Takes only the link token, with no source id, and emits whatever Boolean the response body
     * converts to.
     */
    @FormUrlEncoded
    @POST("v1/invitation/update_link_expire")
    Observable<Boolean> updateLinkExpire(@Field("access_token") String accessToken,
                                         @Field("link_token") String linkToken);

    @GET("v1/invitation/get_invite_user_join_project_log")
    Observable<List<InvitationRecord>> getInviteUserJoinProjectLog(@Query("access_token") String accessToken,
                                                                   @Query("project_id") String projectId,
                                                                   @Query("page_index") int pageIndex,
                                                                   @Query("page_size") int pageSize);

    /**
     * Unlike the by-account-ids call below, this one emits the Contact list from the response and
     * names its int field type rather than source_type.
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_source")
    Observable<List<Contact>> inviteUserJoinSource(@Field("access_token") String accessToken,
                                                   @Field("source_id") String sourceId,
                                                   @Field("type") int type,
                                                   @Field("accounts") String accounts);

    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_source_by_account_ids")
    Observable<Void> inviteUserJoinSourceByAccountIds(@Field("access_token") String accessToken,
                                                      @Field("source_id") String sourceId,
                                                      @Field("source_type") int sourceType,
                                                      @Field("account_ids") String accountIds);

    @GET("v1/invitation/get_qrcode_source")
    Observable<InvitationQrcodeEntity> getQrcodeSource(@Query("access_token") String accessToken,
                                                       @Query("url") String url);

    /**
     * accountIds and accounts travel as two separate form fields. Retrofit leaves a null String
     * out of the body, so a caller can fill just one of them.
     */
    @FormUrlEncoded
    @POST("v1/invitation/invite_user_join_group")
    Observable<Void> inviteUserJoinGroup(@Field("access_token") String accessToken,
                                         @Field("group_id") String groupId,
                                         @Field("account_ids") String accountIds,
                                         @Field("accounts") String accounts);
}
