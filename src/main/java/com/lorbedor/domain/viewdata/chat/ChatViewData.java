/*
 * Coordinates chat sessions and messages between a repository that fetches them and a data source
 * that stores and queries them. The fetch-and-store methods tag each returned message with its
 * session id and type, start background downloads for voice messages, and then write the batch
 * through saveSessionMsg, in that order. The history methods only tag and return without storing.
 * Other members delegate directly to the data source for drafts, counts, session lookup and column
 * updates, and updateDraftWhenRevoke rewrites a stored draft whose quoted message was revoked.
 */
package com.lorbedor.domain.viewdata.chat;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgRefer_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.rx.IgnoredSubscriber;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatViewData {
    /**
     * The repository supplies fetched sessions and messages, the data source stores them and
     * answers the stored queries, and the download interactor fetches voice files.
     */
    private final IChatRepository mChatRepository;
    private final IGroupRepository mGroupRepository;
    private final IChatDataSource mChatDataSource;
    private final IDownloadInteractor mDownloadInteractor;

    @Inject
    public ChatViewData(IChatRepository repository, IGroupRepository groupRepository, IChatDataSource chatDataSource,
                        IDownloadInteractor downloadInteractor) {
        mChatRepository = repository;
        mGroupRepository = groupRepository;
        mChatDataSource = chatDataSource;
        mDownloadInteractor = downloadInteractor;
    }

    /**
     * Fetches the session list, adjusts each entry, stores it via updateChatList and emits the
     * stored result once, sorted. Non-group sessions always get ispush true, while a group keeps
     * its fetched flag. The session whose id equals currentSessionId gets count 0, so for
     * currentSessionId s1 a fetched count of 5 is stored as 0 and other sessions keep theirs; a
     * null currentSessionId zeroes only sessions whose id is also null, since TextUtils.equals
     * treats two nulls as equal.
     */
    public Observable<List<Session>> refreshChatList(final String currentSessionId) {
        return mChatRepository.getChatList().flatMap(new Func1<List<Session>, Observable<List<Session>>>() {
            @Override
            public Observable<List<Session>> call(List<Session> sessions) {
                for (Session session : sessions) {
                    session.ispush = session.type != Session.Type.GROUP || session.ispush;
                    session.count = TextUtils.equals(session.id, currentSessionId) ? 0 : session.count;
                }
                return mChatDataSource.updateChatList(sessions);
            }
        }).flatMap(
                new Func1<List<Session>, Observable<Session>>() {
                    @Override
                    public Observable<Session> call(List<Session> sessions) {
                        // Flattening then toSortedList collects every session and emits one list
                        // in Session's natural ordering only when the stored list completes;
                        // Session must be Comparable for this sort.
                        return Observable.from(sessions);
                    }
                }).toSortedList();
    }

    public Observable<List<Session>> getChatListByPagination(String search, int pageIndex, int pageSize) {
        return mChatRepository.getChatListByPagination(search, pageIndex, pageSize);
    }

    public Observable<List<Session>> getChatListFromLocal(int limit) {
        return mChatDataSource.getChatList(limit);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId) {
        return mChatDataSource.getUserOrGroupMessage(sessionId);
    }

    public Observable<List<SessionMsgEntity>> getUserMessageFromLocal(String sessionId, String sinceMsgId, String lastMsgId) {
        return mChatDataSource.getUserMessage(sessionId, sinceMsgId, lastMsgId);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromLocal(String sessionId, int limit, int offset) {
        return mChatDataSource.getUserOrGroupMessage(sessionId, limit, offset);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupLocalUnSuccessMessage(String sessionId, String sinceMsgId, String lastMsgId) {
        return mChatDataSource.getUserOrGroupUnSuccessMessage(sessionId, sinceMsgId, lastMsgId);
    }

    /**
     * Fetches page 1 of up to count messages but drops the whole batch when its first message
     * already exists in the data source, so nothing is tagged, downloaded or saved and the
     * subscriber receives no item. Example: if the first fetched id m9 is found by the lookup, the
     * filter returns false. An empty batch always passes and reaches saveSessionMsg, which ignores
     * it.
     */
    public Observable<List<SessionMsgEntity>> getLatestSuccessMessage(final int sessionType, final String sessionId, final String sinceId, final boolean isLatest, final String lastId, int count) {
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, sinceId, isLatest, lastId, 1, count)
                .filter(new Func1<List<SessionMsgEntity>, Boolean>() {
                    @Override
                    public Boolean call(List<SessionMsgEntity> sessionMsgEntities) {
                        return sessionMsgEntities.isEmpty() || mChatDataSource.getUserOrGroupMessage(sessionId, sessionMsgEntities.get(0).id) == null;
                    }
                })
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        saveSessionMsg(sessionMsgEntities, sinceId, sessionId);
                    }
                });
    }

    /**
     * Tags, downloads and saves the fetched page, then discards it and emits instead the data
     * source query for sessionId, sinceId and count, so the caller receives what is stored after
     * the save rather than the fetched list.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageFromNet(final int sessionType, final String sessionId, final String sinceId, boolean isLatest, String lastId, final int count) {
        // The page index is fixed at 1; only sinceId, lastId and count change which messages are
        // requested.
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, sinceId, isLatest, lastId, 1, count)
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        saveSessionMsg(sessionMsgEntities, sinceId, sessionId);
                    }
                }).flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                        return mChatDataSource.getUserOrGroupMessage(sessionId, sinceId, count);
                    }
                });
    }

    /**
     * Does nothing for an empty list. Both branches write the batch with updateUserOrGroupMessage;
     * only when sinceId is null or empty is the first message also passed to saveOrUpdate with
     * false, and that call is subscribed right away without waiting for or reporting its result.
     */
    private void saveSessionMsg(final List<SessionMsgEntity> messages, String sinceId, String sessionId) {
        if (!messages.isEmpty()) {
            if (TextUtils.isEmpty(sinceId)) {
                mChatDataSource.updateUserOrGroupMessage(sessionId, messages);
                mChatDataSource.saveOrUpdate(messages.get(0), false).subscribe();
            } else {
                mChatDataSource.updateUserOrGroupMessage(sessionId, messages);
            }
        }
    }


    /**
     * Unlike the fetch-and-store methods, this only tags the messages with sessionId and
     * sessionType; it neither saves the batch nor starts voice downloads.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistory(final int sessionType, final String sessionId, String sinceId, boolean isLatest, String lastId, int count) {
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, sinceId, isLatest, lastId, 1, count)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> list) {
                        for (SessionMsgEntity item : list) {
                            item.sessionId = sessionId;
                            item.sessionType = sessionType;
                        }
                    }
                });
    }

    /**
     * Same as getUserOrGroupMessageHistory but lets the caller choose pageIndex and pageSize
     * instead of page 1 with count.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageHistoryByPage(final int sessionType, final String sessionId, String sinceId, boolean isLatest, String lastId, int pageIndex, int pageSize) {
        return mChatRepository.getUserOrGroupMessage(sessionType, sessionId, sinceId, isLatest, lastId, pageIndex, pageSize)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> list) {
                        for (SessionMsgEntity item : list) {
                            item.sessionId = sessionId;
                            item.sessionType = sessionType;
                        }
                    }
                });
    }

    public boolean updateDraft(String sessionId, String draft) {
        return mChatDataSource.updateDraft(sessionId, draft);
    }

    public Observable<GroupDetail> createGroupForChat(List<String> accountIds) {
        return mGroupRepository.createDiscussionGroup(accountIds);
    }


    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int sessionType, String sessionId) {
        return mChatRepository.getUserOrGroupMessageCount(sessionType, sessionId);
    }

    /**
     * Tags the messages fetched around id, without saving them or starting downloads.
     */
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(final int sessionType, final String sessionId, String id, int size) {
        return mChatRepository.getUserOrGroupMessageById(sessionType, sessionId, id, size)
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> list) {
                        for (SessionMsgEntity item : list) {
                            item.sessionId = sessionId;
                            item.sessionType = sessionType;
                        }
                    }
                });
    }

    public Observable<List<ChatFileEntity>> getGroupFiles(String groupId, String sinceTime, String endTime, int attachmentType, int pageIndex, int pageSize) {
        return mChatRepository.getGroupFiles(groupId, sinceTime, endTime, attachmentType, pageIndex, pageSize);
    }

    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(final int sessionType, final String sessionId, final String fromId, final String toId) {
        return mChatRepository.getUserOrGroupMessageInRange(sessionType, sessionId, fromId, toId)
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId))
                .doOnNext(new SessionMsgEntityExecuteAction(sessionType, sessionId))
                .doOnNext(new Action1<List<SessionMsgEntity>>() {
                    @Override
                    public void call(List<SessionMsgEntity> sessionMsgEntities) {
                        // The literal string "null" is a non-empty sinceId, so saveSessionMsg
                        // takes its second branch: the batch is written but the first message is
                        // not passed to saveOrUpdate.
                        saveSessionMsg(sessionMsgEntities, "null", sessionId);
                    }
                });
    }

    public Observable<Boolean> deleteMessage(SessionMsgEntity sessionMsgEntity) {
        return mChatDataSource.deleteMsg(sessionMsgEntity);
    }

    public Observable<DebugInfoData> getDebuginfo() {
        return mChatRepository.getDebuginfo();
    }

    public Observable<Boolean> sendCheckPush(String testId) {
        return mChatRepository.sendCheckPush(testId);
    }

    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mChatDataSource.setSessionSynchronizeStatus(sessionId, status);
    }

    public <T extends BaseModel> void updateValue(Class<T> clazz, SQLOperator[] value, SQLOperator... conditions) {
        mChatDataSource.updateValue(clazz, value, conditions);
    }

    public Observable<List<SessionMsgEntity>> getMessageAfterDateFromLocalSuccess(String sessionId, String date) {
        return mChatDataSource.getUserOrGroupUnSuccessMessageAfterDate(sessionId, date);
    }

    public void resetAllSendingMessageStatus() {
        mChatDataSource.resetAllSendingMessageStatus();
    }

    public boolean deleteSession(String sessionId) {
        return mChatDataSource.deleteSession(sessionId);
    }

    public Observable<Integer> getSessionNotifyCount() {
        return mChatDataSource.getSessionNotifyCount();
    }

    public Observable<MessageCount> getNewSessionNotifyCount(boolean needHideHr) {
        return mChatDataSource.getNewSessionNotifyCount(needHideHr);
    }

    /**
     * Looks up the session and, if its draft quotes msgId, marks the quote as revoked and stores
     * the rewritten JSON as the new draft. Example: draft {"refer":{"referMsgId":"m3"}} with msgId
     * m3 becomes {"refer":{"referMsgId":"m3","referIsRevoke":true}}; any other id leaves it
     * unchanged. The chain is subscribed here, so the work starts at once and the method returns
     * nothing.
     */
    public void updateDraftWhenRevoke(final String sessionId, final String msgId) {
        mChatDataSource.getSession(sessionId).doOnNext(new Action1<Session>() {
            @Override
            public void call(Session session) {
                if (!TextUtils.isEmpty(session.draft)) {
                    // Parsing and the object conversion sit outside the try, so a draft that is
                    // not a JSON object ends the stream with an error handed to the subscriber
                    // instead of being logged.
                    JsonElement jsonElement = new JsonParser().parse(session.draft);
                    JsonObject sessionDraftJsonObject = jsonElement.getAsJsonObject();
                    // A draft without a refer object, or a refer without referMsgId, throws inside
                    // the try and is only logged, leaving the stored draft as it was.
                    try {
                        JsonElement referMessageJsonElement = sessionDraftJsonObject.get("refer");
                        JsonObject referMessageJsonObject = referMessageJsonElement.getAsJsonObject();
                        if (!referMessageJsonObject.isJsonNull() && TextUtils.equals(referMessageJsonObject.get("referMsgId").getAsString(), msgId)) {
                            referMessageJsonObject.addProperty("referIsRevoke", true);
                            sessionDraftJsonObject.add("refer", referMessageJsonObject);
                            mChatDataSource.updateDraft(sessionId, sessionDraftJsonObject.toString());
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }
        }).subscribe(new SimpleSubscriber<Session>() {
            @Override
            public void onNext(Session session) {

            }
        });
    }

    public Observable<Session> getSession(final String sessionId) {
        return mChatDataSource.getSession(sessionId);
    }

    /**
     * A synchronous lookup: true exactly when the data source returns a stored session for the id.
     */
    public boolean hasLocalSession(String sessionId) {
        Session s = mChatDataSource.getSessionFromLocal(sessionId);
        return s != null;
    }

    public void insertSession(Session s) {
        mChatDataSource.insertSession(s);
    }

    /**
     * For every MsgRefer row whose msgid equals msgId, sets msg to referRevokeString and iswd to
     * true in one update.
     */
    public void updateRevokeMessage(String msgId, String referRevokeString) {
        mChatDataSource.updateValue(MsgRefer.class, new SQLOperator[]{
                MsgRefer_Table.msg.eq(referRevokeString),
                MsgRefer_Table.iswd.eq(true)
        }, MsgRefer_Table.msgid.eq(msgId));
    }

    /**
     * Per-batch side effect run before saving: tags each message with the session it came from and
     * starts a download for each voice message. Downloads run on the io scheduler with an
     * IgnoredSubscriber, detached from the outer stream, so they neither delay it nor fail it.
     */
    private class SessionMsgEntityExecuteAction implements Action1<List<SessionMsgEntity>> {
        private int sessionType;
        private String sessionId;

        SessionMsgEntityExecuteAction(int sessionType, String sessionId) {
            this.sessionType = sessionType;
            this.sessionId = sessionId;
        }

        @Override
        public void call(List<SessionMsgEntity> sessionMsgEntities) {
            for (SessionMsgEntity item : sessionMsgEntities) {
                item.sessionId = sessionId;
                item.sessionType = sessionType;
                // Voice messages are downloaded in the background
                if (item.type == SessionMsgEntity.MsgType.VOICE) {
                    // Any exception, such as a missing fileEntity or an I/O failure while
                    // resolving paths, is swallowed and the next message is processed; the tags
                    // already set stay in place.
                    try {
                        String audioDirPath = FileUtil.getAudioPath() + File.separator;
                        String filePath = audioDirPath + item.msg.fileEntity.name;
                        // Both paths are canonicalised and the directory path is made to end with
                        // a separator, so the file must lie inside the directory: a name such as
                        // ../x resolves outside and the message is skipped, and a directory
                        // /a/audio does not accept /a/audio2/x by prefix alone.
                        String audioDirCanonical = new File(audioDirPath).getCanonicalPath();
                        if (!audioDirCanonical.endsWith(File.separator)) {
                            audioDirCanonical = audioDirCanonical + File.separator;
                        }
                        if (!new File(filePath).getCanonicalPath().startsWith(audioDirCanonical)) {
                            continue;
                        }
                        long fileSize = item.msg.fileEntity.size;
                        String fileUrl = item.msg.fileEntity.url;
                        DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                .filePath(filePath)
                                .url(fileUrl)
                                .fileSize(fileSize)
                                .build();
                        mDownloadInteractor.download(downloadTaskModel).subscribeOn(Schedulers.io()).subscribe(new IgnoredSubscriber());
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
}
