/*
 * Shows one page of a chat session's stored messages at a time, with first, previous, next and
 * last page buttons and pull-to-refresh. An injected presenter owns the paging state. This
 * fragment forwards button and refresh events to it and renders what the presenter calls back
 * with: the page's messages, the page indicator and button states, the empty view and the loading
 * spinner. Loading starts in initData, once storage write permission is granted, by asking the
 * presenter for the page count. Tapping a message opens its timeline.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ChatHistoryPagerFragment extends ChatBaseFragment implements IChatHistoryPagerView {
    /**
     * Filled from the fragment arguments written by ChatHistoryPagerFragmentBundler.
     */
    @Arg
    Session mSession;

    @Inject
    IChatHistoryPagerPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_first_page)
    ImageView mIvFirstPage;
    @BindView(R.id.iv_previous_page)
    ImageView mIvPreviousPage;
    @BindView(R.id.iv_next_page)
    ImageView mIvNextPage;
    @BindView(R.id.iv_last_page)
    ImageView mIvLastPage;
    @BindView(R.id.cel)
    CommonEmptyLayout mCel;


    private ChatActivityAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_pager;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Bundler.inject must run before setSession, because inject is what fills mSession from
        // the arguments. The presenter can only be used after the component inject above.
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

        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With a reversed layout, item 0 is drawn at the bottom, so the list grows upward from the
        // bottom edge.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no page count yet, after the count request failed, the count is asked for
                // again; its success then loads the newest page.
                if (mPresenter.getPageCount() == 0) {
                    mPresenter.initCount();
                } else {
                    mPresenter.refreshData();
                }
            }
        });
        // Each page button only asks the presenter to move; the new page arrives later through
        // renderData and refreshPageInfo.
        RxViewUtil.clicks(mIvFirstPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.firstPage();
            }
        });
        RxViewUtil.clicks(mIvPreviousPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.previousPage();
            }
        });
        RxViewUtil.clicks(mIvNextPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.nextPage();
            }
        });
        RxViewUtil.clicks(mIvLastPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.lastPage();
            }
        });

        // This fragment handles the adapter's item actions, such as onMsgTextClick and
        // onItemClick.
        mAdapter.setActionListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ChatHistoryActivity, or the cast throws. Registering here, before the
        // view exists, routes the activity's touches to this fragment's listener.
        super.onAttach(activity);
        ((ChatHistoryActivity) activity).setDispatchListener(mDispatchListener);
    }

    @Override
    public void onMsgTextClick(int position) {
        super.onMsgTextClick(position);
        // A tap on a message's text, after the base handling, also opens the timeline, just like a
        // tap on the row.
        onItemClick(position);
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        mRefreshLayout.setEnabled(canRefresh);
    }

    @Override
    protected void initData() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // Without the permission no count is requested; only a message is shown
                        // and nothing is loaded.
                        if (permission.granted) {
                            mPresenter.initCount();
                        }
                        else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });

    }

    @Override
    public void renderData(List<SessionMsgEntity> msgEntities) {
        // Each page replaces the adapter data. Scrolling to item 0 brings the bottom of the
        // reversed list into view. Load-more stays off because other pages are reached only
        // through the page buttons.
        mAdapter.setData(msgEntities);
        mRecyclerView.scrollToPosition(0);
        mAdapter.setLoadMoreEnable(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshPageInfo() {
        // Page 3 of 10 gives the subtitle "(3/10)", set only when the host implements
        // IChatHistoryView. The enabled state of each button comes from the presenter's matching
        // canGoto check.
        if (getActivity() instanceof IChatHistoryView) {
            ((IChatHistoryView) getActivity()).setPagerInfo("(" + mPresenter.getPageIndex() + "/" + mPresenter.getPageCount() + ")");
        }
        mIvFirstPage.setEnabled(mPresenter.canGotoFirstPage());
        mIvPreviousPage.setEnabled(mPresenter.canGotoPreviousPage());
        mIvNextPage.setEnabled(mPresenter.canGotoNextPage());
        mIvLastPage.setEnabled(mPresenter.canGotoLastPage());
    }

    @Override
    public void showEmptyView() {
        // The empty layout replaces the whole refresh layout, the list and pull-to-refresh
        // included.
        mCel.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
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
    protected ChatActivityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the timeline screen with this session and the message entity at the tapped
        // position.
        Bundler.chatHistoryTimelineActivity(mSession, mAdapter.getItem(position)).start(getActivity());
    }

    @Override
    public void onReferMsgClick(int position) {

    }

    @Override
    public void loadFaultMessage(int position, String id, String endMessage) {

    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        // isExist is not read; the folder preview opens for node.share_url either way.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
