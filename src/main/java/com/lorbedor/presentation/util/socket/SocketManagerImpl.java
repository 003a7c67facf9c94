/*
 * Keeps one socket.io connection for the whole app, built lazily by init() from the stored token
 * and app key, and reports connection changes as EventChatConnectionChanged on the event bus. Each
 * received "message" event is parsed into a SessionMsgEntity. It is counted as unread when its
 * session is not the one given to setCurrentSession, then passed to saveAndNotify, which stores it
 * and posts screen events. Outgoing messages are built by the generate methods with SENDING
 * status; sendMessage stores them and queues a FileUploadJob or SendMessageJob, and doSendMessage
 * blocks until the server's ack or a timeout. mCurrentSessionId and mUnreadCache are shared
 * between socket callbacks and UI calls; destroy() resets both together with the socket.
 */
package com.lorbedor.presentation.util.socket;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgCardExtra;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgLocation;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.dalteza.assist.L;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import rx.Observable;
import rx.Subscriber;

/**
 * The chat engine: one socket.io connection to NetConstant.API_SOCKET for the signed-in user,
 * the local sessions and unread counts through the chat data source, and the building, queueing
 * and sending of messages. Messages with a file are uploaded first (FileUploadJob) and then sent
 * (SendMessageJob); both run on the application's job queues, so sending survives a lost
 * connection and is retried.
 * <p>
 * Protocol: the client authenticates with the token and app key in the connection query. It
 * emits "send message" (the message as JSON; the ack returns {"id", "time"} or {"error"}),
 * "clear unread", "withdraw message", "set top", "remove session", "at group", "voice read" and
 * "subscribe"; it receives "message" with a message as JSON.
 */
public class SocketManagerImpl implements ISocketManager {

    /**
     * What a saved message changes for the screens showing it.
     */
    public enum NotifyType {
        /** A new message in a session. */
        NEW_MESSAGE,
        /** The message's send status changed (sending, sent, failed). */
        STATUS_CHANGED,
        /** The upload of the message's file progressed. */
        UPLOAD_PROGRESS
    }

    /**
     * Message times are local device time down to the millisecond, and this fixed-width format
     * makes the strings sort in time order.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * How long doSendMessage blocks its thread waiting for the ack; when it expires, a TIMEOUT
     * SocketConnectException goes to the caller.
     */
    private static final long SEND_ACK_TIMEOUT_SECONDS = 15;

    /**
     * The only server event listened to besides the socket's own lifecycle events; its first
     * argument is parsed as a SessionMsgEntity.
     */
    private static final String EVENT_MESSAGE = "message";
    /**
     * Only this event and EVENT_WITHDRAW are emitted with an ack callback; the others go through
     * emit() and get no answer.
     */
    private static final String EVENT_SEND_MESSAGE = "send message";
    private static final String EVENT_CLEAR_UNREAD = "clear unread";
    private static final String EVENT_WITHDRAW = "withdraw message";
    private static final String EVENT_SET_TOP = "set top";
    private static final String EVENT_REMOVE_SESSION = "remove session";
    private static final String EVENT_AT_GROUP = "at group";
    private static final String EVENT_VOICE_READ = "voice read";
    private static final String EVENT_SUBSCRIBE = "subscribe";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile SocketManagerImpl sInstance;

    private final Application mApplication;
    private final IChatDataSource mChatDataSource;
    private final GlobalEntity mGlobalEntity;
    private final IDownloadInteractor mDownloadInteractor;
    public final IQiNiuUploadManager mQiNiuUploadManager;
    private final INetworkManager mNetworkManager;
    private final ApiServiceProxy mProxy;
    private final IPreferenceManager mPreferenceManager;
    private final IResUtil mResUtil;
    private final IAppParam mAppParam;
    private final IAppUrl mAppUrl;

    private final Gson mGson = new Gson();
    /**
     * Maps a session id to a two-element array {unread count, remind count}, as written by
     * updateCacheUnread. The synchronized wrapper keeps single put, remove and clear calls from
     * different threads from corrupting the map.
     */
    private final Map<String, int[]> mUnreadCache = Collections.synchronizedMap(new HashMap<String, int[]>());
    /**
     * Null until init() succeeds and again after destroy(); every method that uses it checks for
     * null, and most also check connected().
     */
    private Socket mSocket;
    /**
     * Set true by connect() just before mSocket.connect(). It is cleared by the connect,
     * disconnect, connect-error and timeout callbacks and by disconnect() and destroy();
     * EVENT_ERROR leaves it unchanged.
     */
    private boolean mIsConnecting;
    /**
     * The session open on screen. Messages received for it are not counted as unread, and
     * saveAndNotify stores them with inSession true.
     */
    private String mCurrentSessionId;

    /**
     * Only the first call's arguments are used; every later call returns the same instance and
     * ignores what it is given.
     */
    public static SocketManagerImpl getInstance(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                                                IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                                                INetworkManager networkManager, ApiServiceProxy proxy, IPreferenceManager preferenceManager,
                                                IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        if (sInstance == null) {
            synchronized (SocketManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new SocketManagerImpl(application, chatDataSource, globalEntity, downloadInteractor,
                            qiNiuUploadManager, networkManager, proxy, preferenceManager, resUtil, appParam, appUrl);
                }
            }
        }
        return sInstance;
    }

    /**
     * Only stores the collaborators; no socket exists until init() runs.
     */
    private SocketManagerImpl(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                              IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                              INetworkManager networkManager, ApiServiceProxy proxy, IPreferenceManager preferenceManager,
                              IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        mApplication = application;
        mChatDataSource = chatDataSource;
        mGlobalEntity = globalEntity;
        mDownloadInteractor = downloadInteractor;
        mQiNiuUploadManager = qiNiuUploadManager;
        mNetworkManager = networkManager;
        mProxy = proxy;
        mPreferenceManager = preferenceManager;
        mResUtil = resUtil;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    /**
     * The Application serves as Context, so keeping it in this long-lived singleton holds no
     * Activity in memory.
     */
    public Context getContext() {
        return mApplication;
    }

    //region connection
    @Override
    public synchronized void init() {
        // Returns early while a socket exists, so repeated calls (connect() calls init() each
        // time) keep the same socket and listeners. Without a token, mSocket stays null and
        // connect() stops right after.
        if (mSocket != null || TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return;
        }
        IO.Options options = new IO.Options();
        // forceNew makes the client build its own Manager instead of sharing a cached one, so a
        // socket built after destroy() starts a fresh connection.
        options.forceNew = true;
        // The client library reconnects by itself after a drop, and the listeners below fire again
        // on each attempt.
        options.reconnection = true;
        // The token is read only here, so a changed token takes effect after destroy() and a new
        // init(), not on reconnect.
        options.query = "token=" + mGlobalEntity.getToken() + "&appKey=" + mAppParam.getAppKey();
        try {
            // IO.socket only builds the socket; nothing connects until connect() calls
            // mSocket.connect().
            mSocket = IO.socket(NetConstant.API_SOCKET, options);
        } catch (URISyntaxException e) {
            L.e(e);
            // A malformed API_SOCKET address is reported as CONNECT_FAILED, and mSocket stays
            // null, so the next init() tries again.
            postConnection(false, new SocketConnectException(SocketConnectException.CONNECT_FAILED, e.getMessage()));
            return;
        }
        // These listeners are registered once per socket and run on the socket.io event thread,
        // not on the main thread.
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mIsConnecting = false;
                postConnection(true, null);
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mIsConnecting = false;
                // The first argument is the disconnect reason; String.valueOf turns a missing
                // argument into the text "null".
                postConnection(false, new SocketConnectException(SocketConnectException.DISCONNECTED, String.valueOf(first(args))));
            }
        });
        mSocket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mIsConnecting = false;
                postConnection(false, new SocketConnectException(SocketConnectException.CONNECT_FAILED, String.valueOf(first(args))));
            }
        });
        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mIsConnecting = false;
                postConnection(false, new SocketConnectException(SocketConnectException.TIMEOUT, "connect timeout"));
            }
        });
        mSocket.on(Socket.EVENT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Unlike the other failure listeners, this one does not reset mIsConnecting.
                postConnection(false, new SocketConnectException(SocketConnectException.ERROR, String.valueOf(first(args))));
            }
        });
        mSocket.on(EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The payload usually arrives as a JSONObject, whose toString gives its JSON text
                // for Gson to parse.
                onMessageReceived(String.valueOf(first(args)));
            }
        });
    }

    @Override
    public synchronized void connect(boolean force) {
        // The network check comes first: with no network it posts NO_NETWORK and does not even
        // build the socket.
        if (!mNetworkManager.isAvailable()) {
            postConnection(false, new SocketConnectException(SocketConnectException.NO_NETWORK, mNetworkManager.getErrorConnectMsg()));
            return;
        }
        // Builds the socket on first use. When there is no token, mSocket stays null and the
        // method stops.
        init();
        if (mSocket == null) {
            return;
        }
        // Trace: force true and connected leads to disconnect, then connected() is false, then a
        // new connect. With force false while connected, nothing happens and no event is posted.
        if (force && mSocket.connected()) {
            mSocket.disconnect();
        }
        if (!mSocket.connected()) {
            mIsConnecting = true;
            // Posts a CONNECTING state (connected false) first; the real outcome arrives later
            // through the listeners registered in init().
            postConnection(false, new SocketConnectException(SocketConnectException.CONNECTING, "connecting"));
            mSocket.connect();
        }
    }

    @Override
    public synchronized void disconnect() {
        // Unlike destroy(), this keeps the socket and its listeners, so a later connect() reuses
        // them.
        if (mSocket != null) {
            mSocket.disconnect();
        }
        mIsConnecting = false;
    }

    @Override
    public boolean isConnecting() {
        // Read without the lock, so it can lag behind a change made on the socket thread.
        return mIsConnecting;
    }

    @Override
    public boolean isConnected() {
        return mSocket != null && mSocket.connected();
    }

    @Override
    public String getSocketId() {
        return mSocket != null ? mSocket.id() : null;
    }

    /**
     * Closes the connection and forgets the user's state; init() builds a new connection.
     */
    @Override
    public synchronized void destroy() {
        if (mSocket != null) {
            // off() removes every listener before disconnecting, so this disconnect posts no
            // DISCONNECTED event and no late message is stored.
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
        mIsConnecting = false;
        // Drops the per-user state, so the next signed-in user starts with no open session and no
        // cached counts.
        mCurrentSessionId = null;
        mUnreadCache.clear();
    }

    private void postConnection(boolean connected, Throwable exception) {
        // Posted from the calling thread, which is either the socket event thread or the thread
        // that called connect().
        MDEventBus.getBus().post(new EventChatConnectionChanged(connected, exception));
    }

    private static Object first(Object... args) {
        // Returns null for null or empty varargs, so listeners and acks never index into a missing
        // argument.
        return args != null && args.length > 0 ? args[0] : null;
    }

    private void emit(String event, JSONObject payload) {
        // Drops the event when there is no socket or no connection; callers such as clearUnread
        // and pinOrUnpinToTop still apply their local changes.
        if (mSocket != null && mSocket.connected()) {
            mSocket.emit(event, payload);
        }
    }
    //endregion

    //region receiving
    /**
     * Stores a received message, counts it as unread unless its session is open, and tells the
     * chat screens and the chat list.
     */
    private void onMessageReceived(String json) {
        SessionMsgEntity entity;
        try {
            // Malformed JSON throws a RuntimeException from Gson, which is logged and the message
            // dropped; the text "null" parses to null and is caught below.
            entity = mGson.fromJson(json, SessionMsgEntity.class);
        } catch (RuntimeException e) {
            L.e(e);
            return;
        }
        // The session id is required because unread counting, the current-session comparison and
        // storing all key on it.
        if (entity == null || TextUtils.isEmpty(entity.sessionId)) {
            return;
        }
        // A received message is already on the server, so it is marked SUCCESS and never shown as
        // sending.
        entity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
        boolean inSession = TextUtils.equals(entity.sessionId, mCurrentSessionId);
        // Example: with session "A" open, a message for "B" raises B's unread count, and isAtMe
        // decides whether it also counts as a remind; a message for "A" changes no count.
        if (!inSession) {
            mChatDataSource.addUnReadCount(entity.sessionId, isAtMe(entity), false);
        }
        // NEW_MESSAGE posts the group or single-chat event, and holdNotifyUnreadToLogin false also
        // refreshes the chat list.
        saveAndNotify(entity, NotifyType.NEW_MESSAGE, false, false);
    }

    private boolean isAtMe(SessionMsgEntity entity) {
        // A plain substring test of the current user id within the atUserIds text; null or empty
        // atUserIds means the user is not mentioned.
        return !TextUtils.isEmpty(entity.atUserIds) && entity.atUserIds.contains(mGlobalEntity.getCurUserId());
    }
    //endregion

    //region sessions and unread
    @Override
    public Session getSessionFromLocal(String sessionId) {
        return mChatDataSource.getSessionFromLocal(sessionId);
    }

    @Override
    public void clearUnread(Session session) {
        // A null session is ignored without telling the server or the screens.
        if (session == null) {
            return;
        }
        // The local count and cache are cleared before the server is told, so the screens show
        // zero even when emit() drops the request offline.
        mChatDataSource.clearUnReadCount(session.id);
        mUnreadCache.remove(session.id);
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", session.type);
            payload.put("id", session.id);
        } catch (JSONException e) {
            L.e(e);
        }
        emit(EVENT_CLEAR_UNREAD, payload);
        // Posted whether or not the server request went out.
        MDEventBus.getBus().post(new EventClearUnRead(session.id));
    }

    @Override
    public void clearAllUnreadCache() {
        mUnreadCache.clear();
    }

    @Override
    public void updateCacheUnread(String sessionId, int unReadCount, int remindCount) {
        // Replaces any earlier pair for the session; the array order is {unread, remind}.
        mUnreadCache.put(sessionId, new int[]{unReadCount, remindCount});
    }

    @Override
    public void setCurrentSession(String sessionId) {
        // Passing null means no session is open, so every received message counts as unread.
        mCurrentSessionId = sessionId;
    }

    @Override
    public String getCurrentSessionId() {
        return mCurrentSessionId;
    }

    /**
     * The server gets the change only when connected, but the local top flag and both events are
     * applied either way.
     */
    @Override
    public void pinOrUnpinToTop(int type, String sessionId, boolean isSetTop) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", type);
            payload.put("id", sessionId);
            payload.put("isTop", isSetTop);
        } catch (JSONException e) {
            L.e(e);
        }
        emit(EVENT_SET_TOP, payload);
        mChatDataSource.updateTopInfo(sessionId, isSetTop);
        MDEventBus.getBus().post(new EventUpdateTopInfo(sessionId, isSetTop));
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    public void clearNotification(String sessionId) {
        // Only posts the event; the notification is removed by whoever subscribes to it.
        MDEventBus.getBus().post(new EventNotificationClear(sessionId));
    }

    @Override
    public Observable<Void> removeSession(final Session session) {
        // Nothing runs until subscription, the work runs on the subscriber's thread, and each
        // subscription repeats it, then emits one null and completes.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                JSONObject payload = new JSONObject();
                try {
                    payload.put("type", session.type);
                    payload.put("id", session.id);
                } catch (JSONException e) {
                    L.e(e);
                }
                emit(EVENT_REMOVE_SESSION, payload);
                // The local session is deleted even when emit() dropped the server request.
                mChatDataSource.deleteSession(session.id);
                mUnreadCache.remove(session.id);
                MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void sendAtGroup(String accountId, String fullName, String groupId) {
        // org.json's put removes the key when the value is null, so a null argument leaves that
        // field out of the payload.
        JSONObject payload = new JSONObject();
        try {
            payload.put("accountId", accountId);
            payload.put("fullName", fullName);
            payload.put("groupId", groupId);
        } catch (JSONException e) {
            L.e(e);
        }
        emit(EVENT_AT_GROUP, payload);
    }

    @Override
    public void setVoiceAsRead(String msgId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("id", msgId);
        } catch (JSONException e) {
            L.e(e);
        }
        emit(EVENT_VOICE_READ, payload);
        // The local flag is written, and EventVoiceAsRead is posted only when the data source
        // emits a result.
        mChatDataSource.setVoiceAsRead(msgId).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                MDEventBus.getBus().post(new EventVoiceAsRead(msgId));
            }
        });
    }

    @Override
    public void subscribeProject(String viewId, String identify) {
        // For a project subscription, the view id becomes "id" and no account id is sent.
        subscribe("project", viewId, identify, null);
    }

    @Override
    public void subscribeSubordinate(String projectId, String accountId, String identify) {
        // For a subordinate subscription, the project id becomes "id" and the account id travels
        // in "accountId".
        subscribe("subordinate", projectId, identify, accountId);
    }

    @Override
    public void subscribeWorksheet(String viewId) {
        subscribe("worksheet", viewId, null, null);
    }

    /**
     * Asks the server for live changes of a project, a subordinate's tasks or a worksheet view.
     */
    private void subscribe(String type, String id, String identify, String accountId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", type);
            payload.put("id", id);
            // Optional fields are added only when given, so the server sees them absent rather
            // than null.
            if (identify != null) {
                payload.put("identify", identify);
            }
            if (accountId != null) {
                payload.put("accountId", accountId);
            }
        } catch (JSONException e) {
            L.e(e);
        }
        emit(EVENT_SUBSCRIBE, payload);
    }
    //endregion

    //region withdraw
    @Override
    public void withdrawUserMessage(final SessionMsgEntity oldEntity, final String msgId, String sessionId,
                                    final String time, int position) {
        // A single-chat withdraw passes no account id, so the payload has no "accountId" and the
        // stored withdraw entity's from stays null.
        withdraw(oldEntity, msgId, null, sessionId, time, false);
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity oldEntity, String msgId, String accountId, String sessionId,
                                     String time, int position) {
        withdraw(oldEntity, msgId, accountId, sessionId, time, true);
    }

    /**
     * Asks the server to withdraw the message; once it agrees, the stored message is marked
     * withdrawn and the chat screens are told either way.
     */
    private void withdraw(final SessionMsgEntity oldEntity, final String msgId, final String accountId,
                          final String sessionId, final String time, final boolean isGroup) {
        // When offline, failure is reported at once and the entity is left unchanged.
        if (mSocket == null || !mSocket.connected()) {
            postWithdraw(false, oldEntity, isGroup);
            return;
        }
        // Set only on the given object so open screens can show the pending state; nothing is
        // stored here.
        oldEntity.sendStatus = SessionMsgEntity.SendStatus.WITHDRAWING;
        JSONObject payload = new JSONObject();
        try {
            payload.put("sessionId", sessionId);
            payload.put("msgId", msgId);
            payload.put("accountId", accountId);
            payload.put("type", oldEntity.sessionType);
        } catch (JSONException e) {
            L.e(e);
        }
        // The ack callback runs on the socket event thread, and the outcome is reported from
        // there.
        mSocket.emit(EVENT_WITHDRAW, payload, new Ack() {
            @Override
            public void call(Object... args) {
                boolean success = ackSucceeded(first(args));
                // Reset to SUCCESS whatever the server answered, so a refused withdraw leaves the
                // message as sent.
                oldEntity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
                if (success) {
                    // iswd changes the object in memory; the stored copy is updated through
                    // setGroupMsgAsWithDraw or setMsgAsWithDraw, whose results are ignored.
                    oldEntity.iswd = true;
                    if (isGroup) {
                        NewWithDrawGroupMessageEntity entity = new NewWithDrawGroupMessageEntity();
                        entity.id = msgId;
                        entity.from = accountId;
                        entity.gid = sessionId;
                        entity.time = time;
                        mChatDataSource.setGroupMsgAsWithDraw(sessionId, entity).subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
                    } else {
                        NewWithdrawUserMessageEntity entity = new NewWithdrawUserMessageEntity();
                        entity.id = msgId;
                        entity.from = accountId;
                        entity.to = sessionId;
                        entity.time = time;
                        mChatDataSource.setMsgAsWithDraw(sessionId, entity).subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                            }
                        });
                    }
                }
                postWithdraw(success, oldEntity, isGroup);
            }
        });
    }

    private void postWithdraw(boolean success, SessionMsgEntity entity, boolean isGroup) {
        if (isGroup) {
            MDEventBus.getBus().post(new EventGroupMessageWithdraw(success, entity));
        } else {
            MDEventBus.getBus().post(new EventMessageWithdraw(success, entity));
        }
    }

    private static boolean ackSucceeded(Object ack) {
        // Examples: {"error":"x"} gives false and {"id":"1"} gives true; any other non-null value
        // also counts as success, and no argument (null from first) counts as failure.
        if (ack instanceof JSONObject) {
            return !((JSONObject) ack).has("error");
        }
        return ack != null;
    }
    //endregion

    //region building messages
    private static String now() {
        // A new SimpleDateFormat on each call, because that class is not safe to share between
        // threads and messages are built from several.
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * A message from the signed-in user into the session, not yet sent.
     */
    private SessionMsgEntity newMessage(Session session, int type, MsgEntity msg, MsgCard card, MsgLocation location) {
        // The current user must be set; its contact id, name and avatar become the sender.
        CurUser curUser = mGlobalEntity.getCurUser();
        SessionUser from = new SessionUser();
        from.id = curUser.contactId;
        from.name = curUser.fullName;
        from.avatar = curUser.avatar;
        // The receiver is the session itself, built from the session's id, name and avatar.
        SessionUser to = new SessionUser();
        to.id = session.id;
        to.name = session.name;
        to.avatar = session.avatar;
        // Every built message starts in SENDING status with the time from now().
        return new SessionMsgEntity(session.id, session.type, null, from, to, type, false, msg, card, null, 0, now(),
                SessionMsgEntity.SendStatus.SENDING, 0, location);
    }

    private static MsgFileEntity localFile(String path, int ft) {
        MsgFileEntity fileEntity = new MsgFileEntity();
        // File.length() returns 0 for a missing file, so such a message gets size 0 rather than an
        // error.
        File file = new File(path);
        // The url holds the local path and key is not set, which is what makes needsUpload choose
        // the upload job when the file exists.
        fileEntity.url = path;
        fileEntity.name = file.getName();
        fileEntity.size = file.length();
        fileEntity.ft = ft;
        return fileEntity;
    }

    @Override
    public SessionMsgEntity generateTextMessage(Session session, String text) {
        return newMessage(session, SessionMsgEntity.MsgType.TEXT, new MsgEntity(null, text), null, null);
    }

    @Override
    public SessionMsgEntity generateFileMessage(Session session, String _path) {
        return newMessage(session, SessionMsgEntity.MsgType.FILE, new MsgEntity(localFile(_path, SessionMsgEntity.MsgType.FILE), null), null, null);
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String path) {
        return generatePicMessage(session, path, false);
    }

    @Override
    public SessionMsgEntity generatePicMessage(Session session, String path, boolean isOriginFile) {
        MsgFileEntity fileEntity = localFile(path, SessionMsgEntity.MsgType.PIC);
        // Marks the picture to be sent at its original quality rather than reduced.
        fileEntity.isOriginFile = isOriginFile;
        return newMessage(session, SessionMsgEntity.MsgType.PIC, new MsgEntity(fileEntity, null), null, null);
    }

    /**
     * The video size stays 0 until FileUploadJob has compressed the file.
     */
    @Override
    public SessionMsgEntity generateVideoMessage(Session session, String path, int width, int height, long duration) {
        MsgFileEntity fileEntity = localFile(path, SessionMsgEntity.MsgType.VIDEO);
        fileEntity.videoWidth = width;
        fileEntity.videoHeight = height;
        // The duration is kept as text in the file entity.
        fileEntity.videoDuration = String.valueOf(duration);
        return newMessage(session, SessionMsgEntity.MsgType.VIDEO, new MsgEntity(fileEntity, null), null, null);
    }

    @Override
    public SessionMsgEntity generateAudioMessage(Session session, String path, int duration) {
        MsgFileEntity fileEntity = localFile(path, SessionMsgEntity.MsgType.VOICE);
        fileEntity.len = duration;
        return newMessage(session, SessionMsgEntity.MsgType.VOICE, new MsgEntity(fileEntity, null), null, null);
    }

    @Override
    public SessionMsgEntity generateAddressMessage(Session session, Location location) {
        MsgLocation msgLocation = new MsgLocation();
        msgLocation.title = location.title;
        msgLocation.address = location.address;
        // Latitude comes from the location's y and longitude from x; the location title doubles as
        // the message text.
        msgLocation.lat = String.valueOf(location.y);
        msgLocation.lng = String.valueOf(location.x);
        return newMessage(session, SessionMsgEntity.MsgType.LOCATION, new MsgEntity(null, location.title), null, msgLocation);
    }

    /**
     * ChatSelectPresenter hands, in this order, the worksheet's id, its name, the record's id (empty
     * for the whole worksheet), the share url and the app, view and app section ids.
     */
    @Override
    public SessionMsgEntity generateWorksheetMessage(Session session, @NonNull String type, String worksheetId, String title,
                                                     String rowId, String url, String appId, String viewId, String appSectionId) {
        // The title fills both the card's first and third fields, and the record and app ids go
        // into the card extra.
        MsgCard card = new MsgCard(title, type, title, url, null, worksheetId,
                new MsgCardExtra(rowId, appId, viewId, appSectionId));
        return newMessage(session, SessionMsgEntity.MsgType.CARD, new MsgEntity(null, title), card, null);
    }

    /**
     * ChatActivity and ChatSelectPresenter hand, in this order, the card's kind ("task", "kcfile",
     * ...), the id of what it points to and its title.
     */
    @Override
    public SessionMsgEntity generateCardMessage(Session session, @NonNull String md, String entityId, String title) {
        // Carries no url; the card points to its target only by md and entityId.
        MsgCard card = new MsgCard(title, md, title, null, null, entityId, null);
        return newMessage(session, SessionMsgEntity.MsgType.CARD, new MsgEntity(null, title), card, null);
    }

    /**
     * A bear sticker: a picture message whose file is the sticker. ChatActivity hands, in this
     * order, the sticker's path (the file's key and url), its name and the message text.
     */
    @Override
    public SessionMsgEntity generateBearMessage(Session session, String title, String bearId, String url) {
        // Setting key here means needsUpload returns false, and isEmotion alone would already skip
        // the upload, so stickers go straight to SendMessageJob.
        MsgFileEntity fileEntity = new MsgFileEntity();
        fileEntity.isEmotion = true;
        fileEntity.id = bearId;
        fileEntity.name = bearId;
        fileEntity.url = title;
        fileEntity.key = title;
        fileEntity.ft = SessionMsgEntity.MsgType.PIC;
        return newMessage(session, SessionMsgEntity.MsgType.PIC, new MsgEntity(fileEntity, url), null, null);
    }

    @Override
    public SessionMsgEntity generateLinkCardMessage(Session session, String linkTitle, String url) {
        MsgCard card = new MsgCard(linkTitle, "link", linkTitle, url, null, null, null);
        // For a link card the message text is the url itself, not the title.
        return newMessage(session, SessionMsgEntity.MsgType.CARD, new MsgEntity(null, url), card, null);
    }

    /**
     * A file that is already stored (forwarded or picked from knowledge) is sent as it is.
     */
    @Override
    public SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity fileEntity) {
        // Picture, video and voice keep their own type; any other ft is sent as a plain file, for
        // example a document's ft becomes FILE.
        int type = fileEntity.ft == SessionMsgEntity.MsgType.PIC || fileEntity.ft == SessionMsgEntity.MsgType.VIDEO
                || fileEntity.ft == SessionMsgEntity.MsgType.VOICE ? fileEntity.ft : SessionMsgEntity.MsgType.FILE;
        return newMessage(session, type, new MsgEntity(fileEntity, null), null, null);
    }
    //endregion

    //region sending
    @Override
    public void sendMessage(List<SessionMsgEntity> messageList, boolean hasRefer, String msgid) {
        // Each message is handled on its own with the same refer settings, in list order.
        for (SessionMsgEntity entity : messageList) {
            sendMessage(entity, hasRefer, msgid);
        }
    }

    /**
     * Stores the message as sending, then queues it: files that are only on the device are
     * uploaded first.
     */
    @Override
    public void sendMessage(SessionMsgEntity entity, boolean hasRefer, String msgid) {
        // Saved as SENDING first so the screen shows the message before any job runs.
        entity.sendStatus = SessionMsgEntity.SendStatus.SENDING;
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
        LorbedorApp app = LorbedorApp.getInstance();
        if (needsUpload(entity)) {
            // Runs through the app's upload queue with this manager passed in, so the job can
            // later call back into doSendMessage and saveAndNotify.
            app.getUploadFileManager().addJobInBackground(new FileUploadJob(entity, this, hasRefer, msgid));
        } else {
            app.getSendMessageManager().addJobInBackground(new SendMessageJob(entity, hasRefer, msgid, this));
        }
    }

    private static boolean needsUpload(SessionMsgEntity entity) {
        MsgFileEntity fileEntity = entity.msg != null ? entity.msg.fileEntity : null;
        // Traces: a local picture with no key whose file exists is uploaded; a forwarded file with
        // a key, a sticker, or a url whose file is gone is sent directly.
        return fileEntity != null && !fileEntity.isEmotion && TextUtils.isEmpty(fileEntity.key)
                && !TextUtils.isEmpty(fileEntity.url) && new File(fileEntity.url).exists();
    }

    /**
     * Sends the message and waits for the server's answer; throws when there is no connection or
     * no answer, so the job retries.
     */
    public void doSendMessage(final SessionMsgEntity entity, boolean hasRefer, String msgid) throws Exception {
        // When offline, it starts a non-forced connect and throws DISCONNECTED at once, without
        // waiting for the connection.
        if (mSocket == null || !mSocket.connected()) {
            connect(false);
            throw new SocketConnectException(SocketConnectException.DISCONNECTED, "not connected");
        }
        // The payload is the entity serialized by Gson, then reparsed into an org.json object so
        // fields can be added.
        JSONObject payload = new JSONObject(mGson.toJson(entity));
        if (hasRefer) {
            // The referenced message id is added only when hasRefer is true.
            payload.put("referMsgId", msgid);
        }
        // The latch hands the ack from the socket event thread to this blocked thread. Calling
        // this method on the socket event thread would keep the ack from arriving until the
        // timeout.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Object> answer = new AtomicReference<>();
        mSocket.emit(EVENT_SEND_MESSAGE, payload, new Ack() {
            @Override
            public void call(Object... args) {
                answer.set(first(args));
                latch.countDown();
            }
        });
        // When no ack arrives in time, the status stays SENDING and the exception goes to the
        // caller.
        if (!latch.await(SEND_ACK_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new SocketConnectException(SocketConnectException.TIMEOUT, "send timeout");
        }
        Object ack = answer.get();
        // A server error marks the message FAIL with the error text and returns normally instead
        // of throwing.
        if (ack instanceof JSONObject && ((JSONObject) ack).has("error")) {
            entity.sendStatus = SessionMsgEntity.SendStatus.FAIL;
            entity.errorMsg = ((JSONObject) ack).optString("error");
        } else {
            entity.sendStatus = SessionMsgEntity.SendStatus.SUCCESS;
            // Example: an ack of {"id":"m1","time":"t"} replaces the local id and time, while a
            // non-JSON answer marks SUCCESS and keeps both.
            if (ack instanceof JSONObject) {
                entity.id = ((JSONObject) ack).optString("id", entity.id);
                entity.time = ((JSONObject) ack).optString("time", entity.time);
            }
        }
        saveAndNotify(entity, NotifyType.STATUS_CHANGED, false, false);
    }

    /**
     * Stores the message and its session's last message, then tells the screens.
     * holdNotifyUnreadToLogin: leave the chat list alone (its counts are reloaded after login);
     * uploadFilePartFail: the file could not be uploaded, the message is marked failed.
     */
    public void saveAndNotify(final SessionMsgEntity entity, final NotifyType notifyType,
                              final boolean holdNotifyUnreadToLogin, boolean uploadFilePartFail) {
        // A failed file upload forces FAIL before storing, whatever status the entity held.
        if (uploadFilePartFail) {
            entity.sendStatus = SessionMsgEntity.SendStatus.FAIL;
        }
        // Taken when the save starts, so a session opened or left later does not change how this
        // message is stored.
        final boolean inSession = TextUtils.equals(entity.sessionId, mCurrentSessionId);
        mChatDataSource.saveOrUpdate(entity, inSession).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                // The session's last message is updated only after the save emits a result, and
                // the events follow.
                mChatDataSource.updateSession(entity.sessionId, entity);
                switch (notifyType) {
                    case NEW_MESSAGE:
                        // A sessionType of 2 goes to EventGroupMessageReceived, and any other
                        // value goes to EventMessageReceived.
                        if (entity.sessionType == 2) {
                            MDEventBus.getBus().post(new EventGroupMessageReceived(entity));
                        } else {
                            MDEventBus.getBus().post(new EventMessageReceived(entity));
                        }
                        break;
                    case UPLOAD_PROGRESS:
                        MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
                        break;
                    case STATUS_CHANGED:
                    default:
                        MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
                        break;
                }
                // When true, the chat list is not refreshed, which saveUploadProgress relies on so
                // each progress step does not reload the list.
                if (!holdNotifyUnreadToLogin) {
                    MDEventBus.getBus().post(new EventChatListUpdated());
                }
            }
        });
    }

    /**
     * Keeps the upload percent of a file message, so the chat shows it also after reopening.
     */
    public void saveUploadProgress(SessionMsgEntity entity) {
        // Stores the progress as UPLOAD_PROGRESS with the chat list refresh held back.
        saveAndNotify(entity, NotifyType.UPLOAD_PROGRESS, true, false);
    }
    //endregion
}
