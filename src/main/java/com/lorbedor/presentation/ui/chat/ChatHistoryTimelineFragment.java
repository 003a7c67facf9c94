/*
 * Shows a session's chat history in a reversed list that opens at a referenced message. That row
 * is highlighted briefly, and older or newer pages load as the user scrolls to either end.
 * initInjector injects the presenter and the Bundler arguments and gives the session to the
 * presenter. setView then builds the adapter, and initData waits for storage permission before the
 * presenter loads data around mSessionMsgEntity. The presenter answers through renderData, addData
 * and scrollToReferMsg, while the highlight lives in lastHighlightPosition until a delayed handler
 * message clears it.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakFragmentHandler;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ChatHistoryTimelineFragment extends ChatBaseFragment implements IChatHistoryTimelineView {
    @Inject
    IChatHistoryTimelinePresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private LinearLayoutManager mLayoutManager;

    @Arg
    Session mSession;
    @Arg
    SessionMsgEntity mSessionMsgEntity;
    private WeakFragmentHandler mHandler;
    /**
     * This is the what-tag of the reset message; the handler callback never reads what, only the
     * position carried in obj.
     */
    private final int HANDLER_RESET_HIGHTLIGHT = 1;

    /**
     * Holds the adapter position of the row now highlighted, or -1 when none is. It is shared by
     * scrollToReferMsg and the handler callback.
     */
    private int lastHighlightPosition = -1;

    private ChatActivityAdapter mAdapter;


    public ChatHistoryTimelineFragment() {
        // The handler is created before setView builds mAdapter, but its callback only runs for
        // messages sent from scrollToReferMsg, and by then the adapter exists.
        mHandler = new WeakFragmentHandler(this, new HandlerCallBack() {
            @Override
            public void handleMessage(Message msg) {
                // The cast unboxes obj, which scrollToReferMsg always sets to the highlighted
                // position as an Integer.
                if (lastHighlightPosition == (Integer) msg.obj) {
                    mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
                    // This call passes "refresh_bg" as a payload to the adapter's payload-aware
                    // bind, unlike the plain notifyItemChanged calls in scrollToReferMsg.
                    mAdapter.notifyItemChanged(lastHighlightPosition, "refresh_bg");
                    lastHighlightPosition = -1;
                }
            }
        });
    }

    @Override
    protected ChatActivityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Bundler.inject fills mSession and mSessionMsgEntity from the arguments, so it must run
        // before setSession reads mSession.
        Bundler.inject(this);
        mPresenter.setSession(mSession);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // Pull-to-refresh is off, so the refresh layout only serves as the spinner driven by
        // showLoading and hideLoading.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setBackgroundColor(0xffeceff1);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout puts adapter position 0 at the bottom of the screen and the last position
        // at the top. Those are the two ends the scroll listener below checks.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll-state change, and the first branch wins when both ends
                // are visible, so at most one page is requested per change. With an empty adapter,
                // both the last completely visible position and getItemCount() - 1 are -1, so the
                // first test matches.
                if (mPresenter.hasMoreDataAfter()
                        && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    // 一直到今天的最新记录
                    mPresenter.getMoreData(mAdapter.getLastSinceTime(), false);
                } else if (mPresenter.hasMoreDataBefore()
                        && mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    // Position 0 is visible here, so the request uses the first item's since-time
                    // and passes true for earlier data.
                    mPresenter.getMoreData(mAdapter.getFirstSinceTime(), true);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ChatHistoryTimelineActivity) activity).setDispatchListener(mDispatchListener);
    }

    @Override
    protected void initData() {
        // Nothing is requested from the presenter until WRITE_EXTERNAL_STORAGE is granted. On
        // denial, only a message is shown.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            mPresenter.initData(mSessionMsgEntity);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public void renderData(List<SessionMsgEntity> msgEntities) {
        mAdapter.setData(msgEntities);
        // indexOf relies on SessionMsgEntity equality. A result of -1 means the referenced message
        // is not in the loaded page, so there is no scroll or highlight.
        int index = mAdapter.getDataList().indexOf(mSessionMsgEntity); //当前联系人消息在列表中的位置
        if(index!=-1){
            scrollToReferMsg(index);
        }
        // Adapter load-more is turned off here and in addData, since paging is driven by the
        // scroll listener in setView.
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void addData(List<SessionMsgEntity> msgEntities, boolean isCanBack) {
        mAdapter.addData(msgEntities, isCanBack);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void scrollToReferMsg(int position) {
        hideLoadingDialog();
        mRecyclerView.scrollToPosition(position);
        // When a different row is still highlighted, this call clears that old row and then
        // highlights the new position; the reset message for the old row then finds no match
        // and does nothing. A repeated call for the row already highlighted does nothing at all.
        if (lastHighlightPosition != -1 && lastHighlightPosition != position) {
            mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
            mAdapter.notifyItemChanged(lastHighlightPosition);
        }
        // For example, a first call with 12 finds lastHighlightPosition at -1. Row 12 is lit and
        // stored, and a reset message carrying 12 is posted. One second later the handler unlights
        // row 12 and restores -1.
        if (lastHighlightPosition != position) {
            mAdapter.getDataList().get(position).highlightBg = true;
            mAdapter.notifyItemChanged(position);
            lastHighlightPosition = position;
            Message message = Message.obtain();
            message.what = HANDLER_RESET_HIGHTLIGHT;
            message.obj = position;
            // The highlight stays for 1000 ms unless another row is highlighted first.
            mHandler.sendMessageDelayed(message, 1000);
        }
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
    public void onReferMsgClick(int position) {
        // The presenter gets the id of the message this row refers to, plus the full loaded list
        // to look it up in.
        mPresenter.getReferMsgPosition(mAdapter.getItem(position).refer.msgid, mAdapter.getDataList());
    }

    @Override
    public void loadFaultMessage(final int isCanBack, final String sinceTime, String endTime) {

    }
}
