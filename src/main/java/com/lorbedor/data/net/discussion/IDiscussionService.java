/*
 * Declares the Retrofit endpoints for discussions attached to a source item: listing them page by
 * page, fetching one, listing their attachments, adding one and removing one. A discussion is tied
 * to its source by source_id together with the integer source_type, and getDiscussion and
 * removeDiscussion need the type as well as the discussion id. Every method takes access_token
 * first, so ProxyHandler's retry can replace it after a token refresh.
 */
package com.lorbedor.data.net.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Discussions (comments) on worksheet rows, tasks and other items.
 */
public interface IDiscussionService {

    /**
     * is_focus goes as the text true or false; version is a string, and Retrofit leaves it out of
     * the query when it is null.
     */
    @GET("v1/discussion/get_discussions")
    Observable<DiscussionData> getDiscussions(@Query("access_token") String accessToken,
                                              @Query("source_id") String sourceId,
                                              @Query("source_type") int sourceType,
                                              @Query("page_index") int pageIndex,
                                              @Query("page_size") int pageSize,
                                              @Query("is_focus") boolean isFocus,
                                              @Query("version") String version);

    @GET("v1/discussion/get_discussion")
    Observable<Discussion> getDiscussion(@Query("access_token") String accessToken,
                                         @Query("discussion_id") String discussionId,
                                         @Query("source_type") int sourceType);

    /**
     * source_type comes before source_id here, the reverse of getDiscussions, so positional
     * arguments must follow this signature.
     */
    @GET("v1/discussion/get_discussion_attachments")
    Observable<List<DiscussionAttachment>> getDiscussionAttachments(@Query("access_token") String accessToken,
                                                                    @Query("source_type") int sourceType,
                                                                    @Query("source_id") String sourceId,
                                                                    @Query("page_index") int pageIndex,
                                                                    @Query("page_size") int pageSize,
                                                                    @Query("version") String version);

    /**
     * Optional fields such as reply_id, location or extend_id can be null, and Retrofit then
     * leaves them out of the form; attachments and knowledge_atts are single strings that the
     * caller must already have encoded.
     */
    @FormUrlEncoded
    @POST("v1/discussion/add_discussion")
    Observable<Discussion> addDiscussion(@Field("access_token") String accessToken,
                                         @Field("source_id") String sourceId,
                                         @Field("source_type") int sourceType,
                                         @Field("message") String message,
                                         @Field("reply_id") String replyId,
                                         @Field("attachments") String attachments,
                                         @Field("knowledge_atts") String knowledgeAtts,
                                         @Field("app_id") String appId,
                                         @Field("location") String location,
                                         @Field("extend_id") String extendId);

    /**
     * As in getDiscussionAttachments, source_type comes before the id.
     */
    @FormUrlEncoded
    @POST("v1/discussion/remove_discussion")
    Observable<Boolean> removeDiscussion(@Field("access_token") String accessToken,
                                         @Field("source_type") int sourceType,
                                         @Field("discussion_id") String discussionId);
}
