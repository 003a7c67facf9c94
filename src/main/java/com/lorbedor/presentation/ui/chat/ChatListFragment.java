/*
 * Shows the session list and keeps it in step with chat events. initInjector fills mPresenter
 * through DaggerChatComponent and only then registers on the event bus; setView wires the list,
 * pull to refresh and the load-more scroll check; initData asks the presenter for the first page.
 * Results come back through the IChatListView methods, chiefly renderChatList, which copies the
 * sessions into the adapter. Most event handlers ask the presenter to reload from the local store
 * or the network, and the two that change the adapter directly post that work to the RecyclerView.
 * Taps open a session according to its type, and long presses ask before removing it.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message tab's list of sessions: private and group chats and the inbox sessions (system,
 * posts, tasks, schedule, knowledge, approval, worksheet, workflow). The presenter loads it from
 * the server into the local store and renders it from there; socket and screen events below keep
 * it current, mostly by reloading from the local store.
 */
@RequireBundler
public class ChatListFragment extends BaseFragmentV2 implements IChatListView {

    /**
     * Filled by DaggerChatComponent in initInjector before the bus registration, so it is already
     * set when the first event handler runs.
     */
    @Inject
    IChatListPresenter mPresenter;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cel)
    CommonEmptyLayout mCel;

    /**
     * Stays null until setView runs, which is why moveToFirstUnReadPosition checks it. It is kept
     * in a field because both the scroll listener and moveToFirstUnReadPosition read visible
     * positions from it.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Final and built with the fragment, so event handlers that post to it never see a null
     * adapter. It keeps its own copy of the session list.
     */
    private final ChatListAdapter mAdapter = new ChatListAdapter();
    /**
     * Set on each renderChatList call; the scroll listener only asks for more sessions while it is
     * true.
     */
    private boolean mHasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Unregistered in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mCel.setIconDrawableId(R.drawable.ic_system_message_null);
        mCel.setTitle(getString(R.string.common_no_data));
        // Pull to refresh is the only caller that passes true to refreshChatListFromNet;
        // reconnects, reloads, new notifications and chat-to-group conversions pass false.
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshChatListFromNet(true);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The local page is widened once the last row is shown and the page was full.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mHasMore
                        && mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    // Example: with 20 rows, a last visible position of 19 equals getItemCount() -
                    // 1, so the call is made; if the last render had hasMore false, nothing is
                    // asked.
                    mPresenter.loadMreSession();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector; without it the bus would keep a reference
        // to this fragment and keep delivering events to a destroyed view.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public void renderChatList(List<Session> sessions, boolean hasMore) {
        // Stored before the list changes, so the scroll listener sees the flag that matches the
        // page now shown.
        mHasMore = hasMore;
        // Stops the refresh indicator here too, so a render ends a pull to refresh even without a
        // hideLoading call.
        mRefreshLayout.postRefreshing(false);
        mAdapter.setData(sessions);
        // sessions must not be null: setData copies it with addAll and isEmpty is called on it. An
        // empty list shows the empty layout.
        mCel.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSessionRemoveProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideSessionRemoveProgressDialog() {
        hideLoadingDialog();
    }

    /**
     * Scrolls to the next session with unread messages below the first visible one, starting
     * over from the top after the last.
     */
    public void moveToFirstUnReadPosition() {
        // Returns early before setView has run or when the list is empty, where there is no
        // position to scroll to.
        if (mLayoutManager == null || mAdapter.getItemCount() == 0) {
            return;
        }
        // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing is laid out, so first
        // + 1 becomes 0 and the search starts from the top.
        int first = mLayoutManager.findFirstVisibleItemPosition();
        // Example: ten rows with unread sessions at 2 and 7. If row 2 is first visible, the search
        // from 3 finds 7. If row 7 is first visible, the search from 8 finds nothing, so the
        // second search from 0 returns 2.
        int target = mAdapter.nextUnreadPosition(first + 1);
        if (target == -1) {
            target = mAdapter.nextUnreadPosition(0);
        }
        if (target != -1) {
            // An offset of 0 puts the target row at the top edge of the list.
            mLayoutManager.scrollToPositionWithOffset(target, 0);
        }
    }

    private void openSession(Session session) {
        // Private and group chats go through the presenter's enterChatActivity. Each other listed
        // type starts the screen Bundler builds for it, and SYSTEM or any unlisted type falls back
        // to the system message screen.
        switch (session.type) {
            case Session.Type.PRIVATE:
            case Session.Type.GROUP:
                mPresenter.enterChatActivity(getActivity(), session);
                break;
            case Session.Type.POST:
                Bundler.messagePostActivity().start(getActivity());
                break;
            case Session.Type.SCHEDULE:
                Bundler.messageScheduleActivity().start(getActivity());
                break;
            case Session.Type.TASK:
                Bundler.messageTaskActivity().start(getActivity());
                break;
            case Session.Type.KC:
                Bundler.messageKCActivity().start(getActivity());
                break;
            case Session.Type.HR:
                Bundler.messageExamineActivity().start(getActivity());
                break;
            case Session.Type.WORKSHEET:
                Bundler.messageWorksheetActivity().start(getActivity());
                break;
            case Session.Type.WORKFLOW:
                Bundler.messageWorkflowActivity().start(getActivity());
                break;
            case Session.Type.SYSTEM:
            default:
                Bundler.messageSystemActivity().start(getActivity());
                break;
        }
    }

    private void confirmRemove(final Session session) {
        // Nothing is removed unless the positive button is pressed, and even then the row itself
        // is only taken out in onEventSessionRemoved, not here.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.delete_confirm_title)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.removeSession(session);
                    }
                })
                .show();
    }

    // ---------------------------------- events -------------------------------------------------

    @Subscribe
    public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
        // Handlers without a thread mode run on the thread that posted the event, so they only
        // call into the presenter; adapter changes from such handlers are posted to mRecyclerView
        // to run on the main thread.
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void eventUpdateSessionSynchronizeStatus(SessionSynchronizeStatusEvent event) {
        // Passes the session id and status straight to the presenter; nothing is redrawn here.
        mPresenter.setSessionSynchronizeStatus(event.sessionId, event.status);
    }

    /**
     * A tap on the message tab while it is shown moves on to the next unread session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeMessageClick(HomeMessageClickEvent event) {
        moveToFirstUnReadPosition();
    }

    /**
     * After a reconnect the server may hold sessions the socket missed while it was down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConnectionChanged(EventChatConnectionChanged event) {
        // A disconnect changes nothing in the list.
        if (event.mIsConnected) {
            mPresenter.refreshChatListFromNet(false);
        }
    }

    @Subscribe
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventClearUnRead(EventClearUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupNoticeChanged(final EventGroupNoticeChanged event) {
        // Posting to the RecyclerView moves the adapter change onto the main thread, because this
        // handler runs on whichever thread posted the event.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Only the push flag of the matching row changes, so bind shows or hides its
                // unread count without a reload.
                mAdapter.updateNotice(event.gid, event.isPush);
            }
        });
    }

    @Subscribe
    public void onEventGroupRenamed(EventGroupRenamed event) {
        mPresenter.updateName(event.gid, event.name);
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventMessageReceived(EventMessageReceived event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNewGroup(EventNewGroup event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNotificationClear(EventNotificationClear event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventRemovedFromGroup(EventRemovedFromGroup event) {
        mPresenter.deleteLocalSession(event.id);
    }

    /**
     * Posted once the session is deleted, so the row goes only when the removal went through.
     */
    @Subscribe
    public void onEventSessionRemoved(final EventSessionRemoved event) {
        // Posted to the RecyclerView for the same main-thread reason as in
        // onEventGroupNoticeChanged.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Matches on both type and id, so sessions of different types that share an id are
                // kept apart.
                mAdapter.remove(event.type, event.id);
                // The empty layout is updated here because this path does not go through
                // renderChatList.
                mCel.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Subscribe
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionDraftChanged(EventSessionDraftChanged event) {
        mPresenter.updateDraft(event.sessionId, event.draft);
    }

    @Subscribe
    public void onEventChatListReload(EventChatListReload event) {
        mPresenter.refreshChatListFromNet(false);
    }

    /**
     * Inbox notifications raise the unread counts kept on the server.
     */
    @Subscribe
    public void onEventNewNotify(EventNewNotify event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Subscribe
    public void onEventChatConvertToGroup(EventChatConvertToGroup event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Subscribe
    public void onEventGroupAdminRemoved(EventGroupAdminRemoved event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupAdminAdded(EventGroupAdminAdded event) {
        mPresenter.refreshChatListFromLocal();
    }

    /**
     * The current user being removed takes the group off the list; anyone else only changes it.
     */
    @Subscribe
    public void onEventGroupMemberRemoved(EventGroupMemberRemoved event) {
        // TextUtils.equals accepts nulls and treats two nulls as equal; any other mismatch falls
        // through to a plain reload.
        if (TextUtils.equals(event.accountId, mPresenter.getCurUser().contactId)) {
            mPresenter.deleteLocalSession(event.gid);
        } else {
            mPresenter.refreshChatListFromLocal();
        }
    }

    @Subscribe
    public void onEventMessageUpdated(EventMessageUpdated event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupShake(EventGroupShake event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNewSession(EventNewSession event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventBanSpeak(EventBanSpeak event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventPermitSpeak(EventPermitSpeak event) {
        mPresenter.refreshChatListFromLocal();
    }

    /**
     * A withdrawn message may be the one a draft quotes, or the preview of its session.
     */
    @Override
    @Subscribe
    public void onEventMessageWithdraw(EventMessageWithdraw event) {
        // Only a withdraw that succeeded and carries its message changes anything; a failed one
        // leaves the draft and the list as they are.
        if (event.success && event.entity != null) {
            mPresenter.updateDraftWhenRevoke(event.entity.sessionId, event.entity.id);
            mPresenter.refreshChatListFromLocal();
        }
    }

    @Override
    @Subscribe
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
        // Same rule as for private chats.
        if (event.success && event.entity != null) {
            mPresenter.updateDraftWhenRevoke(event.entity.sessionId, event.entity.id);
            mPresenter.refreshChatListFromLocal();
        }
    }

    @Override
    @Subscribe
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event) {
        // The entity's fields are not read; a local reload is all that follows.
        mPresenter.refreshChatListFromLocal();
    }

    /**
     * An admin's withdraw names the admin; a member's own withdraw does not.
     */
    @Override
    @Subscribe
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event) {
        // Example: with isAdmin true, from is passed twice, once as the admin and once as the
        // sender; with isAdmin false, the first of those two slots is null.
        mPresenter.updateRevokeFromOther(event.gid, event.id, event.isAdmin ? event.from : null, event.from, event.uname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateTopInfo(EventUpdateTopInfo event) {
        mPresenter.refreshChatListFromLocal();
    }

    // ---------------------------------- adapter ------------------------------------------------

    private class ChatListAdapter extends RecyclerView.Adapter<SessionViewHolder> {
        /**
         * setData replaces this list's contents, so later changes to the list passed in do not
         * show up here. The Session objects themselves are shared, though, so updateNotice changes
         * the caller's objects too.
         */
        private final List<Session> mSessions = new ArrayList<>();

        void setData(List<Session> sessions) {
            mSessions.clear();
            mSessions.addAll(sessions);
            // A whole-list refresh, because the new list may differ from the old one in order and
            // length.
            notifyDataSetChanged();
        }

        Session getItem(int position) {
            return mSessions.get(position);
        }

        void remove(int type, String id) {
            Iterator<Session> iterator = mSessions.iterator();
            while (iterator.hasNext()) {
                Session session = iterator.next();
                if (session.type == type && TextUtils.equals(session.id, id)) {
                    iterator.remove();
                    // Returning right after iterator.remove ends the loop, so only the first
                    // matching session goes; if none matches, nothing is notified.
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        /**
         * Matches on id only, unlike remove, which also checks the type.
         */
        void updateNotice(String gid, boolean isPush) {
            for (int i = 0; i < mSessions.size(); i++) {
                if (TextUtils.equals(mSessions.get(i).id, gid)) {
                    mSessions.get(i).ispush = isPush;
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        int nextUnreadPosition(int from) {
            // A negative start is clamped to 0, and the result is -1 when no session at or after
            // it has a count above 0. Example: with counts [0, 3, 0, 1], from 2 returns 3 and from
            // 4 returns -1.
            for (int i = Math.max(from, 0); i < mSessions.size(); i++) {
                if (mSessions.get(i).count > 0) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
            return new SessionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_list, parent, false));
        }

        @Override
        public void onBindViewHolder(SessionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return mSessions.size();
        }
    }

    /**
     * Declared as an inner class so its listeners can reach openSession, confirmRemove and
     * mAdapter on the fragment.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvAvatar;
        final TextView mTvName;
        final TextView mTvMsg;
        final TextView mTvTime;
        final TextView mTvCount;

        SessionViewHolder(View itemView) {
            super(itemView);
            // Each holder looks up its views once, and every later bind reuses them.
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the list is being rebuilt, for
                    // example right after notifyDataSetChanged; a tap then is ignored rather than
                    // reading a wrong or missing row.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        openSession(mAdapter.getItem(position));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        confirmRemove(mAdapter.getItem(position));
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        void bind(Session session) {
            ImageLoader.displayAvatar(itemView.getContext(), session.avatar, mIvAvatar);
            mTvName.setText(session.getName(itemView.getContext()));
            mTvMsg.setText(previewText(session));
            // An empty createTime gives an empty time label; otherwise DateUtil parses the API
            // date string and formats it.
            mTvTime.setText(TextUtils.isEmpty(session.createTime) ? ""
                    : DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(session.createTime)));
            // A muted group counts its unread messages without showing the number.
            if (session.count > 0 && (session.ispush || session.type != Session.Type.GROUP)) {
                mTvCount.setVisibility(View.VISIBLE);
                // Example: a count of 5 shows "5", and a count of 150 shows "99+".
                mTvCount.setText(session.count > 99 ? "99+" : String.valueOf(session.count));
            } else {
                mTvCount.setVisibility(View.GONE);
            }
        }

        /**
         * A draft is shown in place of the last message; the stored draft is JSON with the text
         * under "draft".
         */
        private String previewText(Session session) {
            // If the draft is not JSON or has no string "draft" field, the exception is logged and
            // the last message is shown instead.
            if (!TextUtils.isEmpty(session.draft)) {
                try {
                    return new JsonParser().parse(session.draft).getAsJsonObject().get("draft").getAsString();
                } catch (Exception e) {
                    L.e(e);
                }
            }
            // Each level of the nested message may be null, and any missing one gives an empty
            // preview.
            if (session.msg != null && session.msg.msg != null && session.msg.msg.con != null) {
                return session.msg.msg.con;
            }
            return "";
        }
    }
}
