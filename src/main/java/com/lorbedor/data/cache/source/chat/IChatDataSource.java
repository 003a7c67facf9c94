/*
 * Declares the local chat store: conversation sessions and their messages, with unread and notify
 * counts, withdraw status, drafts, pinning and send status. Many operations return an RxJava 1
 * Observable that carries a list, an entity, a count or a Boolean. The rest return a plain
 * boolean, an entity or nothing. The data-source component builds its instance from the shared
 * DbHelper and an IResUtil, and returns that same instance on each call.
 */
package com.lorbedor.data.cache.source.chat;

import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import rx.Observable;

public interface IChatDataSource {

    /**
     * Returns nothing, unlike saveOrUpdate(Session), which reports a Boolean through its
     * Observable.
     */
    void insertSession(Session session);

    Observable<List<Session>> updateChatList(List<Session> count);

    Observable<List<Session>> updateOffsetChatList(List<Session> sessions);

    Observable<List<Session>> getChatList(int time);

    Observable<Session> getSession(String sessionId);

    //数据库已有的会话
    Session getSessionFromLocal(String sessionId);

    void updateTopInfo(String sessionId, boolean isTop);

    void updateSessionMsgTime(String sessionId, String time);

    Observable<Boolean> saveNewGroup(Session session);

    Observable<Boolean> setMsgAsWithDraw(String sessionId, NewWithdrawUserMessageEntity entity);

    Observable<Boolean> setGroupMsgAsWithDraw(String sessionId, NewWithDrawGroupMessageEntity entity);

    Observable<Boolean> setVoiceAsRead(String sessionId);

    Observable<Integer> getSessionNotifyCount();

    Observable<MessageCount> getNewSessionNotifyCount(boolean includeMute);

    Observable<Boolean> clearAllUnReadCount();

    Observable<Boolean> rename(String sessionId, String name);

    Observable<Boolean> updateAtMsg(String sessionId, String accountId, String atMsg, int atType);

    Observable<Boolean> updateIsForbiddenSpeak(String sessionId, boolean isForbiddenSpeak);

    Observable<Boolean> noticeChange(String sessionId, boolean isCancel);

    /**
     * Draft and delete return their outcome directly as a boolean rather than through an
     * Observable.
     */
    boolean updateDraft(String sessionId, String draft);

    boolean deleteSession(String sessionId);

    void updateWithdrawStatus(String sessionId, String msgId, String status);

    void saveUnreadMessage(List<SessionMsgEntity> sessionMsgEntities);

    void setSessionSynchronizeStatus(String sessionId, int status);

    Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String sessionId, int limit);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String sessionId, String dzyMessageId, String messageId);

    Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String sessionId, String date);

    Observable<List<SessionMsgEntity>> updateSendingMessageFailed();

    void resetAllSendingMessageStatus();

    <T extends BaseModel> void updateValue(Class<T> model, SQLOperator[] values, SQLOperator... where);

    boolean updateUserOrGroupMessage(String sessionId, List<SessionMsgEntity> groupMessages);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId);

    /**
     * Unlike the other getUserOrGroupMessage overloads, this one returns a single entity directly,
     * not through an Observable.
     */
    SessionMsgEntity getUserOrGroupMessage(String sessionId, String messageId);

    /**
     * One updateSession overload takes a socket group message entity; the other takes a session id
     * plus a message entity.
     */
    void updateSession(SessionSocketGroupMessageEntity sessionSocket);

    void updateSession(String sessionId, SessionMsgEntity sessionMsgEntity);

    /**
     * Paged overload that takes a page number plus a page size, while the next one anchors on a
     * messageId with a limit.
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int page, int limit);

    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, String messageId, int limit);

    Observable<Boolean> saveOrUpdate(SessionMsgEntity sessionMsgEntity, boolean isInChatActivity);

    Observable<Boolean> saveOrUpdate(Session session);

    Observable<List<SessionMsgEntity>> getUserMessage(String friendId, String messageType, String fileType);

    Observable<Boolean> deleteMsg(SessionMsgEntity msgEntity);

    /**
     * Takes only a limit, with no page or anchor message, unlike the two overloads above.
     */
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int limit);

    boolean addUnReadCount(String sessionId, boolean isAt, boolean isClear);

    /**
     * The four-argument form adds an int total to the same isAt and isClear flags as the form
     * above.
     */
    boolean addUnReadCount(String sessionId, boolean isAt, boolean isClear, int total);

    boolean clearUnReadCount(String sessionId);
}
