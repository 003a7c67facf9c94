/*
 * Drives the chat session list screen: it syncs sessions from the server, then always renders from
 * the local database. It also keeps drafts, names and revoked messages in the stored sessions up
 * to date. A network refresh succeeds or fails into refreshChatListFromLocal, whose subscriber
 * renders the list and posts EventChatListUpdated. Three flags (isRefreshFromLocal, isLoadMore,
 * isFirst) and the growing loadSessionCount are shared between the refresh, load-more and
 * subscriber code. They decide whether a new local load starts, replaces a running one, or is
 * dropped. initData must run first so isFirst is set before the first load.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.MsgEntity_Table;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.local.chat.SessionUser_Table;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatListPresenter<T extends IChatListView> extends BasePresenter<T> implements IChatListPresenter {


    /**
     * A single-thread pool shared by every instance, so network refreshes and local loads
     * subscribed on it run one at a time in submission order.
     */
    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(1);
    private final ChatViewData mChatViewData;
    private String TAG_LAST_READ_LIST_TIME = "last_read_list_time";
    /**
     * Preference key that holds the wall-clock millis of the last successful network refresh; it
     * is written in getDataFromNet's onNext.
     */
    public static final String NAME_LAST_REFRESH_CHAT_LIST_TIME = "lastRefreshChatListTime";

    /**
     * The subscriber of the local load in flight, kept so a newer refresh can unsubscribe it and
     * take its place.
     */
    private Subscriber localSubscribe;
    private boolean isRefreshFromLocal = false;
    private boolean isLoadMore = false;
    /**
     * How many sessions a local load asks for; loadMreSession grows it by 20 each time, so it goes
     * 20, 40, 60 and never shrinks.
     */
    private int loadSessionCount = 20;

    /**
     * True from initData until the first local load delivers or fails; while it is set, repeat
     * local refreshes are dropped instead of replacing the running one.
     */
    private boolean isFirst;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();


    public ChatListPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void initData() {
        // Set before the network load starts so that refresh calls arriving during the first load
        // are ignored by refreshChatListFromLocal.
        isFirst = true;
        mChatViewData.resetAllSendingMessageStatus();
        //重置消息同步状态
        resetSessionSynchronizeStatus();

        util().preferenceManager().
                get(NAME_LAST_REFRESH_CHAT_LIST_TIME, 0L);

        // Runs without the loading view; the list appears once the network call finishes either
        // way and the local load completes.
        getDataFromNet(false);

        LorbedorApp.getInstance().restartMessageQueue();
    }

    @Override
    public void refreshChatListFromNet(boolean isLoading) {
        getDataFromNet(isLoading);
    }

    private void getDataFromNet(boolean isLoading) {
        // Whatever the server returns is not rendered here; both onNext and onError fall through
        // to a local reload, so the database is the only source the view sees.
        Observable<List<Session>> obs = mChatViewData.refreshChatList(util().socketManager().getCurrentSessionId())
                .compose(this.<List<Session>>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(mExecutor))
                .compose(RxUtil.<List<Session>>error(mView));
        if (isLoading) {
            // The loading view is composed only when the caller asks for it, as in
            // refreshChatListFromNet(true).
            obs = obs.compose(RxUtil.<List<Session>>loadingView(mView));
        }
        obs.subscribe(new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                refreshChatListFromLocal();
            }

            @Override
            public void onNext(List<Session> sessions) {
                util().preferenceManager().put(NAME_LAST_REFRESH_CHAT_LIST_TIME, System.currentTimeMillis());
                refreshChatListFromLocal();
            }
        });

    }

    @Override
    public void removeSession(final Session session) {
        // The session is dereferenced here, so a null session fails at this line.
        String errorMessage = session.isSysType()
                ? mView.context().getString(R.string.delete_fail_format,
                        mView.context().getString(Session.getSystemTextResIdByType(session.type)))
                : mView.context().getString(R.string.chat_delete_fail);
        // Both onCompleted and onError hide this dialog, so it closes whether the delete succeeds
        // or fails.
        mView.showSessionRemoveProgressDialog();

        // The error compose shows errorMessage on failure. removeSession itself posts
        // EventSessionRemoved once the session is deleted.
        util().socketManager().removeSession(session)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, errorMessage))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.hideSessionRemoveProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideSessionRemoveProgressDialog();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    @Override
    public void refreshChatListFromLocal() {
        //如果请求未完成防止再次请求
        if (isRefreshFromLocal) {
            if (null != localSubscribe) {
                if (isFirst)
                    return;
                localSubscribe.unsubscribe();
            }
        }

        // The flag is set and a fresh subscriber is made before subscribing, so a call that
        // arrives meanwhile sees the new load as the one to cancel.
        isRefreshFromLocal = true;
        localSubscribe = createLocalSubscribe();
        mChatViewData.getChatListFromLocal(loadSessionCount)
                .compose(this.<List<Session>>bindToDestroyEvent())
                .subscribeOn(Schedulers.from(mExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localSubscribe);
    }


    @Override
    public void loadMreSession() {
        // Skips only when a load-more is pending and a local load is still running. Otherwise the
        // window grows, for example from 20 to 40, and the list reloads with the larger count.
        if (!isLoadMore || !isRefreshFromLocal) {
            this.isLoadMore = true;
            loadSessionCount += 20;
            refreshChatListFromLocal();
        }
    }

    @Override
    public void setSessionSynchronizeStatus(String sessionId, int status) {
        mChatViewData.setSessionSynchronizeStatus(sessionId, status);
    }

    @Override
    public void enterChatActivity(FragmentActivity activity, Session session) {
        // CLEAR_TOP with SINGLE_TOP removes activities above an existing chat activity and hands
        // the intent to that instance instead of stacking a second chat screen.
        activity.startActivity(Bundler
                        .chatActivity(session)
                        .intent(activity)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
    }

    @Override
    public void resetSessionSynchronizeStatus() {
        // Clears synchronizeStatus to 0 and synchronizeTime to "" on Session rows, passing no row
        // condition. It runs on the async schedulers and is held in mCompositeSubscription so
        // destroy can cancel it.
        mCompositeSubscription.add(
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        mChatViewData.updateValue(Session.class,
                                new SQLOperator[]{Session_Table.synchronizeStatus.eq(0),
                                        Session_Table.synchronizeTime.eq("")});
                    }
                })
                        .compose(this.<Void>bindToDestroyEvent())
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .subscribe(new SimpleSubscriber<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                mCompositeSubscription.clear();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mCompositeSubscription.clear();
                            }
                        })
        );
    }

    @Override
    public void updateDraft(final String sessionId, final JSONObject json) {
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Session>() {
                    @Override
                    public Session call(Session session) {
                        // An empty JSON object means no draft: the stored draft is cleared, and
                        // the list reloads, only when one exists.
                        if (json.length() == 0) { // draft为空
                            if (!TextUtils.isEmpty(session.draft)) {
                                mChatViewData.updateDraft(sessionId, "");
                                session.draft = "";
                                refreshChatListFromLocal();
                            }
                        } else { // draft不为空
                            // TextUtils.equals treats two nulls as equal, so a null draft compared
                            // with a non-empty JSON string counts as a change and is written.
                            if (!TextUtils.equals(session.draft, json.toString())) {
                                mChatViewData.updateDraft(sessionId, json.toString());
                                refreshChatListFromLocal();
                            }
                        }
                        return null;
                    }
                })
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {

                    }
                });
        // Posted right after subscribing, without waiting for the draft lookup or write to finish.
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    public void updateDraftWhenRevoke(String sessionId,
                                      String msgId) {
        mChatViewData.updateDraftWhenRevoke(sessionId, msgId);
    }

    @Override
    public void updateName(String gid, String name) {
        // Renames the Session row whose id equals gid; nothing is reloaded afterwards.
        mChatViewData.updateValue(Session.class,
                new SQLOperator[]{Session_Table.name.eq(name)},
                Session_Table.id.eq(gid));
    }

    @Override
    public void deleteLocalSession(String sessionId) {
        // Reloads only when deleteSession reports a row was deleted.
        if (mChatViewData.deleteSession(sessionId)) {
            refreshChatListFromLocal();
        }
    }

    @Override
    public void updateRevokeFromOther(final String sessionId,
                                      final String msgId,
                                      final String adminId,
                                      final String fromId, final String name) {
        //先替换信息，会出现不一致的情况
        mChatViewData.updateRevokeMessage(msgId, getString(R.string.withdraw_a_message));
        // Updates only the session's cached last-message rows; the map returns true when the
        // session exists, which triggers the draft update and a reload.
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.<Session>applyAsySchedulers())
                .map(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        if (null != session) {
                            // In a private chat, the sender name and the message text are
                            // rewritten, and the inner message is flagged as withdrawn.
                            if (session.type == Session.Type.PRIVATE) {
                                mChatViewData.updateValue(SessionUser.class,
                                        new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                        SessionUser_Table.id.eq(session.msg.from.id));
                                mChatViewData.updateValue(MsgEntity.class,
                                        new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                        MsgEntity_Table.id.eq(session.msg.msg.id));

                                mChatViewData.updateValue(SessionInnerMsgEntity.class,
                                        new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true)},
                                        SessionInnerMsgEntity_Table.id.eq(session.msg.id));
                            } else {
                                // In other chats at_idlist_string holds comma-separated ids. The
                                // first id equal to msgId is removed and the rest written back,
                                // e.g. "a,b,c" with msgId "b" becomes "a,c", and "b" alone becomes
                                // "".
                                List<String> list = new ArrayList<String>();
                                String str = session.at_idlist_string;
                                list = convertStrToList(str);
                                if (null != list && list.size() > 0) {
                                    for (int j = 0; j < list.size(); j++) {
                                        if (msgId.equals(list.get(j).toString())) {
                                            list.remove(j);
                                            break;
                                        }
                                    }
                                    if (list.size() > 0) {
                                        mChatViewData.updateValue(Session.class,
                                                new SQLOperator[]{Session_Table.at_idlist_string.eq(convertListToStr(list))},
                                                Session_Table.id.eq(session.id));
                                        mChatViewData.updateValue(SessionUser.class,
                                                new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                                SessionUser_Table.id.eq(session.msg.from.id));
                                        mChatViewData.updateValue(MsgEntity.class,
                                                new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                                MsgEntity_Table.id.eq(session.msg.msg.id));
                                    } else {
                                        mChatViewData.updateValue(Session.class,
                                                new SQLOperator[]{Session_Table.at_idlist_string.eq("")},
                                                Session_Table.id.eq(session.id));
                                        mChatViewData.updateValue(SessionUser.class,
                                                new SQLOperator[]{SessionUser_Table.name.eq(name)},
                                                SessionUser_Table.id.eq(session.msg.from.id));
                                        mChatViewData.updateValue(MsgEntity.class,
                                                new SQLOperator[]{MsgEntity_Table.con.eq(mView.context().getString(R.string.withdraw_a_message))},
                                                MsgEntity_Table.id.eq(session.msg.msg.id));
                                    }
                                } else {
                                    // When the id list is empty, only the inner message is marked
                                    // withdrawn, and the admin id is recorded with it.
                                    mChatViewData.updateValue(SessionInnerMsgEntity.class,
                                            new SQLOperator[]{SessionInnerMsgEntity_Table.iswd.eq(true),
                                                    SessionInnerMsgEntity_Table.wdAdminid.eq(adminId)},
                                            SessionInnerMsgEntity_Table.id.eq(session.msg.id));
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Runs only when the session was found, after the stored rows have been
                        // rewritten.
                        if (aBoolean) {
                            updateDraftWhenRevoke(sessionId, msgId);
                        }
                        return aBoolean;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            refreshChatListFromLocal();
                        }
                    }
                });


    }


    /**
     * Each local load gets a new subscriber. Both terminal paths clear all three flags, so the
     * next refresh or load-more is no longer blocked.
     */
    public Subscriber createLocalSubscribe() {
        return new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;

            }

            @Override
            public void onNext(List<Session> sessions) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
                mView.hideLoading();
                // A full page means more may exist. With loadSessionCount 20, 20 sessions pass
                // true and 13 pass false.
                mView.renderChatList(sessions, sessions.size() >= loadSessionCount);
                MDEventBus.getBus().post(new EventChatListUpdated());
            }
        };
    }

    /**
     * comma-separated string to list
     */
    public List<String> convertStrToList(String s) {
        // Null or "" gives an empty list. String.split drops trailing empty pieces, so "a,b,"
        // gives [a, b] while "a,,b" keeps an empty middle entry.
        List<String> list = new ArrayList<String>();
        if (s != null && !s.equals("")) {

            String[] arr = s.split(",");
            if (arr != null && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    list.add(arr[i]);
                }

            }
        }
        return list;
    }

    /***
     * list to comma-separated string
     */
    public String convertListToStr(List<String> list) {
        // Joins the entries with commas and no trailing comma, e.g. [a, c] gives "a,c"; a null or
        // empty list gives "".
        StringBuffer sb = new StringBuffer("");
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                sb.append(list.get(0).toString());
            } else {
                for (int i = 0; i < list.size(); i++) {

                    if (i == list.size() - 1) {
                        sb.append(list.get(i).toString());
                    } else {
                        sb.append(list.get(i).toString() + ",");
                    }

                }
            }
        }
        return sb.toString();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing cancels the pending reset, and unsubscribe shuts the container, so nothing
        // added later stays subscribed.
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }
}
