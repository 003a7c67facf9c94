/*
 * Shows a pull-to-refresh, fast-scrollable list of collaborator contacts with pinned
 * initial-letter headers. Depending on mSelectMode, a tap either selects the contact or opens its
 * details. initInjector has Dagger fill mPresenter and Bundler fill the arguments, setView wires
 * the adapter and listeners, and initData asks for the first page. The presenter answers through
 * renderData, showLoading, hideLoading and showLoadMoreError. Refresh, empty-view taps, load-more
 * and search changes all go through getData, which passes the current mKeyWords to the presenter.
 * Search text is filtered locally only once every page is loaded and no server keyword is active;
 * otherwise it starts a new server query.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class OtherCollaboratorsFragment extends BaseAddressBookFragment implements IOtherCollaboratorsView {

    /**
     * Assigned by OtherCollaboratorsFragment$$ViewBinder, which is why this and the next three
     * fields are package-private. All four are null again after unbinding.
     */
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRefreshLayout;

    @Inject
    IOtherCollaboratorsPresenter mPresenter;

    /**
     * A required argument; each tap handler passes it to isSelect to choose between selecting the
     * contact and opening its details.
     */
    @Arg
    @Required
    int mSelectMode;

    /**
     * Optional argument. It stays null unless the caller put it in the arguments Bundle.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mSelectedContacts;

    private OtherCollaboratorsAdapter mAdapter;

    /**
     * The keyword sent to the server. A null or empty value means no keyword filter. It changes
     * only when a search is sent to the presenter.
     */
    private String mKeyWords;
    /**
     * Starts true, so any search typed before the first page arrives goes to the server.
     * renderData then sets it from hasNextPage.
     */
    private boolean mHasMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler_with_scroller;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Paints the empty view opaque white (ARGB 0xffffffff).
        mEmptyLayout.setBackgroundColor(0xffffffff);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration keeps the tv_initial view of the current section pinned at the top while
        // the list scrolls.
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mEmptyLayout.setIconDrawableId(R.drawable.ic_contacts_group_null);
        mEmptyLayout.setTitle(getString(R.string.other_collaborators_empty_hint));
        mAdapter = new OtherCollaboratorsAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // Load-more stays off until renderData learns that another page exists.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact item) {
                // In select mode the contact goes to selectContact, and only that row is redrawn
                // so its checked state updates. Otherwise the tap opens the contact's detail
                // screen.
                if (isSelect(mSelectMode)) {
                    selectContact(item, mAdapter.toString());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(item.contactId).start(mActivity);
                }
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int p) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int p) {

            }

            // Both reaching the end of the list and tapping the footer request the next page.
            // Tapping the footer also covers the reload text that showLoadMoreError puts there.
            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mFastScroller.setRecyclerView(mRecyclerView);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean activeDrag) {
                // Turns pull-to-refresh off while the fast scroller is being dragged, so dragging
                // it near the top does not start a refresh.
                mRefreshLayout.setEnabled(!activeDrag);
            }
        });
        initClick();
    }

    private void initClick() {
        // A pull gesture or a tap on the empty view reloads from the first page with the current
        // keyword.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        // Switches between the list and the empty view on every adapter data change. For example,
        // a local filter that leaves 0 items hides the list and shows the empty layout. The
        // visibility checks skip calls when the right view is already showing.
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<OtherCollaboratorsAdapter, Boolean>() {
                    @Override
                    public Boolean call(OtherCollaboratorsAdapter adapter) {
                        return adapter.getItemCount() > 0;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasData) {
                        try {
                            if (hasData) {
                                if (mRecyclerView.getVisibility() != View.VISIBLE) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else if (mEmptyLayout.getVisibility() != View.VISIBLE) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        getData(false);
    }

    /**
     * Keeps the swipe spinner in step with the presenter's loading state, alongside whatever the
     * base class shows.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.setRefreshing(false);
    }

    private void getData(boolean isLoadMore) {
        mPresenter.getOtherCollaborators(mKeyWords, isLoadMore);
    }

    /**
     * A null list keeps the current rows, but the more-pages flag and load-more state are still
     * updated. In select mode, checkContactList marks the loaded rows and the whole list is
     * redrawn so the marks show.
     */
    @Override
    public void renderData(List<Contact> contacts, boolean hasNextPage) {
        // false means the whole list is loaded, which lets onSearchTextChanged filter locally.
        mHasMoreData = hasNextPage;
        if (contacts != null) {
            mAdapter.setData(contacts);
            mAdapter.updateCopyValue(contacts);
        }
        mAdapter.setLoadMoreEnable(hasNextPage);
        if (isSelect(mSelectMode)) {
            checkContactList(mAdapter.getDataList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.showErrorText(getString(R.string.reload));
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public boolean jumpWhenSearch() {
        return false;
    }

    @Override
    public void onSearchTextChanged(String text) {
        super.onSearchTextChanged(text);
        // Example: if all pages are loaded and no keyword is set, typing "li" filters the loaded
        // rows locally. If more pages exist or a keyword search is already active, the text
        // becomes mKeyWords and page one is fetched from the server.
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter(text);
        } else {
            mKeyWords = text;
            getData(false);
        }
    }

    @Override
    public void onSearchClearOrClose() {
        super.onSearchClearOrClose();
        // Mirrors onSearchTextChanged. A local filter is reset with an empty string; otherwise the
        // keyword is cleared and the unfiltered first page is fetched again.
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter("");
        } else {
            mKeyWords = "";
            getData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter is created only in setView, so it may still be null here.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }
}
