/*
 * Declares the Retrofit endpoints that load inbox messages by category and mark one message as a
 * favourite. Each category has its own GET path and emits a list of its own local message model.
 * Most list calls take inbox_load_type, is_favorite and index/size paging; some add keyword and
 * is_all, and others add is_unread or version. The single POST sends an inbox id and a favourite
 * flag as form fields. Calls return RxJava Observables, issue the request on subscription and
 * share no state.
 */
package com.lorbedor.data.net.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Inbox messages.
 */
public interface IMessageService {

    /**
     * index and size are ints, so the paging values are always in the query. A null keyword is
     * left out, while is_all and is_favorite are sent as true or false.
     */
    @GET("v1/message/get_inbox_system_message")
    Observable<List<MessageSystem>> getInboxSystemMessage(@Query("access_token") String accessToken,
                                                          @Query("inbox_load_type") int inboxLoadType,
                                                          @Query("is_all") boolean isAll,
                                                          @Query("is_favorite") boolean isFavorite,
                                                          @Query("keyword") String keyword,
                                                          @Query("index") int index,
                                                          @Query("size") int size);

    @GET("v1/message/get_inbox_post_message")
    Observable<List<MessagePost>> getInboxPostMessage(@Query("access_token") String accessToken,
                                                      @Query("inbox_load_type") int inboxLoadType,
                                                      @Query("is_all") boolean isAll,
                                                      @Query("is_favorite") boolean isFavorite,
                                                      @Query("keyword") String keyword,
                                                      @Query("index") int index,
                                                      @Query("size") int size);

    /**
     * Takes the same arguments as the system and post lists, plus a version string that Retrofit
     * omits from the query when it is null.
     */
    @GET("v1/message/get_inbox_task_message")
    Observable<List<MessageTask>> getInboxTaskMessage(@Query("access_token") String accessToken,
                                                      @Query("inbox_load_type") int inboxLoadType,
                                                      @Query("is_all") boolean isAll,
                                                      @Query("is_favorite") boolean isFavorite,
                                                      @Query("keyword") String keyword,
                                                      @Query("index") int index,
                                                      @Query("size") int size,
                                                      @Query("version") String version);

    /**
     * isFavorite both sets and clears the flag in one call. Observable<Void> means the emission
     * carries no data, so only completion or error matters.
     */
    @FormUrlEncoded
    @POST("v1/message/update_inbox_message_favorite")
    Observable<Void> updateInboxMessageFavorite(@Field("access_token") String accessToken,
                                                @Field("inbox_id") String inboxId,
                                                @Field("is_favorite") boolean isFavorite);

    /**
     * Takes the same arguments in the same order as the system, post and task lists, minus
     * version. One set of argument values can therefore be passed to any of these calls.
     */
    @GET("v1/message/get_inbox_examine_message")
    Observable<List<MessageExamine>> getInboxExamineMessage(@Query("access_token") String accessToken,
                                                            @Query("inbox_load_type") int inboxLoadType,
                                                            @Query("is_all") boolean isAll,
                                                            @Query("is_favorite") boolean isFavorite,
                                                            @Query("keyword") String keyword,
                                                            @Query("index") int index,
                                                            @Query("size") int size);

    /**
     * The parameter order differs from the other list calls: index and size come right after the
     * token. Arguments copied positionally from a sibling method would land in the wrong query
     * keys. This call has no keyword or is_all, but it adds is_unread.
     */
    @GET("v1/message/get_inbox_schedule_message")
    Observable<List<MessageSchedule>> getInboxScheduleMessage(@Query("access_token") String accessToken,
                                                              @Query("index") int index,
                                                              @Query("size") int size,
                                                              @Query("inbox_load_type") int inboxLoadType,
                                                              @Query("is_favorite") boolean isFavorite,
                                                              @Query("is_unread") boolean isUnread,
                                                              @Query("version") String version);

    /**
     * Also puts is_unread and is_favorite before inbox_load_type, and it has neither keyword nor
     * version.
     */
    @GET("v1/message/get_inbox_worksheet")
    Observable<List<MessageWorksheet>> getInboxWorksheet(@Query("access_token") String accessToken,
                                                         @Query("is_unread") boolean isUnread,
                                                         @Query("is_favorite") boolean isFavorite,
                                                         @Query("inbox_load_type") int inboxLoadType,
                                                         @Query("index") int index,
                                                         @Query("size") int size);

    /**
     * The only list call without inbox_load_type or any filter. It sends just the token and the
     * two paging ints.
     */
    @GET("v1/message/get_inbox_workflow")
    Observable<List<MessageWorkflow>> getInboxWorkflow(@Query("access_token") String accessToken,
                                                       @Query("index") int index,
                                                       @Query("size") int size);
}
