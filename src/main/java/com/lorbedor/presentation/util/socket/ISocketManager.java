/*
 * Declares the chat socket layer's contract: connection control, session and unread-count
 * bookkeeping, builders for each kind of outgoing message, sending, withdrawing, pinning, and
 * subscriptions to project, subordinate and worksheet updates. A message is first built into a
 * SessionMsgEntity by a generate method and then passed to sendMessage.
 */
package com.lorbedor.presentation.util.socket;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

import rx.Observable;

public interface ISocketManager {

    String getSocketId();

    /**
     * connect takes a force flag, and isConnecting and isConnected are separate queries, so a
     * caller can tell an attempt in progress from an open connection.
     */
    void connect(boolean force);

    void disconnect();

    boolean isConnecting();

    boolean isConnected();

    void destroy();

    void init();

    Session getSessionFromLocal(String sessionId);

    void clearUnread(Session session);

    void clearAllUnreadCache();

    /**
     * Takes both an unread count and a remind count for one session id, the same id form that
     * getSessionFromLocal and setCurrentSession take.
     */
    void updateCacheUnread(String sessionId, int unReadCount, int remindCount);

    /**
     * Each generate method returns a SessionMsgEntity for the given session; that entity is the
     * type sendMessage accepts.
     */
    SessionMsgEntity generateFileMessage(Session session, String _path);

    SessionMsgEntity generateTextMessage(Session session, String text);

    SessionMsgEntity generateWorksheetMessage(Session session, @NonNull String type, String rowId, String worksheetId, String projectId, String appId, String viewId, String url, String title);

    SessionMsgEntity generateCardMessage(Session session, @NonNull String cardId, String cardName, String url);

    SessionMsgEntity generateBearMessage(Session session, String title, String bearId, String url);

    SessionMsgEntity generatePicMessage(Session session, String path);

    /**
     * The extra flag matches the isOriginFile value that FileUploadJob later forwards into
     * QiNiuUploadInfo.
     */
    SessionMsgEntity generatePicMessage(Session session, String path, boolean isOriginFile);

    SessionMsgEntity generateVideoMessage(Session session, String path, int width, int height, long duration);

    SessionMsgEntity generateAudioMessage(Session session, String path, int duration);

    SessionMsgEntity generateAddressMessage(Session session, Location location);

    SessionMsgEntity generateLinkCardMessage(Session session, String url, String linkTitle);

    SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity fileEntity);

    void setCurrentSession(String sessionId);

    String getCurrentSessionId();

    void setVoiceAsRead(String msgId);

    /**
     * Withdraws a one-to-one message. ChatPresenter passes, in order, the message id, the
     * partner's id, the time of the withdrawal and the message's list position.
     */
    void withdrawUserMessage(SessionMsgEntity oldEntity, String newMessageString, String accountId, String sessionId, int type);

    /**
     * Withdraws a group message. ChatPresenter passes, in order, the message id, the admin's
     * account id (null for a member), the group id, the time and the message's list position.
     */
    void withdrawGroupMessage(SessionMsgEntity oldEntity, String newMessageString, String accountId, String sessionId, String msgId, int type);

    void pinOrUnpinToTop(int type, String sessionId, boolean isSetTop);

    void clearNotification(String sessionId);

    /**
     * Returns Observable<Void>, so a caller learns only whether the removal completed or failed.
     */
    Observable<Void> removeSession(Session session);

    void sendAtGroup(String accountId, String fullName, String groupId);

    /**
     * Both overloads carry hasRefer and msgid, which FileUploadJob and SendMessageJob keep
     * unchanged and pass on to doSendMessage.
     */
    void sendMessage(List<SessionMsgEntity> messageList,boolean hasRefer,String msgid);
    void sendMessage(SessionMsgEntity entity,boolean hasRefer,String msgid);

    void subscribeProject(String viewId, String identify);

    void subscribeSubordinate(String projectId, String accountId, String identify);

    void subscribeWorksheet(String viewId);

}
