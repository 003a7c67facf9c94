/*
 * Declares the Retrofit endpoints for posts. They cover feeds, sending plain, comment-style and
 * vote posts, replies, likes, collects, votes and deletion, plus tag and node lookups. The all,
 * tag, group and user feeds page with a max_id value and emit a PostData wrapper, while single
 * posts come back as Post. GET methods carry the access token and arguments as query parameters,
 * and @FormUrlEncoded POST methods send them as form fields. Every call returns an RxJava
 * Observable that sends its request on subscription, and no state is shared between calls.
 */
package com.lorbedor.data.net.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Posts, replies, votes and tags.
 */
public interface IPostService {

    /**
     * maxId is a primitive long, so it is always in the query, even when it is 0. The tag, group
     * and user feeds instead take a Long maxId, which is left out when null.
     */
    @GET("v1/post/get_all_post")
    Observable<PostData> getAllPost(@Query("access_token") String accessToken,
                                    @Query("type") int type,
                                    @Query("start_time") String startTime,
                                    @Query("end_time") String endTime,
                                    @Query("max_id") long maxId,
                                    @Query("filter_type") int filterType,
                                    @Query("project_id") String projectId,
                                    @Query("group_id") String groupId);

    /**
     * This call and getSendRange both take only the token and emit PostSelectableRange, and they
     * differ only in path.
     */
    @GET("v1/post/get_selectable_range")
    Observable<PostSelectableRange> getSelectableRange(@Query("access_token") String accessToken);

    @GET("v1/post/get_send_range")
    Observable<PostSelectableRange> getSendRange(@Query("access_token") String accessToken);

    /**
     * Null String fields are omitted from the body, so only the attachments, link and location
     * actually given are sent. groupType is always sent.
     */
    @FormUrlEncoded
    @POST("v1/post/send_post")
    Observable<Post> sendPost(@Field("access_token") String accessToken,
                              @Field("content") String content,
                              @Field("group_type") int groupType,
                              @Field("common_group_id") String commonGroupId,
                              @Field("project_id") String projectId,
                              @Field("img_path") String imgPath,
                              @Field("doc_path") String docPath,
                              @Field("link_title") String linkTitle,
                              @Field("link_url") String linkUrl,
                              @Field("location") String location);

    /**
     * Sends the same fields as sendPost under a different path, plus app_id, app_item_id and
     * app_item_title. app_id is an int here and so is always present.
     */
    @FormUrlEncoded
    @POST("v1/post/comment2_post")
    Observable<Post> comment2Post(@Field("access_token") String accessToken,
                                  @Field("content") String content,
                                  @Field("group_type") int groupType,
                                  @Field("common_group_id") String commonGroupId,
                                  @Field("project_id") String projectId,
                                  @Field("img_path") String imgPath,
                                  @Field("doc_path") String docPath,
                                  @Field("link_title") String linkTitle,
                                  @Field("link_url") String linkUrl,
                                  @Field("location") String location,
                                  @Field("app_id") int appId,
                                  @Field("app_item_id") String appItemId,
                                  @Field("app_item_title") String appItemTitle);

    /**
     * options is a single String field that the interface passes untouched. isAnonymous and
     * canVoteNum are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("v1/post/send_vote_post")
    Observable<Post> sendVotePost(@Field("access_token") String accessToken,
                                  @Field("title") String title,
                                  @Field("common_group_id") String commonGroupId,
                                  @Field("project_id") String projectId,
                                  @Field("options") String options,
                                  @Field("image_path") String imagePath,
                                  @Field("is_anonymous") boolean isAnonymous,
                                  @Field("endtime") String endtime,
                                  @Field("can_vote_num") int canVoteNum,
                                  @Field("location") String location);

    @GET("v1/post/get_common_tag")
    Observable<PostTagData> getCommonTag(@Query("access_token") String accessToken,
                                         @Query("keyword") String keyword);

    @GET("v1/post/get_post_detail")
    Observable<Post> getPostDetail(@Query("access_token") String accessToken,
                                   @Query("post_id") String postId);

    /**
     * This call has no paging arguments, so the whole reply list for the post arrives in a single
     * emission.
     */
    @GET("v1/post/get_post_reply")
    Observable<List<PostReply>> getPostReply(@Query("access_token") String accessToken,
                                             @Query("post_id") String postId);

    /**
     * isShare is a boxed Boolean, so passing null drops the is_share field instead of sending
     * false. replyType is always sent, while replyId, groupIds, projectIds and knowledgeAttach are
     * omitted whenever they are null.
     */
    @FormUrlEncoded
    @POST("v1/post/send_post_reply")
    Observable<Void> sendPostReply(@Field("access_token") String accessToken,
                                   @Field("post_id") String postId,
                                   @Field("reply_id") String replyId,
                                   @Field("reply_type") int replyType,
                                   @Field("reply_msg") String replyMsg,
                                   @Field("attachments") String attachments,
                                   @Field("is_share") Boolean isShare,
                                   @Field("group_ids") String groupIds,
                                   @Field("project_ids") String projectIds,
                                   @Field("location") String location,
                                   @Field("knowledge_attach") String knowledgeAttach);

    /**
     * isLike both likes and unlikes through the same endpoint, and updateCollectPost below works
     * the same way with isCollect.
     */
    @FormUrlEncoded
    @POST("v1/post/update_like_post")
    Observable<Void> updateLikePost(@Field("access_token") String accessToken,
                                    @Field("post_id") String postId,
                                    @Field("is_like") boolean isLike);

    @FormUrlEncoded
    @POST("v1/post/update_collect_post")
    Observable<Void> updateCollectPost(@Field("access_token") String accessToken,
                                       @Field("post_id") String postId,
                                       @Field("is_collect") boolean isCollect);

    /**
     * optionIds is one String field, so the caller must combine several selected options before
     * making the call.
     */
    @FormUrlEncoded
    @POST("v1/post/vote")
    Observable<Void> vote(@Field("access_token") String accessToken,
                          @Field("post_id") String postId,
                          @Field("option_ids") String optionIds);

    /**
     * Passing null for maxId leaves max_id out of the query altogether, which is a different
     * request from sending any number.
     */
    @GET("v1/post/get_tag_post")
    Observable<PostData> getTagPost(@Query("access_token") String accessToken,
                                    @Query("tag_id") String tagId,
                                    @Query("max_id") Long maxId);

    @GET("v1/post/get_group_post")
    Observable<PostData> getGroupPost(@Query("access_token") String accessToken,
                                      @Query("group_id") String groupId,
                                      @Query("max_id") Long maxId);

    @GET("v1/post/get_user_post")
    Observable<PostData> getUserPost(@Query("access_token") String accessToken,
                                     @Query("user_id") String userId,
                                     @Query("max_id") Long maxId);

    @FormUrlEncoded
    @POST("v1/post/delete_post")
    Observable<Void> deletePost(@Field("access_token") String accessToken,
                                @Field("post_id") String postId);

    /**
     * Here maxId is a String, unlike the long and Long forms in the other feeds, and a null value
     * is omitted from the query.
     */
    @GET("v1/post/get_post_replied_by_me")
    Observable<PostRepliedByMeData> getPostRepliedByMe(@Query("access_token") String accessToken,
                                                       @Query("max_id") String maxId);

    @FormUrlEncoded
    @POST("v1/post/delete_reply")
    Observable<Void> deleteReply(@Field("access_token") String accessToken,
                                 @Field("post_id") String postId,
                                 @Field("reply_id") String replyId);

    /**
     * Uses the query key id, whereas IKnowledgeService.getNodeDetail sends node_id, although both
     * emit a Node.
     */
    @GET("v1/post/get_node_detail")
    Observable<Node> getNodeDetail(@Query("access_token") String accessToken,
                                   @Query("id") String id);

    /**
     * Needs both commentId and postId, sent as comment_id and post_id, and emits a single
     * PostReply instead of a list.
     */
    @GET("v1/post/get_post_reply_message")
    Observable<PostReply> getPostReplyMessage(@Query("access_token") String accessToken,
                                              @Query("comment_id") String commentId,
                                              @Query("post_id") String postId);
}
