/*
 * Shows a company's groups on two pager pages, joined groups at index 0 and all groups at index 1,
 * each a refreshable list with a fast scroller and an empty view. setView builds both pages by
 * hand and wires pull-to-refresh, item clicks and page changes to the injected presenter. The
 * presenter calls back updateJoinedGroup and updateAllGroup, or their failed variants, to refill
 * the shared lists and stop the spinners. Each page loads once on its own the first time it is
 * shown, guarded by isJoinedGroupInit and isAllGroupInit. In select mode, clicks mark groups
 * instead of opening details, and bus selection events re-sync both lists.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * mCompanyId and isSelect are filled by Bundler.inject in initInjector. isSelect changes item
 * clicks from opening group details to marking a selection, and changes which empty layout is
 * used.
 */
@RequireBundler
public class CompanyGroupFragment extends BaseAddressBookFragment implements ICompanyGroupView {
    @Inject
    ICompanyGroupPresenter mGroupPresenter;

    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * In each pair, the joined-groups page comes first and the all-groups page second; all of them
     * are set in setView. mRflJoinedGroup also serves as the "pages built" check in
     * setUserVisibleHint.
     */
    private RecyclerView mRvJoinedGroup, mRvAllGroup;
    private GroupAdapter mJoinedGroupAdapter, mAllGroupAdapter;
    private View mEmptyViewJoined, mEmptyViewAll;
    private RefreshLayout mRflJoinedGroup, mRflAllGroup;
    private RecyclerViewFastScroller mFastScrollerAllGroup, mFastScrollerJoinedGroup;
    private View mJoinedGroupView, mAllGroupView;

    @Arg
    String mCompanyId;
    @Arg
    boolean isSelect;

    /**
     * The adapters are given these same list objects, so updates clear and refill them in place
     * rather than replacing them.
     */
    private List<Group> mJoinedGroupList = new ArrayList<>();
    private List<Group> mAllGroupList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private CompanyGroupPagerAdapter mPagerAdapter;
    /**
     * Set when a page's first automatic load starts and never reset here, so each page's first
     * load runs at most once per fragment instance.
     */
    private boolean isJoinedGroupInit = false;
    private boolean isAllGroupInit = false;
    private boolean mLazyLoad = true;//是否延迟加载

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_group;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        // Copies the mCompanyId and isSelect arguments into the @Arg fields, keeping the field
        // defaults for any key that is absent.
        Bundler.inject(this);

        // Registered here and unregistered in onDestroyView, so updateGroupList and
        // onGroupCreateResult receive bus events in between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns mGroupPresenter, which stays null until initInjector has injected it.
        return mGroupPresenter;
    }

    @Override
    public void setLazyLoad(boolean lazyLoad) {
        mLazyLoad = lazyLoad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before setView has created the pages. The null check skips the load
        // then and leaves it to initData.
        if (getUserVisibleHint() && mRflJoinedGroup != null) {
            initJoinedGroupData();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setView() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Both pages use the same layout. They are inflated without a parent because
        // CompanyGroupPagerAdapter adds them to the pager itself.
        mJoinedGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);
        mAllGroupView = inflater.inflate(R.layout.layout_recycler_view_group, null);

        FrameLayout frameLayoutJoined = (FrameLayout) mJoinedGroupView.findViewById(R.id.fl_container);
        FrameLayout frameLayoutAll = (FrameLayout) mAllGroupView.findViewById(R.id.fl_container);
        mRflJoinedGroup = (RefreshLayout) mJoinedGroupView.findViewById(R.id.refresh_layout);
        mRflAllGroup = (RefreshLayout) mAllGroupView.findViewById(R.id.refresh_layout);
        mRvJoinedGroup = (RecyclerView) mJoinedGroupView.findViewById(R.id.recycler_view);
        mRvAllGroup = (RecyclerView) mAllGroupView.findViewById(R.id.recycler_view);
        mFastScrollerAllGroup = (RecyclerViewFastScroller) mAllGroupView.findViewById(R.id.fast_scroller);
        mFastScrollerJoinedGroup = (RecyclerViewFastScroller) mJoinedGroupView.findViewById(R.id.fast_scroller);

        // Pull-to-refresh on each page reloads only that page's list through the presenter, for
        // mCompanyId.
        RxSwipeRefreshLayout.refreshes(mRflJoinedGroup)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupPresenter.refreshJoinedGroup(mCompanyId);
                    }
                });
        RxSwipeRefreshLayout.refreshes(mRflAllGroup)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupPresenter.refreshAllGroup(mCompanyId);
                    }
                });

        // Cleared first so a repeated setView does not append a second pair. Index 0 must stay
        // joined and index 1 all, because getPageTitle and onPageSelected rely on that order.
        mViewList.clear();
        mViewList.add(mJoinedGroupView);
        mViewList.add(mAllGroupView);
        mPagerAdapter = new CompanyGroupPagerAdapter(mViewList);
        mViewPager.setAdapter(mPagerAdapter);
        // Select mode uses its own empty layout with no create button wired. Otherwise the tab
        // strip is sized to screen width by 40 dp, and both empty views get a create-group button.
        if (isSelect) {
            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group_when_select, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group_when_select, null);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40));
            mSlidingTab.setLayoutParams(params);

            mEmptyViewJoined = inflater.inflate(R.layout.layout_empty_group, null);
            mEmptyViewAll = inflater.inflate(R.layout.layout_empty_group, null);

            RxViewUtil.clicks(mEmptyViewJoined.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The button only acts when the parent fragment is a CompanyFragment;
                            // in any other host the click does nothing.
                            if (getParentFragment() instanceof CompanyFragment) {
                                ((CompanyFragment) getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });

            RxViewUtil.clicks(mEmptyViewAll.findViewById(R.id.btn_create_group))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (getParentFragment() instanceof CompanyFragment) {
                                ((CompanyFragment) getParentFragment()).gotoCreateGroup();
                            }
                        }
                    });
        }
        // Called after setAdapter so the tabs take their titles from
        // CompanyGroupPagerAdapter.getPageTitle.
        mSlidingTab.setupWithViewPager(mViewPager);

        // Each empty view sits in its page's fl_container. The update callbacks toggle it against
        // that page's RecyclerView.
        frameLayoutJoined.addView(mEmptyViewJoined);
        frameLayoutAll.addView(mEmptyViewAll);

        mJoinedGroupAdapter = new GroupAdapter(mActivity, mJoinedGroupList, true);
        mRvJoinedGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvJoinedGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvJoinedGroup.setAdapter(mJoinedGroupAdapter);

        mJoinedGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    // The adapter's toString tags which list made the selection. updateGroupList
                    // later compares that tag through SelectGroupEvent.check. Only the clicked row
                    // is redrawn here.
                    selectGroup(group, mJoinedGroupAdapter.toString());
                    mJoinedGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }
            }
        });
        mFastScrollerJoinedGroup.setRecyclerView(mRvJoinedGroup);
        // While the fast scroller reports scrolling, that page's pull-to-refresh is disabled so
        // the drag is not taken as a pull.
        mFastScrollerJoinedGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflJoinedGroup.setEnabled(!isScrolling);
            }
        });

        mAllGroupAdapter = new GroupAdapter(mActivity, mAllGroupList, true);
        mRvAllGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvAllGroup.setAdapter(mAllGroupAdapter);
        mAllGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    selectGroup(group, mAllGroupAdapter.toString());
                    mAllGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }
            }
        });
        mFastScrollerAllGroup.setRecyclerView(mRvAllGroup);
        mFastScrollerAllGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflAllGroup.setEnabled(!isScrolling);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 goes through initJoinedGroupData and its visibility check. Page 1 loads
                // inline the first time it is selected. Switching pages back and forth causes no
                // further automatic loads.
                switch (position) {
                    case 0:
                        initJoinedGroupData();
                        break;
                    case 1:
                        if (!isAllGroupInit) {
                            isAllGroupInit = true;
                            // Shows the spinner before the request. updateAllGroup or
                            // updateAllGroupFailed turns it off again.
                            mRflAllGroup.postRefreshing(true);
                            mGroupPresenter.refreshAllGroup(mCompanyId);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        // With lazy loading on, the first load waits until the fragment is visible, here, in
        // setUserVisibleHint or when page 0 is selected.
        if (!mLazyLoad || getUserVisibleHint()) {
            initJoinedGroupData();
        }
    }

    private void initJoinedGroupData() {
        // Runs only while the fragment is visible, and at most once. The flag is set before the
        // request so another trigger during the load does not start a second one.
        if (!isJoinedGroupInit && getUserVisibleHint()) {
            isJoinedGroupInit = true;
            mRflJoinedGroup.postRefreshing(true);
            mGroupPresenter.refreshJoinedGroup(mCompanyId);
        }
    }

    @Override
    public void updateJoinedGroup(List<Group> joinedGroupList) {
        // Copied into the adapter's list. An empty result hides the RecyclerView and shows
        // mEmptyViewJoined; for example, 0 groups gives size 0 and takes the first branch.
        mJoinedGroupList.clear();
        mJoinedGroupList.addAll(joinedGroupList);
        if (mJoinedGroupList.size() == 0) {
            mRvJoinedGroup.setVisibility(View.GONE);
            mEmptyViewJoined.setVisibility(View.VISIBLE);
        } else {
            mRvJoinedGroup.setVisibility(View.VISIBLE);
            mEmptyViewJoined.setVisibility(View.GONE);
        }
        // checkGroupList runs before notifyDataSetChanged so the redraw reflects the current
        // selection.
        if (isSelect) {
            checkGroupList(mJoinedGroupList);
        }
        mJoinedGroupAdapter.notifyDataSetChanged();
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroup(List<Group> allGroupList) {
        mAllGroupList.clear();
        mAllGroupList.addAll(allGroupList);
        if (mAllGroupList.size() == 0) {
            mRvAllGroup.setVisibility(View.GONE);
            mEmptyViewAll.setVisibility(View.VISIBLE);
        } else {
            mRvAllGroup.setVisibility(View.VISIBLE);
            mEmptyViewAll.setVisibility(View.GONE);
        }
        if (isSelect) {
            checkGroupList(mAllGroupList);
        }
        mAllGroupAdapter.notifyDataSetChanged();
        mRflAllGroup.postRefreshing(false);
    }

    @Override
    public void updateJoinedGroupFailed() {
        mRflJoinedGroup.postRefreshing(false);
    }

    @Override
    public void updateAllGroupFailed() {
        mRflAllGroup.postRefreshing(false);
    }

    @Subscribe
    @Override
    public void updateGroupList(SelectGroupEvent selectGroupEvent) {
        // Re-checks and redraws each list whose adapter tag does not pass the event's check. The
        // list whose click raised the event has already redrawn its own row.
        if (!selectGroupEvent.check(mAllGroupAdapter.toString())) {
            checkGroupList(mAllGroupList);
            mAllGroupAdapter.notifyDataSetChanged();
        }
        if (!selectGroupEvent.check(mJoinedGroupAdapter.toString())) {
            checkGroupList(mJoinedGroupList);
            mJoinedGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads both pages without posting the spinner and without setting the init flags. If page 1
     * has never been selected, it still runs its own first load when it is.
     */
    @Override
    @Subscribe
    public void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent) {
        //创建好了之后，刷新两个tab
        mGroupPresenter.refreshJoinedGroup(mCompanyId);
        mGroupPresenter.refreshAllGroup(mCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initInjector, so bus events stop reaching this fragment once
        // its view is gone.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Serves the prebuilt page views directly. Each page's key object is its own View, so
     * isViewFromObject compares identity, and destroyItem only detaches the view, which is kept in
     * the list for reuse.
     */
    class CompanyGroupPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public CompanyGroupPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }


        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Re-adding after destroyItem reuses the same View, so a page keeps its list and
            // scroll state.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps PagerAdapter's default of POSITION_UNCHANGED, so notifyDataSetChanged never
            // rebuilds the two pages.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.joined);
                    break;
                case 1:
                    title = getString(R.string.all);
                    break;
            }
            return title;
        }
    }

}
