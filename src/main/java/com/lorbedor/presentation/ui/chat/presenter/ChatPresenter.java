/*
 * Drives one chat screen: it loads message pages from local storage and the network, merges them
 * with locally unsent messages, and hands the results to the view. setSession renders the first
 * local page, and initData then pulls the newest page from the network when the session is
 * unsynchronized and loads group details for group sessions. Paging, jumps to unread, @ or refer
 * messages, and gap filling after a socket reconnect all go through ChatViewData, with results
 * passed to renderData or addData. The fields mHasMoreData, mIsLoading and loadedDataSize carry
 * paging state between these calls, and loadedDataSize is compared with mSession.count to place
 * the unread divider. Sending and withdrawing go to the socket manager, and draft and list changes
 * are broadcast on MDEventBus.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.entity.ChatDraftAtEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.utils.DateUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so a subclass can bind a more specific IChatView; mView, mSession,
 * mChatViewData and mKnowledgeViewData are inherited and not declared here.
 */
public class ChatPresenter<T extends IChatView> extends ChatBasePresenter<T> implements IChatPresenter {

    /**
     * Fixed cap reported to callers through getMaxImageSelectCount.
     */
    private static final int MAX_IMAGE_SELECT_COUNT = 10;

    private final GroupViewData mGroupViewData;

    private final InvitationViewData mInvitationViewData;

    /**
     * Cached group detail that initGroupDetail emits before the network result; it stays null
     * until the first network result has been handled.
     */
    private GroupDetail mGroupDetail;

    /**
     * Set from the current user's member entry, where groupUserRole 1 makes it true;
     * withdrawGroupMessage passes the current account id as the operator only while it is set.
     */
    private boolean mIsGroupAdmin;

    /**
     * Starts true and is only ever set to false, when a page comes back shorter than requested;
     * hasMoreData exposes it.
     */
    private boolean mHasMoreData = true;

    /**
     * True between subscription and unsubscription of any chain wrapped in MsgLoadingTransformer;
     * the public getMoreData skips its request while it is set.
     */
    private boolean mIsLoading;

    /**
     * Running count of messages handed to the view, reset on a fresh newest-page load and compared
     * with mSession.count to find where the unread divider falls.
     */
    private int loadedDataSize;

    /**
     * Reset at the start of initData and refilled from userCount once a valid group detail
     * arrives.
     */
    private int mGroupMemberCount = 0;

    /**
     * Subscriber of the latest refer-message lookup, kept so cancelRequest can unsubscribe it from
     * the loading dialog's cancel listener.
     */
    private Subscriber mGetReferSubscriber;

    public ChatPresenter(ChatViewData chatViewData, GroupViewData groupViewData, KnowledgeViewData knowledgeViewData, InvitationViewData invitationViewData) {
        super(chatViewData, knowledgeViewData);
        mGroupViewData = groupViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void setSession(Session session) {
        super.setSession(session);
        if (session != null) {
            // Reads the first 20 stored messages at offset 0 and renders them with the flag false,
            // whereas initData renders with true after a network sync.
            mChatViewData.getUserOrGroupMessageFromLocal(session.id, 0, 20)//加载本地数据
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onNext(List<SessionMsgEntity> entities) {
                            // Only for a session that is not unsynchronized does a short local
                            // page end paging; an unsynchronized session leaves that decision to
                            // initData's network result.
                            if (mSession.synchronizeStatus != 0) {
                                if (entities == null || entities.size() < 20) {
                                    mHasMoreData = false;
                                }
                            }

                            // Adds to the count rather than assigning it; a later initData sync
                            // assigns it outright.
                            loadedDataSize += entities.size();
                            mView.renderData(entities, false);
                        }
                    });
        }
    }

    @Override
    public void setCurrentSessionId(String sessionId) {
        // The socket manager is told which session is open, independently of mSession.
        util().socketManager().setCurrentSession(sessionId);
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @Override
    public void initData() {
        // The count goes back to 0 before any group detail is loaded, so getGroupMemberCount
        // reports 0 until initGroupDetail fills it.
        mGroupMemberCount = 0;
        if (mSession.synchronizeStatus == 0) {
            // A synchronizeStatus of 0 triggers a network fetch of the newest 20 messages (empty
            // sinceTime). The flatMap then discards that list and re-reads the first 20 from local
            // storage, so the view shows what is stored.
            mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, "", false, "", 20)//同步数据到本地
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                    .compose(new MsgLoadingTransformer())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            return mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, 0, 20);//加载本地数据
                        }
                    }).subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                @Override
                public void onNext(List<SessionMsgEntity> entities) {
                    //获得数据小于20条时，不能再继续分页请求
                    if (entities == null || entities.size() < 20) {
                        mHasMoreData = false;
                    }

                    //同步成功后通知更新列表状态
                    MDEventBus.getBus().post(new EventChatListReload());

                    // Marks the session object in memory and broadcasts the new status, so a later
                    // initData on the same object goes straight to the group branch.
                    mSession.synchronizeStatus = 1;
                    MDEventBus.getBus().post(new SessionSynchronizeStatusEvent(mSession.id, 1));

                    // Assigned rather than added, replacing whatever setSession counted before the
                    // sync.
                    loadedDataSize = entities.size();
                    mView.renderData(entities, true);
                    // After a sync, the group detail is loaded with updateLocal true, so the
                    // stored Session row is also rewritten.
                    if (mSession.type == Session.Type.GROUP) {//1.初始化群组数据
                        initGroupDetail(true);
                    }
                }
            });
        } else if (mSession.type == Session.Type.GROUP) {//初始化群组数据
            // For a group that is already synchronized, only the in-memory session and the view
            // are refreshed; no database write happens.
            initGroupDetail(false);
        }
    }

    @Override
    public void initGroupDetail(final boolean updateLocal) {
         //1.本地获取
        Observable.just(mGroupDetail).concatWith(mGroupViewData.getGroupDetail(mSession.id))
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        // The chain emits twice, first the cached mGroupDetail and then the
                        // network result. A null cache on the first call is skipped here, and
                        // later calls update the view from the cache before fresh data arrives.
                        if (groupDetail != null) {
                            // A groupStatus of 0 or 2, or not being in the group, posts
                            // EventRemovedFromGroup with an empty second argument and leaves every
                            // session field untouched.
                            if (groupDetail.groupStatus == 0 || groupDetail.groupStatus == 2 || !groupDetail.inGroup) {
                                MDEventBus.getBus().post(new EventRemovedFromGroup(mSession.id, ""));
                            } else {
                                mGroupMemberCount = groupDetail.userCount;
                                //赋值，设置到会话
                                mSession.name = groupDetail.groupName;
                                //是否允许发帖
                                mSession.ispost = groupDetail.isPost;
                                //是否消息推送
                                mSession.ispush = groupDetail.isPushNotice;
                                // When updateLocal is set, the name, push flag, avatar and post
                                // flag are written into the Session row whose id equals groupId;
                                // the avatar is stored only there and not on mSession.
                                if (updateLocal) {
                                    mChatViewData.updateValue(Session.class, new SQLOperator[]{
                                            Session_Table.name.eq(groupDetail.groupName),
                                            Session_Table.ispush.eq(groupDetail.isPushNotice),
                                            Session_Table.avatar.eq(groupDetail.avatar),//头像
                                            Session_Table.ispost.eq(groupDetail.isPost),
                                    }, Session_Table.id.eq(groupDetail.groupId));
                                }

                                mView.updateTitle();
                                // The detail is cached after the title update, so the next
                                // initGroupDetail emits it first.
                                mGroupDetail = groupDetail;
                                //检查当前用户的群组身份
                                for (GroupMember groupMember : mGroupDetail.mMembers) {
                                    // The loop stops at the first member whose contactId matches
                                    // the current account. If no member matches, mIsGroupAdmin
                                    // keeps the value it held before.
                                    if (TextUtils.equals(groupMember.contactId, getCurUserAccountId())) {
                                        mIsGroupAdmin = groupMember.groupUserRole == 1;
                                        break;
                                    }
                                }
                                mView.setGroupAdminStaus(mIsGroupAdmin);
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData(final String sinceTime) {
        // The request is dropped while a loading chain is active, so repeated scroll triggers do
        // not stack. Pages are always 20 messages with no scroll to the unread position.
        if (!mIsLoading) {
            getMoreData(sinceTime, 20, false);
        }
    }

    @Override
    public int getGroupMemberCount() {
        return mGroupMemberCount;
    }

    private void getMoreData(final String sinceTime, final int pageSize, final boolean scrollToUnReadPosition) { //以sinceTime时间为起点，按pageSize拉取消息数据
        mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, pageSize)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                    @Override
                    public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> entities) {
                        // A page shorter than pageSize means nothing older remains.
                        if (entities == null || entities.size() < pageSize) {
                            mHasMoreData = false;
                        }

                        // An empty sinceTime means the newest page, which replaces the list, so
                        // counting restarts from zero.
                        if (TextUtils.isEmpty(sinceTime)) {
                            loadedDataSize = 0;
                        } else {
                            // The divider is set only when the unread boundary falls inside this
                            // page. For example, with count 25, 20 already loaded and a page of
                            // 20, 20 + 20 >= 25, so index 25 - 20 - 1 = 4 of this page, the 25th
                            // message overall, gets showUnReadDivider.
                            if ((mSession.count > loadedDataSize) && (loadedDataSize + entities.size() >= mSession.count)) {
                                entities.get(mSession.count - loadedDataSize - 1).showUnReadDivider = true;
                            }
                        }

                        loadedDataSize += entities.size();

                        // The time of the page's last entry and sinceTime bound the query for
                        // locally unsent messages merged into this page; an empty page passes an
                        // empty start time.
                        String startTime = "";
                        if (entities.size() > 0) {
                            startTime = entities.get(entities.size() - 1).time;
                        }

                        //网络数据跟本地数据合并, 时间排序
                        return mergeLocalMessage(entities, startTime, sinceTime);
                    }
                }).compose(new MsgLoadingTransformer())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Only a refresh from the newest page posts EventMessageUpdated, after all
                        // emissions.
                        if (TextUtils.isEmpty(sinceTime)) {
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        }

                        if (scrollToUnReadPosition) {
                            mView.scrollForFloatingLabel();
                        }
                    }

                    @Override
                    public void onNext(List<SessionMsgEntity> entities) {
                        // A refresh replaces the list, and an older page is appended.
                        if (TextUtils.isEmpty(sinceTime)) {
                            mView.renderData(entities, true);
                        } else {
                            mView.addData(entities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error callback depends on the caller: the unread jump gets the error
                        // itself, and plain paging gets a generic failure.
                        if (scrollToUnReadPosition) {
                            mView.showGetUnreadOrAtMsgError(e);
                        } else {
                            mView.showGetMoreError();
                        }
                    }
                });
    }


    @Override
    public void sendMessage(final SessionMsgEntity entity, final boolean hasRefer, String msgId) {
        sendMessage(entity, null, hasRefer, msgId);
    }

    @Override
    public void sendLocalVideo(SessionMsgEntity entity, String msgId) {
        // Local videos go out like a plain message, with no @ users and no refer, so atUserIds
        // becomes "[]".
        sendMessage(entity, null, false, msgId);
    }

    @Override
    public void sendMessage(final SessionMsgEntity entity, List<String> atUserIds, final boolean hasRefer, String msgId) {
        if (atUserIds == null) {
            // A null list is sent as the literal empty JSON array string.
            entity.atUserIds = "[]";
        } else {
            // A list that contains "all" is emptied in place and refilled with "all" alone, so
            // [u1, all, u2] becomes ["all"]. The caller's list is changed too.
            if (atUserIds.contains("all")) {//@所有人情况以 [\"all\"]格式发送
                atUserIds.removeAll(atUserIds);
                atUserIds.add("all");
            }

            // The ids are serialised as a JSON array string, for example ["u1","u2"].
            JSONArray jsonArray = new JSONArray(atUserIds);
            entity.atUserIds = jsonArray.toString();
        }

        util().socketManager().sendMessage(entity, hasRefer, msgId);
    }

    @Override
    public void deleteMessage(final SessionMsgEntity entity) {
        mChatViewData.deleteMessage(entity)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result goes through onError(null), so the view gets the same
                        // failure callback as for an exception.
                        if (aBoolean) {
                            mView.onMsgDeleteSuccess(entity);
                            MDEventBus.getBus().post(new EventMessageUpdated());
                        } else {
                            onError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overrides onError without calling super, so only the view's
                        // delete-failure callback runs.
                        mView.onMsgDeleteFail(entity);
                    }
                });
    }

    @Override
    public void updateDraft(Editable draft, boolean hasRefer, String referMsgId, String referUserName, String referMsgText, boolean referMsgIsRevoke) {
        //拼装会话草稿数据格式
        JSONObject draftJson = new JSONObject();
        JSONObject referJson = new JSONObject();
        try {
            // Text is kept only when it is non-empty. The Editable object itself is put under
            // "draft".
            if (draft != null && !TextUtils.isEmpty(draft.toString())) {
                draftJson.put("draft", draft);//草稿内容

                // In group sessions, each UserColorSpan contributes its accountId and text as a
                // ChatDraftAtEntity. The list is Gson-serialised, so "atUsers" holds a JSON
                // string, not a nested array.
                if (mSession.type == Session.Type.GROUP) {
                    UserColorSpan[] atUserSpan = draft.getSpans(0, draft.length(), UserColorSpan.class);
                    if (atUserSpan != null && atUserSpan.length > 0) {
                        List<ChatDraftAtEntity> atEntities = new ArrayList<>();
                        for (UserColorSpan userColorSpan : atUserSpan) {
                            atEntities.add(new ChatDraftAtEntity(userColorSpan.accountId, userColorSpan.mText));
                        }
                        draftJson.put("atUsers", new Gson().toJson(atEntities));
                    }
                }
            }

            // The refer block is added only when hasRefer is set and the id, user name and text
            // are all non-empty; the revoke flag is included as given.
            if (hasRefer && !TextUtils.isEmpty(referMsgId) && !TextUtils.isEmpty(referUserName) && !TextUtils.isEmpty(referMsgText)) {
                referJson.put("referMsgId", referMsgId);
                referJson.put("referUserName", referUserName);
                referJson.put("referMsgText", referMsgText);
                referJson.put("referIsRevoke", referMsgIsRevoke);//是否撤回信息
                draftJson.put("refer", referJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A session row is inserted only when the draft has at least one key and the session is
        // not stored locally, so an empty draft never creates a row. The draft-changed event
        // afterwards is posted in every case, with an empty object when nothing was kept.
        if (draftJson.length() > 0 && !mChatViewData.hasLocalSession(mSession.id)) {//当会话数据在本地不存在时，只要draft有数据就插入
            // A missing createTime is set to now, and a last message with the session id as both
            // its ids and a fixed text is attached, so the inserted session carries a message.
            if (TextUtils.isEmpty(mSession.createTime)) {
                mSession.createTime = DateUtil.convertLongToStr(System.currentTimeMillis());

                SessionInnerMsgEntity innerMsgEntity = new SessionInnerMsgEntity();
                innerMsgEntity.id = mSession.id;
                MsgEntity msgEntity = new MsgEntity();
                msgEntity.id = mSession.id;
                msgEntity.con = "我们已是好友,开始聊天吧...";
                innerMsgEntity.msg = msgEntity;
                mSession.msg = innerMsgEntity;
            }
            mChatViewData.insertSession(mSession);
        }
        //更新草稿
        MDEventBus.getBus().post(new EventSessionDraftChanged(mSession.id, draftJson));
    }

    @Override
    public int getMaxImageSelectCount() {
        return MAX_IMAGE_SELECT_COUNT;
    }

    @Override
    public void addMembers(List<Contact> list) {
        // A null or empty list returns without any request.
        if (list == null || list.isEmpty()) return;

        List<String> temp = new ArrayList<>();
        for (Contact contact : list) {
            temp.add(contact.contactId);
        }
        // Contact ids are sent with 1 as the second argument. Success only calls
        // inviteMemberSuccess, and failures are left to RxUtil.common.
        mInvitationViewData.inviteUserByAccountIds(mSession.id, 1, temp)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.inviteMemberSuccess();
                    }
                });
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        mView.inviteMemberSuccess();
    }

    @Override
    public void loadAtMsgData(String atIds, List<SessionMsgEntity> dataList) {
        try {
            int dataSize = dataList.size();
            SessionMsgEntity lastEntity = null;
            // Only the last id of the comma-separated list is the target, so "a,b,c" jumps to c.
            String[] strings = atIds.split(",");
            boolean isVisible = false;
            // If the target is already in the shown list, the view only scrolls, and no request is
            // made.
            for (int i = 0; i < dataSize; i++) {
                SessionMsgEntity entity = dataList.get(i);
                if (TextUtils.equals(entity.id, strings[strings.length - 1])) {//@消息存在于当前数据范围内,直接滑动到安全位置
                    mView.scrollForFloatingLabel();
                    isVisible = true;
                    break;
                }
            }

            // Otherwise the range from the target id to the id of the last shown entry is fetched;
            // with an empty list the end id is null.
            if (!isVisible) {//@消息不存在于当前数据范围内,需要加载到@消息为止
                if (dataSize > 0) {
                    lastEntity = dataList.get(dataSize - 1);
                }
                final SessionMsgEntity entity = lastEntity;
                mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, strings[strings.length - 1], entity != null ? entity.id : null)
                        .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                            @Override
                            public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> entities) {
                                // The count grows by the fetched range, but mHasMoreData is not
                                // touched here.
                                loadedDataSize += entities.size();

                                String startTime = "";
                                if (entities.size() > 0) {
                                    startTime = entities.get(entities.size() - 1).time;
                                }

                                // Unsent local messages are merged between the range's last time
                                // and the last shown entry's time, or null when nothing is shown.
                                return mergeLocalMessage(entities, startTime, entity != null ? entity.time : null);
                            }
                        })
                        .compose(new MsgLoadingTransformer())
                        .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                            @Override
                            public void onCompleted() {
                                // The scroll happens after completion, once addData has received
                                // the merged page.
                                mView.scrollForFloatingLabel();
                            }

                            @Override
                            public void onNext(List<SessionMsgEntity> entities) {
                                mView.addData(entities);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showGetUnreadOrAtMsgError(e);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUnReadMsgData(String sinceTime) {
        // When the loaded messages already cover mSession.count, the target is on screen and the
        // view only scrolls.
        if (loadedDataSize >= mSession.count) {
            mView.scrollForFloatingLabel();
        } else {//如果当前加载的数据不足未读消息数,则继续加载
            // Fetches the remaining gap plus 10 more. With count 30 and 12 loaded, 30 - 12 + 10 =
            // 28 messages are requested.
            final int loadCount = mSession.count - loadedDataSize + 10;//多加载10条
            mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sinceTime, false, null, loadCount)
                    .compose(ChatPresenter.this.<List<SessionMsgEntity>>bindToDestroyEvent())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>>  call(List<SessionMsgEntity> entities) {

                            // A page shorter than the requested loadCount ends paging.
                            if (entities == null || entities.size() < loadCount) {
                                mHasMoreData = false;
                            }

                            // An empty sinceTime restarts counting because the page replaces the
                            // list.
                            if (TextUtils.isEmpty(sinceTime)) {
                                loadedDataSize = 0;
                            } else {
                                // Index of the first unread message in this page. With count 30
                                // and 12 loaded, it is 17. No bounds check is made, so a short page
                                // throws inside the flatMap and ends in the error path.
                                int unreadIndex = mSession.count - loadedDataSize - 1;
                                entities.get(unreadIndex).showUnReadDivider = true;
                            }
                            loadedDataSize += entities.size();

                            String startTime = "";
                            if (entities.size() > 0) {
                                startTime = entities.get(entities.size() - 1).time;
                            }

                            //网络数据跟本地数据合并,时间排序
                            return  mergeLocalMessage(entities, startTime, sinceTime);
                        }
                    }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On a network failure, the missing stretch is read from local storage at
                    // offset loadedDataSize with count minus loadedDataSize entries (with the
                    // numbers above, offset 12 and 18 entries) on a new thread. doOnError does not
                    // consume the error, so it still reaches the main subscriber.
                    mChatViewData.getUserOrGroupMessageFromLocal(mSession.id, loadedDataSize, mSession.count - loadedDataSize)//加载本地数据
                            .subscribeOn(Schedulers.newThread())
                            .unsubscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                                @Override
                                public void onNext(List<SessionMsgEntity> entities) {
                                    // In the local fallback, the divider goes on the last entry of
                                    // the local page before it is appended.
                                    entities.get(entities.size() - 1).showUnReadDivider = true;
                                    mView.addData(entities);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    mView.scrollForFloatingLabel();
                                }
                            });
                }
            }).compose(new MsgLoadingTransformer())
                    .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                        @Override
                        public void onCompleted() {
                            // Only a refresh from the newest page posts EventMessageUpdated, but
                            // the scroll to the unread position always follows.
                            if (TextUtils.isEmpty(sinceTime)) {
                                MDEventBus.getBus().post(new EventMessageUpdated());
                            }

                            mView.scrollForFloatingLabel();
                        }

                        @Override
                        public void onNext(List<SessionMsgEntity> entities) {
                            if (TextUtils.isEmpty(sinceTime)) {
                                mView.renderData(entities, true);
                            } else {
                                mView.addData(entities);
                            }
                        }
                    });
        }
    }

    //网络数据跟本地未发送成功的数据合并,时间排序
    private Observable<List<SessionMsgEntity>> mergeLocalMessage(final List<SessionMsgEntity> entities, String startTime, String sinceTime) {
        // Unsent local messages between startTime and sinceTime are appended to the network list
        // in place. The list is then sorted by SessionMsgEntity's natural ordering, so the
        // returned list is the caller's own list object.
        return mChatViewData.getUserOrGroupLocalUnSuccessMessage(mSession.id, startTime, sinceTime)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> entitiesFromLocal) {
                        entities.addAll(entitiesFromLocal);
                        Collections.sort(entities);
                        return entities;
                    }
                });
    }

    @Override
    public void getUserRootExist(SessionMsgEntity entity) {
        // Looks up the knowledge node named by the message card's entityid, with a loading dialog.
        mKnowledgeViewData.getNodeDetail(entity.msgCard.entityid)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node with visible_type 4 is handed to the view; any other value
                        // shows the no-permission text.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });
    }


    @Override
    public void withdrawUserMessage(SessionMsgEntity entity, String time, int position) {//撤回单聊信息（撤回需设置唯一标志）
        // A single-chat withdraw sends the message id and the recipient's id along with the time
        // and list position.
        util().socketManager().withdrawUserMessage(entity, entity.id, entity.to.id, time, position);
    }

    @Override
    public void withdrawGroupMessage(SessionMsgEntity entity, String groupId, String time, int position) {//普通撤回
        // An ordinary group withdraw sends the current account id as the operator only when the
        // user is a group admin, and null otherwise.
        util().socketManager().withdrawGroupMessage(entity, entity.id, mIsGroupAdmin ? getCurUserAccountId() : null, entity.to.id, time, position);
    }

    @Override
    public void withdrawGroupMessageFromAdmin(SessionMsgEntity entity, String groupId, String time, int position) {//管理员撤回
        // The admin variant always sends the current account id, whatever mIsGroupAdmin holds.
        util().socketManager().withdrawGroupMessage(entity, entity.id, getCurUserAccountId(), entity.to.id, time, position);
    }

    @Override
    public void loadMessageWhenSocketReConnect(final String lastSocketDisConnectMsgId, String lastSocketDisConnectTime, SessionMsgEntity msgEntity) {
        // A gap is assumed only when the message differs from the last one seen before the
        // disconnect and compareTime of the disconnect time against the message's time is
        // negative.
        boolean hasFaultMsg = !TextUtils.equals(msgEntity.id, lastSocketDisConnectMsgId)//id不同,是否可通过时间判断
                && DateUtil.compareTime(lastSocketDisConnectTime, msgEntity.time) < 0;
        final boolean finalHasFaultMsg = hasFaultMsg;
        // Locally stored successful messages after the disconnect time are passed to the view
        // together with the gap flag and the last message id seen before the disconnect.
        mChatViewData.getMessageAfterDateFromLocalSuccess(mSession.id, lastSocketDisConnectTime)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                               @Override
                               public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                                   mView.loadUnreadMessage(sessionMsgEntities, lastSocketDisConnectMsgId, finalHasFaultMsg);
                               }
                           }
                );
    }

    @Override
    public void getLatestSuccessMessage(final String messageId, final String messageTime) {
        // Fetches the newest 20 successful messages with empty paging arguments.
        mChatViewData.getLatestSuccessMessage(mSession.type, mSession.id, "", false, "", 20)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                        // Nothing happens when the result is empty or its first entry already is
                        // messageId.
                        if (!sessionMsgEntities.isEmpty() && !sessionMsgEntities.get(0).id.equals(messageId)) {
                            boolean hasFaultMsg = true;//需要判断本地是否存在缺失时间内的数据,判断依据:id或者time
                            // The last entry decides whether a gap remains. If it is messageId, or
                            // messageTime compares at or after its time, the page reaches back to
                            // the known message and hasFaultMsg becomes false.
                            SessionMsgEntity sessionMsgEntity = sessionMsgEntities.get(sessionMsgEntities.size() - 1);
                            if (TextUtils.equals(sessionMsgEntity.id, messageId) || DateUtil.compareTime(messageTime, sessionMsgEntity.time) >= 0) {
                                hasFaultMsg = false;
                            }
                            mView.loadUnreadMessage(sessionMsgEntities, messageId, hasFaultMsg);
                        }
                    }
                });
    }


    @Override
    public void getFaultMessage(final int position, final String startMessageId, final String endMessageId) {
        // Fetches messages between the two ids; position is used only to report a failure back to
        // the view.
        mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, startMessageId, endMessageId)
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> dataList) {
                        mView.loadFaultMessage(dataList, startMessageId, endMessageId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showLoadFaultMessageError(position, e);
                    }
                });
    }

    @Override
    public void getReferMsg(String msgId, ArrayList<SessionMsgEntity> dataList) {
        boolean hasReferMsg = false;
        // A refer message already in the list is scrolled to by its index, and no request is made.
        for (SessionMsgEntity item : dataList) {
            if (TextUtils.equals(msgId, item.id)) {
                mView.scrollToReferMsg(dataList.indexOf(item));
                hasReferMsg = true;
                break;
            }
        }
        if (!hasReferMsg) {
            // Cancelling the loading dialog unsubscribes the lookup through cancelRequest.
            mView.showLoadingDialog(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelRequest();
                }
            });
            // The last shown entry gives the start id and time, and the list size later offsets
            // the found index.
            final String startMessageId = dataList.get(dataList.size() - 1).id;
            final String startMsgTime = dataList.get(dataList.size() - 1).time;
            final int size = dataList.size();
            // The subscriber is created and stored before the chain runs, so cancelRequest can
            // reach it while the chain is in flight.
            mGetReferSubscriber = createReferSubscribe(msgId, size);

            // The chain first fetches the range from the refer id to the last shown id, then 10
            // more network messages from the time of the range's last entry. It finally emits the
            // local messages between that later time and startMsgTime, so the network lists only
            // set the lower bound of what is shown.
            mChatViewData.getUserOrGroupMessageInRange(mSession.type, mSession.id, msgId, startMessageId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(final List<SessionMsgEntity> sessions) {
                            return mChatViewData.getUserOrGroupMessageFromNet(mSession.type, mSession.id, sessions.get(sessions.size() - 1).time, false, "", 10)
                                    .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                                        @Override
                                        public List<SessionMsgEntity> call(List<SessionMsgEntity> sessionMsgEntities) {
                                            // A short 10-message page ends paging.
                                            if (sessionMsgEntities == null || sessionMsgEntities.size() < 10) {
                                                mHasMoreData = false;
                                            }

                                            sessions.addAll(sessionMsgEntities);
                                            return sessions;
                                        }
                                    });
                        }
                    }).flatMap(new Func1<List<SessionMsgEntity>, Observable<List<SessionMsgEntity>>>() {
                        @Override
                        public Observable<List<SessionMsgEntity>> call(List<SessionMsgEntity> sessionMsgEntities) {
                            return mChatViewData.getUserMessageFromLocal(mSession.id, sessionMsgEntities.get(sessionMsgEntities.size() - 1).time, startMsgTime);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mGetReferSubscriber);

        }

    }

    @Override
    public void cancelRequest() {
        // Unsubscribes but keeps the reference; destroy clears it afterwards.
        if (mGetReferSubscriber != null) {
            mGetReferSubscriber.unsubscribe();
        }
    }

    @Override
    public void updateRevokeMessage(String msgId) {
        // Passes the id and the localized withdraw text to the data layer.
        mChatViewData.updateRevokeMessage(msgId, getString(com.lorbedor.R.string.withdraw_a_message));
    }

    /**
     * Adds destroy binding and RxUtil.common handling with the view, and holds mIsLoading true
     * from subscription until unsubscription, which getMoreData checks.
     */
    private class MsgLoadingTransformer implements Observable.Transformer<List<SessionMsgEntity>, List<SessionMsgEntity>> {
        @Override
        public Observable<List<SessionMsgEntity>> call(Observable<List<SessionMsgEntity>> observable) {
            return observable.compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<SessionMsgEntity>>common(mView))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mIsLoading = true;
                        }
                    }).doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            mIsLoading = false;
                        }
                    });
        }
    }

    @NonNull
    private SimpleSubscriber<List<SessionMsgEntity>> createReferSubscribe( final String msgId , final int size) {
        return new SimpleSubscriber<List<SessionMsgEntity>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors hide the loading dialog before showing the error.
                mView.hideLoadingDialog();
                mView.showError(e);
            }

            @Override
            public void onNext(List<SessionMsgEntity> sessionMsgEntities) {
                // The page is added to the view before the search, whether or not the refer
                // message is in it.
                mView.addData(sessionMsgEntities);
                boolean hasReferMsg = false;
                for (SessionMsgEntity item : sessionMsgEntities) {
                    if (TextUtils.equals(item.id, msgId)) {
                        // The index is offset by the size of the earlier list. With 30 shown
                        // entries and the refer message at index 4 of this page, the scroll goes
                        // to 34.
                        mView.scrollToReferMsg(size + sessionMsgEntities.indexOf(item));
                        hasReferMsg = true;
                        break;
                    }
                }
                // The dialog is hidden here only when the message was not found; on a hit only
                // scrollToReferMsg is called.
                if (!hasReferMsg) {
                    mView.hideLoadingDialog();
                }
            }
        };
    }

    @Override
    public void destroy() {
        super.destroy();
        // Any pending refer lookup is unsubscribed after the base teardown, and the reference is
        // dropped so a later cancelRequest does nothing.
        cancelRequest();
        mGetReferSubscriber = null;
    }
}
