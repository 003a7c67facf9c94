/*
 * Shows message search results for one chat session in a pull-to-refresh list, and switches to an
 * empty layout when a search finds nothing. initInjector runs Dagger and then Bundler, and hands
 * the session argument to the presenter. setView builds the adapter from that session and the
 * presenter's current user, and wires pull-to-refresh and scroll-to-end paging to the presenter.
 * initData asks for storage permission before searching with any keywords saved earlier. The
 * presenter then calls renderData to replace the list or addData to append to it, and a tapped
 * item opens the timeline screen for that message.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ChatHistorySearchFragment extends ChatBaseFragment implements IChatHistorySearchView {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  RefreshLayout mRefreshLayout;
  @BindView(R.id.cel)
  CommonEmptyLayout mCel;

  /**
   * Filled from the fragment arguments by Bundler.inject. It must be set before setView, because
   * the adapter is built from it.
   */
  @Arg
  Session mSession;

  @Inject
  IChatHistorySearchPresenter mPresenter;

  private LinearLayoutManager mLayoutManager;
  private ChatActivityAdapter mAdapter;
  /**
   * Holds keywords from a search() call that arrives before the presenter is injected. initData
   * later passes them on, or passes null if no such call came.
   */
  private String mKeywords;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_chat_history_search;
  }

  @Override
  protected void initInjector() {
    DaggerChatComponent.builder()
        .applicationComponent(getAppComponent())
        .build()
        .inject(this);
    // Dagger must inject first and Bundler second, because setSession needs both mPresenter and
    // mSession to be set.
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
    mRefreshLayout.setBackgroundColor(0xFFECEFF1);
    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(mLayoutManager);
    mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
    mRecyclerView.setAdapter(mAdapter);
    RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(refresh -> mPresenter.refreshData());
    //滑动到最后一项时加载更多
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Asks for the next page only while the presenter reports more data and the adapter's last
        // item is fully visible. The adapter's last since-time serves as the paging cursor.
        if (mPresenter.hasMoreData() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
          mPresenter.getMoreData(mAdapter.getLastSinceTime());
        }
      }
    });

    mAdapter.setActionListener(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ((ChatHistoryActivity) activity).setDispatchListener(mDispatchListener);
  }

  @Override
  protected void initData() {
    // The search runs only after the storage permission is granted. A denial only shows a message
    // and loads nothing.
    requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(new SimpleSubscriber<Permission>() {
          @Override
          public void onNext(Permission permission) {
            if (permission.granted) {
              mPresenter.search(mKeywords);
            } else {
              showMsg(R.string.please_grant_permission);
            }
          }
        });
  }

  @Override
  public void renderData(List<SessionMsgEntity> msgEntities) {
    // On a non-empty result the list is shown, its data replaced and scrolled to the top. On an
    // empty result only visibility changes, so the adapter keeps its old data behind the empty
    // layout.
    if (msgEntities.size() > 0) {
      mRefreshLayout.setVisibility(View.VISIBLE);
      mCel.setVisibility(View.GONE);
      mAdapter.setData(msgEntities);
      mRecyclerView.scrollToPosition(0);
      // The adapter's own load-more is switched off after every result, because paging here comes
      // from the scroll listener.
      mAdapter.setLoadMoreEnable(false);
    } else {
      mRefreshLayout.setVisibility(View.GONE);
      mCel.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void addData(List<SessionMsgEntity> msgEntities) {
    mAdapter.addData(msgEntities);
    mAdapter.setLoadMoreEnable(false);
  }

  @Override
  public void search(String keywords) {
    if (mPresenter == null) { //mPresenter还没初始化就调用了搜索
      mKeywords = keywords;
    } else {
      mPresenter.search(keywords);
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
  protected ChatActivityAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  protected IChatBasePresenter getChatPresenter() {
    return mPresenter;
  }

  @Override
  public void onItemClick(int position) {
    // Launches the timeline activity with this fragment's session and the tapped message entity as
    // its arguments.
    ChatHistoryTimelineActivityBundler
        .build()
        .mSession(mSession)
        .mSessionMsgEntity(mAdapter.getItem(position))
        .start(getActivity());
  }

  @Override
  public void onMsgTextClick(int position) {
    // Runs the base handling first, then navigates just as a tap on the item does.
    super.onMsgTextClick(position);
    onItemClick(position);
  }

  /**
   * Left empty: search results do not load fault messages or jump to referenced messages.
   */
  @Override
  public void loadFaultMessage(int position, String id, String endMessageTime) {
  }

  @Override
  public void onReferMsgClick(int position) {
  }
}
