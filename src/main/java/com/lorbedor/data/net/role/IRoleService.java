/*
 * Declares the Retrofit calls for entity roles: summary roles, permission ids, paged member lists,
 * and writes that add, remove or edit role members and permissions. Most calls name the entity by
 * an entity_id string plus an int entity_type. Reads are GETs whose arguments become query keys,
 * and writes are form-encoded POSTs whose arguments go in the body. Every call sends access_token
 * and returns an RxJava 1 Observable that makes the request only when subscribed.
 */
package com.lorbedor.data.net.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Roles of apps and their members.
 */
public interface IRoleService {

    /**
     * The reply is parsed as an ArrayList of SummaryRole. entity_type is a primitive int, so it is
     * always present in the URL, while a null entity_id drops that key.
     */
    @GET("v1/role/get_entity_summary_role")
    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(@Query("access_token") String accessToken,
                                                            @Query("entity_type") int entityType,
                                                            @Query("entity_id") String entityId);

    /**
     * Permissions come back as bare Integer ids. editRolePermission takes them back as a single
     * permission_ids string.
     */
    @GET("v1/role/get_role_permissions")
    Observable<ArrayList<Integer>> getRolePermissions(@Query("access_token") String accessToken,
                                                      @Query("role_id") String roleId,
                                                      @Query("entity_id") String entityId,
                                                      @Query("entity_type") int entityType);

    /**
     * Returns one WorkSheetMember object per page rather than a list. page_size and page_index are
     * ints and are sent on every call.
     */
    @GET("v1/role/get_page_user_ids")
    Observable<WorkSheetMember> getPageUserIds(@Query("access_token") String accessToken,
                                               @Query("entity_id") String entityId,
                                               @Query("entity_type") int entityType,
                                               @Query("role_id") String roleId,
                                               @Query("page_size") int pageSize,
                                               @Query("page_index") int pageIndex);

    /**
     * The role key here is roleid, without the underscore used by the other role calls, and it
     * must stay as written. status and origin_type are ints that are always sent, while a null
     * origin_id is left out of the query.
     */
    @GET("v1/role/get_page_user_detail")
    Observable<ArrayList<Contact>> getPageUserDetail(@Query("access_token") String accessToken,
                                                     @Query("entity_type") int entityType,
                                                     @Query("entity_id") String entityId,
                                                     @Query("roleid") String roleid,
                                                     @Query("page_size") int pageSize,
                                                     @Query("page_index") int pageIndex,
                                                     @Query("status") int status,
                                                     @Query("origin_type") int originType,
                                                     @Query("origin_id") String originId);

    /**
     * user_scope_ids carries every scope in one string field. user_role_status and user_scope_type
     * are ints, so both are always in the body.
     */
    @FormUrlEncoded
    @POST("v1/role/add_user_to_entity_role_batch")
    Observable<Boolean> addUserToEntityRoleBatch(@Field("access_token") String accessToken,
                                                 @Field("role_id") String roleId,
                                                 @Field("entity_id") String entityId,
                                                 @Field("entity_type") int entityType,
                                                 @Field("user_role_status") int userRoleStatus,
                                                 @Field("user_scope_ids") String userScopeIds,
                                                 @Field("user_scope_type") int userScopeType);

    /**
     * Removes a single scope, so the key is the singular user_scope_id, unlike the batch add
     * above.
     */
    @FormUrlEncoded
    @POST("v1/role/remove_user_role_from_entity")
    Observable<Boolean> removeUserRoleFromEntity(@Field("access_token") String accessToken,
                                                 @Field("entity_id") String entityId,
                                                 @Field("role_id") String roleId,
                                                 @Field("user_scope_id") String userScopeId);

    /**
     * entity_type is a String here, while the other role calls pass an int. Retrofit writes both
     * as text, so 2 and "2" produce the same entity_type=2 in the URL.
     */
    @GET("v1/role/get_user_entity_permission")
    Observable<ArrayList<Integer>> getUserEntityPermission(@Query("access_token") String accessToken,
                                                           @Query("entity_id") String entityId,
                                                           @Query("entity_type") String entityType);

    /**
     * role_name and permission_ids travel in the same POST. Any of the String fields left null is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("v1/role/edit_role_permission")
    Observable<Boolean> editRolePermission(@Field("access_token") String accessToken,
                                           @Field("role_id") String roleId,
                                           @Field("role_name") String roleName,
                                           @Field("entity_id") String entityId,
                                           @Field("permission_ids") String permissionIds);

    /**
     * Identifies the membership by entity_id, account_id and role_id. No entity_type is sent.
     */
    @FormUrlEncoded
    @POST("v1/role/edit_user_role_status")
    Observable<Boolean> editUserRoleStatus(@Field("access_token") String accessToken,
                                           @Field("entity_id") String entityId,
                                           @Field("account_id") String accountId,
                                           @Field("role_id") String roleId);

    /**
     * Needs only the entity and the account; no role_id is sent.
     */
    @FormUrlEncoded
    @POST("v1/role/refuse_join_worksheet")
    Observable<Boolean> refuseJoinWorksheet(@Field("access_token") String accessToken,
                                            @Field("entity_id") String entityId,
                                            @Field("account_id") String accountId);

    /**
     * Contacts are looked up by project_id alone and parsed as a List of the local Contact model.
     */
    @GET("v1/role/get_role_contacts")
    Observable<List<Contact>> getRoleContacts(@Query("access_token") String accessToken,
                                              @Query("project_id") String projectId);
}
