/*
 * Declares the Retrofit endpoints for chat groups: reading details, joined, created, project and
 * mentioned groups, and member lists; creating, editing and leaving groups; managing admins and
 * join requests; and switching group options. Every method takes access_token first, so
 * ProxyHandler's retry can swap in a refreshed token by value. Reads are GETs with query
 * parameters, and changes are FormUrlEncoded POSTs whose null arguments Retrofit leaves out of the
 * form.
 */
package com.lorbedor.data.net.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Chat groups and their members.
 */
public interface IGroupService {

    /**
     * Returns GroupDetail, the same type that createGroup and createDiscussionGroup return.
     */
    @GET("v1/group/get_group_detail")
    Observable<GroupDetail> getGroupDetail(@Query("access_token") String accessToken,
                                           @Query("group_id") String groupId);

    /**
     * Filtered by both contact_id and company_id; this list is not paged.
     */
    @GET("v1/group/get_account_joined_groups")
    Observable<List<Group>> getAccountJoinedGroups(@Query("access_token") String accessToken,
                                                   @Query("contact_id") String contactId,
                                                   @Query("company_id") String companyId);

    /**
     * Paged; group_type and sort_type are sent as plain integers, and ascending as the text true
     * or false.
     */
    @GET("v1/group/get_project_groups")
    Observable<List<Group>> getProjectGroups(@Query("access_token") String accessToken,
                                             @Query("company_id") String companyId,
                                             @Query("group_type") int groupType,
                                             @Query("sort_type") int sortType,
                                             @Query("ascending") boolean ascending,
                                             @Query("page_index") int pageIndex,
                                             @Query("page_size") int pageSize);

    @GET("v1/group/get_my_created_groups")
    Observable<List<Group>> getMyCreatedGroups(@Query("access_token") String accessToken,
                                               @Query("contact_id") String contactId,
                                               @Query("company_id") String companyId);

    /**
     * search_content narrows the members; a null value is left out of the query.
     */
    @GET("v1/group/get_group_members")
    Observable<List<GroupMember>> getGroupMembers(@Query("access_token") String accessToken,
                                                  @Query("group_id") String groupId,
                                                  @Query("search_content") String searchContent,
                                                  @Query("page_index") int pageIndex,
                                                  @Query("page_size") int pageSize);

    /**
     * Same paging as getGroupMembers but with no search parameter.
     */
    @GET("v1/group/get_project_group_members")
    Observable<List<GroupMember>> getProjectGroupMembers(@Query("access_token") String accessToken,
                                                         @Query("group_id") String groupId,
                                                         @Query("page_index") int pageIndex,
                                                         @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("v1/group/create_group")
    Observable<GroupDetail> createGroup(@Field("access_token") String accessToken,
                                        @Field("group_name") String groupName,
                                        @Field("about") String about,
                                        @Field("company_id") String companyId,
                                        @Field("avatar") String avatar);

    /**
     * account_ids is one form field, so the caller must join several ids into a single string.
     */
    @FormUrlEncoded
    @POST("v1/group/create_discussion_group")
    Observable<GroupDetail> createDiscussionGroup(@Field("access_token") String accessToken,
                                                  @Field("account_ids") String accountIds);

    /**
     * Sends name, description and avatar together; editGroupName, editGroupAbout and
     * editGroupAvatar each change one of them.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group")
    Observable<Boolean> editGroup(@Field("access_token") String accessToken,
                                  @Field("group_id") String groupId,
                                  @Field("group_name") String groupName,
                                  @Field("about") String about,
                                  @Field("avatar") String avatar);

    /**
     * The form field is group_nice_name, not group_name as in createGroup and editGroup.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group_name")
    Observable<Boolean> editGroupName(@Field("access_token") String accessToken,
                                      @Field("group_id") String groupId,
                                      @Field("group_nice_name") String groupNiceName);

    /**
     * The integer type is sent as given with the group id.
     */
    @FormUrlEncoded
    @POST("v1/group/exit_group")
    Observable<Boolean> exitGroup(@Field("access_token") String accessToken,
                                  @Field("group_id") String groupId,
                                  @Field("type") int type);

    /**
     * Identifies the member by contact_id, while removeGroupAdminRole uses account_id, so callers
     * must pass the matching kind of id.
     */
    @FormUrlEncoded
    @POST("v1/group/add_group_admin")
    Observable<Boolean> addGroupAdmin(@Field("access_token") String accessToken,
                                      @Field("group_id") String groupId,
                                      @Field("contact_id") String contactId);

    /**
     * A single endpoint for ordinary members and admins alike.
     */
    @FormUrlEncoded
    @POST("v1/group/remove_group_user_or_admin")
    Observable<Boolean> removeGroupUserOrAdmin(@Field("access_token") String accessToken,
                                               @Field("group_id") String groupId,
                                               @Field("contact_id") String contactId);

    @FormUrlEncoded
    @POST("v1/group/remove_group_admin_role")
    Observable<Boolean> removeGroupAdminRole(@Field("access_token") String accessToken,
                                             @Field("group_id") String groupId,
                                             @Field("account_id") String accountId);

    /**
     * One decision covers every id in account_ids: agree true sends true for all of them, false
     * sends false.
     */
    @FormUrlEncoded
    @POST("v1/group/pass_or_refuse_user_join_group")
    Observable<Boolean> passOrRefuseUserJoinGroup(@Field("access_token") String accessToken,
                                                  @Field("group_id") String groupId,
                                                  @Field("account_ids") String accountIds,
                                                  @Field("agree") boolean agree);

    /**
     * Declared Void, so callers only learn whether the call completed or failed.
     */
    @FormUrlEncoded
    @POST("v1/group/chat_to_post_group")
    Observable<Void> chatToPostGroup(@Field("access_token") String accessToken,
                                     @Field("group_id") String groupId,
                                     @Field("project_id") String projectId);

    @FormUrlEncoded
    @POST("v1/group/apply_join_group")
    Observable<Boolean> applyJoinGroup(@Field("access_token") String accessToken,
                                       @Field("group_id") String groupId);

    /**
     * Takes no page_index, so only the number of groups can be chosen.
     */
    @GET("v1/group/get_mentioned_group")
    Observable<List<Group>> getMentionedGroup(@Query("access_token") String accessToken,
                                              @Query("page_size") int pageSize);

    /**
     * editGroupApproval, editGroupForbidInvite and editGroupForbidSpeak all send their switch as
     * is_editing, as the text true or false.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group_approval")
    Observable<Boolean> editGroupApproval(@Field("access_token") String accessToken,
                                          @Field("group_id") String groupId,
                                          @Field("is_editing") boolean isEditing);

    @FormUrlEncoded
    @POST("v1/group/edit_group_forbid_invite")
    Observable<Boolean> editGroupForbidInvite(@Field("access_token") String accessToken,
                                              @Field("group_id") String groupId,
                                              @Field("is_editing") boolean isEditing);

    @FormUrlEncoded
    @POST("v1/group/edit_group_about")
    Observable<Boolean> editGroupAbout(@Field("access_token") String accessToken,
                                       @Field("group_id") String groupId,
                                       @Field("about") String about);

    /**
     * avatar is sent as a string, so any upload must happen before this call.
     */
    @FormUrlEncoded
    @POST("v1/group/edit_group_avatar")
    Observable<Boolean> editGroupAvatar(@Field("access_token") String accessToken,
                                        @Field("group_id") String groupId,
                                        @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("v1/group/edit_group_forbid_speak")
    Observable<Boolean> editGroupForbidSpeak(@Field("access_token") String accessToken,
                                             @Field("group_id") String groupId,
                                             @Field("is_editing") boolean isEditing);
}
