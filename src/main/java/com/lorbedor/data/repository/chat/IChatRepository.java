/*
 * Declares the chat operations callers use without handling a token: session lists, unread counts,
 * group files, message history and counts, deleting a history entry, debug info, exit roots and a
 * check push.
 */
package com.lorbedor.data.repository.chat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import rx.Observable;

public interface IChatRepository {
    Observable<List<Session>> getChatList();
    /**
     * Same keyword and paging values as IWebchatService.getChatFullList, under a different method
     * name.
     */
    Observable<List<Session>> getChatListByPagination(String keywords, int pageIndex, int pageSize);
    Observable<UnReadCount> getChatUnReadCount();
    Observable<List<ChatFileEntity>> getGroupFiles(String groupId, String beginDate, String endDate, int fileType, int pageIndex, int sizePerPage);
    /**
     * Callers pass one id plus an int type, where IWebchatService sends account_id and group_id as
     * separate keys.
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String messageId, boolean isUp, String keyWord, int pageIndex, int pageSize);
    Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id);
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id, String messageId, int pageSize);
    Observable<Void> deleteChatHistoryItem(String accountId, String groupId);
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String firstId, String lastId);
    /**
     * Takes no argument, while IWebchatService.getDebuginfo takes an is_detail flag.
     */
    Observable<DebugInfoData> getDebuginfo();
    Observable<Node> getUserExitRoot(String rootNodeId);
    Observable<Boolean> sendCheckPush(String userId);
}
