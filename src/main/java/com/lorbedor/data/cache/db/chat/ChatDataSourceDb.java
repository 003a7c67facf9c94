/*
 * Reads and writes the chat tables through DbHelper: Session rows hold each conversation's latest
 * message, time, unread count, mention, draft, pin and push setting, while SessionMsgEntity rows
 * hold the messages, keyed by sessionId. Many message writes feed back into the session row, so
 * saveOrUpdate stores a message, copies it into the session's latest message and createTime, and
 * may zero the unread count. Range queries fetch rows already ordered by time and then filter them
 * in memory by comparing time strings as text. Reads return Observables, while several writes run
 * at once and wrap their boolean result in Observable.just.
 */
package com.lorbedor.data.cache.db.chat;

import com.dalteza.assist.L;
import com.lorbedor.data.R;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity_Table;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionAtMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionMsgTopEntity;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.IResUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * The chat store: sessions (the chat list, unread counts, drafts, pins) and their messages, kept
 * per user through DbHelper.
 */
public class ChatDataSourceDb implements IChatDataSource {
    private final DbHelper mDbHelper;
    /**
     * Used only to fetch the text that replaces a withdrawn message.
     */
    private final IResUtil mResUtil;

    public ChatDataSourceDb(DbHelper dbHelper, IResUtil resUtil) {
        mDbHelper = dbHelper;
        mResUtil = resUtil;
    }

    /**
     * A new SimpleDateFormat is built per call because instances must not be shared across
     * threads. The zero-padded fixed-width output is what lets time strings order correctly as
     * text, e.g. hour "09" sorts before "10".
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Synchronous lookup by id; every caller treats a null result as no such session and writes
     * nothing.
     */
    private Session findSession(String sessionId) {
        return mDbHelper.selectSingleNormal(Session.class, Session_Table.id.eq(sessionId));
    }

    /**
     * Updates only the given columns of one session row and passes DbHelper's result back to
     * rename, updateDraft, noticeChange and clearUnReadCount.
     */
    private boolean updateSession(String sessionId, SQLOperator... values) {
        return mDbHelper.update(Session.class, values, Session_Table.id.eq(sessionId));
    }

    @Override
    public void insertSession(Session session) {
        mDbHelper.save(Session.class, session);
    }

    /**
     * The server's chat list replaces the stored one.
     */
    @Override
    public Observable<List<Session>> updateChatList(List<Session> sessions) {
        // Every stored session is deleted before saving, so sessions absent from the server's list
        // are dropped; a null list leaves the table empty and emits an empty list.
        mDbHelper.delete(Session.class);
        if (sessions != null) {
            mDbHelper.save(Session.class, sessions);
        }
        return Observable.just(sessions != null ? sessions : new ArrayList<Session>());
    }

    /**
     * A further page of the chat list is added to the stored one.
     */
    @Override
    public Observable<List<Session>> updateOffsetChatList(List<Session> sessions) {
        if (sessions != null) {
            mDbHelper.save(Session.class, sessions);
        }
        return Observable.just(sessions != null ? sessions : new ArrayList<Session>());
    }

    /**
     * The latest sessions, newest first, at most limit of them (all when limit is not positive).
     */
    @Override
    public Observable<List<Session>> getChatList(final int limit) {
        return mDbHelper.orderBy(Session.class, Session_Table.createTime, false)
                .map(new Func1<List<Session>, List<Session>>() {
                    @Override
                    public List<Session> call(List<Session> sessions) {
                        // Example: limit 3 with 5 stored sessions gives the newest 3, copied into
                        // a new list rather than handed back as a subList view.
                        return limit > 0 && sessions.size() > limit ? new ArrayList<>(sessions.subList(0, limit)) : sessions;
                    }
                });
    }

    @Override
    public Observable<Session> getSession(String sessionId) {
        return mDbHelper.selectSingle(Session.class, Session_Table.id.eq(sessionId));
    }

    @Override
    public Session getSessionFromLocal(String sessionId) {
        return findSession(sessionId);
    }

    @Override
    public void updateTopInfo(String sessionId, boolean isTop) {
        Session session = findSession(sessionId);
        if (session != null) {
            // Pinning stamps the pin time; unpinning removes the top info entirely.
            session.topInfo = isTop ? new SessionMsgTopEntity(now()) : null;
            mDbHelper.save(Session.class, session);
        }
    }

    @Override
    public void updateSessionMsgTime(String sessionId, String time) {
        // createTime is the column getChatList sorts by, so this moves the session within the chat
        // list.
        updateSession(sessionId, Session_Table.createTime.eq(time));
    }

    @Override
    public Observable<Boolean> saveNewGroup(Session session) {
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    @Override
    public Observable<Boolean> setMsgAsWithDraw(String sessionId, NewWithdrawUserMessageEntity entity) {
        return Observable.just(withdraw(sessionId, entity.id, null));
    }

    @Override
    public Observable<Boolean> setGroupMsgAsWithDraw(String sessionId, NewWithDrawGroupMessageEntity entity) {
        // Only an admin's withdrawal records who did it; otherwise wdAdminid is stored as null, as
        // in setMsgAsWithDraw.
        return Observable.just(withdraw(sessionId, entity.id, entity.isAdmin ? entity.from : null));
    }

    /**
     * Marks the message withdrawn and replaces its content with the withdrawal notice.
     */
    private boolean withdraw(String sessionId, String msgId, String adminId) {
        // An unknown message gives false and writes nothing.
        SessionMsgEntity entity = getUserOrGroupMessage(sessionId, msgId);
        if (entity == null) {
            return false;
        }
        entity.iswd = true;
        entity.wdAdminid = adminId;
        // The original content is overwritten in the row, so the store keeps no copy of it.
        entity.msg = new MsgEntity(null, mResUtil.getString(R.string.withdraw_a_message));
        return mDbHelper.save(SessionMsgEntity.class, entity);
    }

    /**
     * Marks the voice message msgId as played.
     */
    @Override
    public Observable<Boolean> setVoiceAsRead(String msgId) {
        // Matches on _id only, not on a session.
        return Observable.just(mDbHelper.update(MsgFileEntity.class,
                new SQLOperator[]{MsgFileEntity_Table.read.eq(true)}, MsgFileEntity_Table._id.eq(msgId)));
    }

    /**
     * Unread messages of the sessions whose notifications are on.
     */
    @Override
    public Observable<Integer> getSessionNotifyCount() {
        return mDbHelper.select(Session.class).map(new Func1<List<Session>, Integer>() {
            @Override
            public Integer call(List<Session> sessions) {
                // Passing false skips muted sessions (ispush false).
                return countUnread(sessions, false);
            }
        });
    }

    @Override
    public Observable<MessageCount> getNewSessionNotifyCount(final boolean includeMute) {
        return mDbHelper.select(Session.class).map(new Func1<List<Session>, MessageCount>() {
            @Override
            public MessageCount call(List<Session> sessions) {
                MessageCount messageCount = new MessageCount();
                messageCount.count = countUnread(sessions, includeMute);
                return messageCount;
            }
        });
    }

    /**
     * Example: sessions with counts 3 (push on) and 5 (push off) give 3, or 8 when includeMute is
     * true; a null list gives 0.
     */
    private static int countUnread(List<Session> sessions, boolean includeMute) {
        int count = 0;
        if (sessions != null) {
            for (Session session : sessions) {
                if (includeMute || session.ispush) {
                    count += session.count;
                }
            }
        }
        return count;
    }

    @Override
    public Observable<Boolean> clearAllUnReadCount() {
        // No where clause, so every session's count becomes 0.
        return Observable.just(mDbHelper.update(Session.class, new SQLOperator[]{Session_Table.count.eq(0)}));
    }

    @Override
    public Observable<Boolean> rename(String sessionId, String name) {
        return Observable.just(updateSession(sessionId, Session_Table.name.eq(name)));
    }

    /**
     * Records that the user was mentioned (atType) in message atMsg of the session.
     */
    @Override
    public Observable<Boolean> updateAtMsg(String sessionId, String accountId, String atMsg, int atType) {
        Session session = findSession(sessionId);
        if (session == null) {
            return Observable.just(false);
        }
        SessionAtMsgEntity atMsgEntity = new SessionAtMsgEntity();
        // Replaces any earlier mention, unlike addUnReadCount, which keeps the first one.
        atMsgEntity.msgid = atMsg;
        atMsgEntity.type = atType;
        atMsgEntity.time = now();
        session.atMsg = atMsgEntity;
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    @Override
    public Observable<Boolean> updateIsForbiddenSpeak(String sessionId, boolean isForbiddenSpeak) {
        Session session = findSession(sessionId);
        // A session with no group data gives false and is left unchanged.
        if (session == null || session.group == null) {
            return Observable.just(false);
        }
        session.group.isForbiddenSpeak = isForbiddenSpeak;
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    /**
     * Turns the session's notifications off (isCancel) or on.
     */
    @Override
    public Observable<Boolean> noticeChange(String sessionId, boolean isCancel) {
        // ispush is stored as the inverse of isCancel: cancelling sets ispush false, which drops
        // the session from getSessionNotifyCount.
        return Observable.just(updateSession(sessionId, Session_Table.ispush.eq(!isCancel)));
    }

    @Override
    public boolean updateDraft(String sessionId, String draft) {
        return updateSession(sessionId, Session_Table.draft.eq(draft));
    }

    @Override
    public boolean deleteSession(String sessionId) {
        return mDbHelper.delete(Session.class, Session_Table.id.eq(sessionId));
    }

    /**
     * Marks the message withdrawn; status is the id of the admin who withdrew it, if one did.
     */
    @Override
    public void updateWithdrawStatus(String sessionId, String msgId, String status) {
        // A single update on rows matching both session and message id; unlike withdraw(), it
        // leaves the message content as it is.
        mDbHelper.update(SessionMsgEntity.class,
                new SQLOperator[]{SessionMsgEntity_Table.iswd.eq(true), SessionMsgEntity_Table.wdAdminid.eq(status)},
                SessionMsgEntity_Table.sessionId.eq(sessionId), SessionMsgEntity_Table.id.eq(msgId));
    }

    @Override
    public void saveUnreadMessage(List<SessionMsgEntity> sessionMsgEntities) {
        // Null or empty lists are skipped without a write.
        if (sessionMsgEntities != null && !sessionMsgEntities.isEmpty()) {
            mDbHelper.save(SessionMsgEntity.class, sessionMsgEntities);
        }
    }

    @Override
    public void setSessionSynchronizeStatus(String sessionId, int status) {
        // The status and the time it was set are written together.
        updateSession(sessionId, Session_Table.synchronizeStatus.eq(status), Session_Table.synchronizeTime.eq(now()));
    }

    /**
     * The latest limit messages that were sent, oldest first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupSuccessMessage(String sessionId, int limit) {
        // DbHelper returns the newest rows first (limit, offset 0), and reversing gives oldest
        // first; e.g. limit 20 yields the 20 newest sent messages in reading order.
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false, limit, 0,
                SessionMsgEntity_Table.sessionId.eq(sessionId),
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SUCCESS))
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> entities) {
                        Collections.reverse(entities);
                        return entities;
                    }
                });
    }

    /**
     * Messages not sent yet that lie between the messages sinceMsgId and lastMsgId (either bound may
     * be missing), oldest first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessage(String sessionId, String sinceMsgId, String lastMsgId) {
        // Each id is resolved to its message's time; an id with no stored message becomes an open
        // bound, just like a null id.
        SessionMsgEntity since = sinceMsgId != null ? getUserOrGroupMessage(sessionId, sinceMsgId) : null;
        SessionMsgEntity last = lastMsgId != null ? getUserOrGroupMessage(sessionId, lastMsgId) : null;
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, true,
                SessionMsgEntity_Table.sessionId.eq(sessionId),
                SessionMsgEntity_Table.sendStatus.notEq(SessionMsgEntity.SendStatus.SUCCESS))
                .map(between(since != null ? since.time : null, last != null ? last.time : null));
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupUnSuccessMessageAfterDate(String sessionId, String date) {
        // date is an inclusive lower bound with no upper bound.
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, true,
                SessionMsgEntity_Table.sessionId.eq(sessionId),
                SessionMsgEntity_Table.sendStatus.notEq(SessionMsgEntity.SendStatus.SUCCESS))
                .map(between(date, null));
    }

    /**
     * Keeps the messages whose time lies within [from, to]; a null bound is open. Times are
     * "yyyy-MM-dd HH:mm:ss" strings, which order as text.
     */
    private static Func1<List<SessionMsgEntity>, List<SessionMsgEntity>> between(final String from, final String to) {
        return new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
            @Override
            public List<SessionMsgEntity> call(List<SessionMsgEntity> entities) {
                List<SessionMsgEntity> result = new ArrayList<>();
                for (SessionMsgEntity entity : entities) {
                    // Messages with no time are always dropped. Both bounds are inclusive, so a
                    // time equal to from or to is kept.
                    if (entity.time == null
                            || (from != null && entity.time.compareTo(from) < 0)
                            || (to != null && entity.time.compareTo(to) > 0)) {
                        continue;
                    }
                    result.add(entity);
                }
                return result;
            }
        };
    }

    /**
     * Messages left in "sending" (the app stopped before they went out) become failed; they are
     * emitted so the caller can refresh them.
     */
    @Override
    public Observable<List<SessionMsgEntity>> updateSendingMessageFailed() {
        // The SENDING rows are read first. Then, inside map, the table rows are flipped to FAIL
        // and the in-memory copies are set to FAIL too, so the emitted list matches the store.
        return mDbHelper.select(SessionMsgEntity.class, SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING))
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> entities) {
                        resetAllSendingMessageStatus();
                        for (SessionMsgEntity entity : entities) {
                            entity.sendStatus = SessionMsgEntity.SendStatus.FAIL;
                        }
                        return entities;
                    }
                });
    }

    @Override
    public void resetAllSendingMessageStatus() {
        // The where clause limits the change to SENDING rows, so sent and already-failed messages
        // are untouched.
        mDbHelper.update(SessionMsgEntity.class,
                new SQLOperator[]{SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.FAIL)},
                SessionMsgEntity_Table.sendStatus.eq(SessionMsgEntity.SendStatus.SENDING));
    }

    @Override
    public <T extends BaseModel> void updateValue(Class<T> model, SQLOperator[] values, SQLOperator... where) {
        mDbHelper.update(model, values, where);
    }

    @Override
    public boolean updateUserOrGroupMessage(String sessionId, List<SessionMsgEntity> groupMessages) {
        // Returns false for a null or empty list without writing.
        if (groupMessages == null || groupMessages.isEmpty()) {
            return false;
        }
        for (SessionMsgEntity entity : groupMessages) {
            // Each message is stamped with the session id before saving, so later queries by
            // sessionId find it.
            entity.sessionId = sessionId;
        }
        return mDbHelper.save(SessionMsgEntity.class, groupMessages);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId) {
        // The whole session's messages, oldest first, with no limit.
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, true, SessionMsgEntity_Table.sessionId.eq(sessionId));
    }

    @Override
    public SessionMsgEntity getUserOrGroupMessage(String sessionId, String messageId) {
        // Matches on both columns, so a message with the same id in another session is not
        // returned.
        return mDbHelper.selectSingleNormal(SessionMsgEntity.class,
                SessionMsgEntity_Table.sessionId.eq(sessionId), SessionMsgEntity_Table.id.eq(messageId));
    }

    /**
     * A group message pushed by the socket becomes the latest message of its session.
     */
    @Override
    public void updateSession(SessionSocketGroupMessageEntity sessionSocket) {
        // The session is looked up by the socket message's to field; if it is not stored, the
        // message is ignored.
        Session session = findSession(sessionSocket.to);
        if (session == null) {
            return;
        }
        // The existing inner message object is reused, so fields not set here (to, msgCard,
        // sendStatus, wdAdminid) keep their previous values.
        SessionInnerMsgEntity inner = session.msg != null ? session.msg : new SessionInnerMsgEntity();
        inner.id = sessionSocket.id;
        inner.type = sessionSocket.type;
        inner.time = sessionSocket.time;
        inner.iswd = sessionSocket.iswd;
        SessionUser from = new SessionUser();
        from.id = sessionSocket.from;
        from.name = sessionSocket.uname;
        from.logo = sessionSocket.logo;
        inner.from = from;
        // Without a msg payload, the previous text stays.
        if (sessionSocket.msg != null) {
            inner.msg = new MsgEntity(null, sessionSocket.msg.con);
        }
        session.msg = inner;
        // createTime becomes the message time, which is what lifts the session in getChatList.
        session.createTime = sessionSocket.time;
        mDbHelper.save(Session.class, session);
    }

    /**
     * The message becomes the latest message of its session.
     */
    @Override
    public void updateSession(String sessionId, SessionMsgEntity sessionMsgEntity) {
        Session session = findSession(sessionId);
        if (session == null || sessionMsgEntity == null) {
            return;
        }
        SessionInnerMsgEntity inner = session.msg != null ? session.msg : new SessionInnerMsgEntity();
        inner.id = sessionMsgEntity.id;
        inner.type = sessionMsgEntity.type;
        inner.time = sessionMsgEntity.time;
        inner.iswd = sessionMsgEntity.iswd;
        // Unlike the socket variant, every shown field is copied, so nothing from the previous
        // latest message survives.
        inner.from = sessionMsgEntity.from;
        inner.to = sessionMsgEntity.to;
        inner.msg = sessionMsgEntity.msg;
        inner.msgCard = sessionMsgEntity.msgCard;
        inner.sendStatus = sessionMsgEntity.sendStatus;
        inner.wdAdminid = sessionMsgEntity.wdAdminid;
        session.msg = inner;
        session.createTime = sessionMsgEntity.time;
        mDbHelper.save(Session.class, session);
    }

    /**
     * One page of the session's messages: the limit messages before the latest offset ones, newest
     * first, as the chat list (position 0 at the bottom) reads them.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int offset, int limit) {
        // Example: offset 20 and limit 20 give the 21st to 40th newest messages.
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false, limit, offset,
                SessionMsgEntity_Table.sessionId.eq(sessionId));
    }

    /**
     * Up to limit messages older than messageId, newest first; callers hand the time of the oldest
     * message shown instead of an id. The latest ones when neither is given.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, String messageId, final int limit) {
        SessionMsgEntity since = messageId != null ? getUserOrGroupMessage(sessionId, messageId) : null;
        // When messageId is not a stored message, the string itself is used as the time bound.
        final String before = since != null ? since.time : messageId;
        if (before == null || before.isEmpty()) {
            return getUserOrGroupMessage(sessionId, 0, limit);
        }
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false,
                SessionMsgEntity_Table.sessionId.eq(sessionId))
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> entities) {
                        List<SessionMsgEntity> result = new ArrayList<>();
                        for (SessionMsgEntity entity : entities) {
                            // Rows come newest first, so the first limit matches are the messages
                            // closest before the bound; the strict comparison excludes the bound
                            // message itself, and a non-positive limit keeps all.
                            if (entity.time != null && entity.time.compareTo(before) < 0 && (limit <= 0 || result.size() < limit)) {
                                result.add(entity);
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * Stores the message and makes it the session's latest. A message that arrives in the chat the
     * user has open is read at once, so the session keeps no unread count.
     */
    @Override
    public Observable<Boolean> saveOrUpdate(SessionMsgEntity sessionMsgEntity, boolean isInChatActivity) {
        // Only the message save result is returned; the session update and unread reset results
        // are ignored.
        boolean result = mDbHelper.save(SessionMsgEntity.class, sessionMsgEntity);
        // If no session with this sessionId exists, the message is still stored but no session
        // changes.
        updateSession(sessionMsgEntity.sessionId, sessionMsgEntity);
        if (isInChatActivity) {
            clearUnReadCount(sessionMsgEntity.sessionId);
        }
        return Observable.just(result);
    }

    @Override
    public Observable<Boolean> saveOrUpdate(Session session) {
        return Observable.just(mDbHelper.save(Session.class, session));
    }

    /**
     * The messages of the chat with friendId whose time lies between sinceTime and lastTime (the
     * span ChatPresenter re-reads after loading up to a quoted message), newest first.
     */
    @Override
    public Observable<List<SessionMsgEntity>> getUserMessage(String friendId, String sinceTime, String lastTime) {
        // friendId is matched as the sessionId; rows are sorted descending and both time bounds
        // are inclusive.
        return mDbHelper.orderBy(SessionMsgEntity.class, SessionMsgEntity_Table.time, false, SessionMsgEntity_Table.sessionId.eq(friendId))
                .map(between(sinceTime, lastTime));
    }

    @Override
    public Observable<Boolean> deleteMsg(SessionMsgEntity msgEntity) {
        // Matched by autoId within the session rather than by message id.
        return Observable.just(mDbHelper.delete(SessionMsgEntity.class,
                SessionMsgEntity_Table.sessionId.eq(msgEntity.sessionId), SessionMsgEntity_Table.autoId.eq(msgEntity.autoId)));
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(String sessionId, int limit) {
        // Offset 0, so the latest limit messages, newest first.
        return getUserOrGroupMessage(sessionId, 0, limit);
    }

    @Override
    public boolean addUnReadCount(String sessionId, boolean isAt, boolean isClear) {
        // Adds one unread message.
        return addUnReadCount(sessionId, isAt, isClear, 1);
    }

    /**
     * isClear sets the count to total; otherwise total is added. A mention also records itself on
     * the session so the list can show it.
     */
    @Override
    public boolean addUnReadCount(String sessionId, boolean isAt, boolean isClear, int total) {
        Session session = findSession(sessionId);
        if (session == null) {
            // A missing session is logged and nothing is counted.
            L.d("addUnReadCount: no session " + sessionId);
            return false;
        }
        // Example: a count of 4 with total 2 becomes 6, or 2 when isClear is true.
        session.count = isClear ? total : session.count + total;
        // Only the first mention is kept, and a new one points at the session's current latest
        // message, which may be null.
        if (isAt && session.atMsg == null) {
            SessionAtMsgEntity atMsgEntity = new SessionAtMsgEntity();
            atMsgEntity.time = now();
            atMsgEntity.msgid = session.msg != null ? session.msg.id : null;
            session.atMsg = atMsgEntity;
        }
        return mDbHelper.save(Session.class, session);
    }

    @Override
    public boolean clearUnReadCount(String sessionId) {
        // Only the count is reset; any recorded mention stays.
        return updateSession(sessionId, Session_Table.count.eq(0));
    }
}
