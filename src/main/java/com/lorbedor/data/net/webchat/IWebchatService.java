/*
 * Declares the Retrofit endpoints under v1/webchat for the session list, unread counts, message
 * history, group files, debug info and push settings, each returning an RxJava Observable of the
 * parsed reply. Reads are GET calls with query parameters, and the three calls that change state
 * are form-encoded POSTs. Three of the message calls send an int type together with both
 * account_id and group_id. The range call sends the two ids without a type.
 */
package com.lorbedor.data.net.webchat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Chat history and chat sessions on the server.
 */
public interface IWebchatService {

    /**
     * Unpaged. getChatFullList below is the keyword-filtered, paged form.
     */
    @GET("v1/webchat/get_chat_list")
    Observable<List<Session>> getChatList(@Query("access_token") String accessToken);

    /**
     * Takes the same keyword and paging arguments as IChatRepository.getChatListByPagination, plus
     * the token.
     */
    @GET("v1/webchat/get_chat_full_list")
    Observable<List<Session>> getChatFullList(@Query("access_token") String accessToken,
                                              @Query("keywords") String keywords,
                                              @Query("page_index") int pageIndex,
                                              @Query("page_size") int pageSize);

    @GET("v1/webchat/get_chat_un_read_count")
    Observable<UnReadCount> getChatUnReadCount(@Query("access_token") String accessToken);

    /**
     * Paging here uses size_per_page, not page_size. begin_date and end_date are plain strings, so
     * their format is whatever the caller supplies, and file_type is a raw int.
     */
    @GET("v1/webchat/get_group_files")
    Observable<List<ChatFileEntity>> getGroupFiles(@Query("access_token") String accessToken,
                                                   @Query("group_id") String groupId,
                                                   @Query("begin_date") String beginDate,
                                                   @Query("end_date") String endDate,
                                                   @Query("file_type") int fileType,
                                                   @Query("page_index") int pageIndex,
                                                   @Query("size_per_page") int sizePerPage);

    /**
     * is_up goes as the text true or false. key_word has an underscore, unlike the keywords key of
     * getChatFullList, and must stay as written.
     */
    @GET("v1/webchat/get_user_or_group_message")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(@Query("access_token") String accessToken,
                                                             @Query("type") int type,
                                                             @Query("account_id") String accountId,
                                                             @Query("group_id") String groupId,
                                                             @Query("message_id") String messageId,
                                                             @Query("is_up") boolean isUp,
                                                             @Query("key_word") String keyWord,
                                                             @Query("page_index") int pageIndex,
                                                             @Query("page_size") int pageSize);

    /**
     * Sends the same type, account_id and group_id as the message list, without paging.
     */
    @GET("v1/webchat/get_user_or_group_message_count")
    Observable<SessionMsgCount> getUserOrGroupMessageCount(@Query("access_token") String accessToken,
                                                           @Query("type") int type,
                                                           @Query("account_id") String accountId,
                                                           @Query("group_id") String groupId);

    /**
     * Has no page_index, so only message_id and page_size bound what comes back.
     */
    @GET("v1/webchat/get_user_or_group_message_by_id")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(@Query("access_token") String accessToken,
                                                                 @Query("type") int type,
                                                                 @Query("account_id") String accountId,
                                                                 @Query("group_id") String groupId,
                                                                 @Query("message_id") String messageId,
                                                                 @Query("page_size") int pageSize);

    /**
     * Form POST naming the entry by account_id and group_id. Void means only completion or an
     * error reaches the caller.
     */
    @FormUrlEncoded
    @POST("v1/webchat/delete_chat_history_item")
    Observable<Void> deleteChatHistoryItem(@Field("access_token") String accessToken,
                                           @Field("account_id") String accountId,
                                           @Field("group_id") String groupId);

    /**
     * Bounded by first_id and last_id, and sends no type or paging keys.
     */
    @GET("v1/webchat/get_user_or_group_message_in_range")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(@Query("access_token") String accessToken,
                                                                    @Query("account_id") String accountId,
                                                                    @Query("group_id") String groupId,
                                                                    @Query("first_id") String firstId,
                                                                    @Query("last_id") String lastId);

    /**
     * is_detail goes as the text true or false.
     */
    @GET("v1/webchat/get_debuginfo")
    Observable<DebugInfoData> getDebuginfo(@Query("access_token") String accessToken,
                                           @Query("is_detail") boolean isDetail);

    @GET("v1/webchat/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                     @Query("root_node_id") String rootNodeId);

    @FormUrlEncoded
    @POST("v1/webchat/send_check_push")
    Observable<Boolean> sendCheckPush(@Field("access_token") String accessToken,
                                      @Field("user_id") String userId);

    /**
     * Both booleans go as form text true or false. group_id travels with them whatever is_single
     * holds.
     */
    @FormUrlEncoded
    @POST("v1/webchat/set_single_or_all_group_push")
    Observable<Boolean> setSingleOrAllGroupPush(@Field("access_token") String accessToken,
                                                @Field("is_push") boolean isPush,
                                                @Field("is_single") boolean isSingle,
                                                @Field("group_id") String groupId);
}
