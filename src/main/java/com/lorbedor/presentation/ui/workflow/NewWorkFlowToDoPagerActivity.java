/*
 * Hosts a two-page pager of workflow lists, to-do at page 0 and finished at page 1, with a bottom
 * bar, a toolbar search box and a right-side drawer for filters. Each outer page has three inner
 * tabs, and the list fragments report the current tab through onTodoPageChangeListener and
 * onFinishedPageChanged. The pair (outer page, inner tab) picks which of six WorkFlowFilter fields
 * and which fragment position every action works on. Opening the drawer puts the matching filter
 * fragment into fl_filter; closing it reads the filter back, stores it and pushes it to the list.
 * Keywords travel the same way through startSearch, and the menu is rebuilt so the filter icon
 * shows whether the active filter differs from its default.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewWorkFlowToDoPagerActivity extends BaseActivityV2 {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_to_do)
    ImageView mIvToDo;
    @BindView(R.id.tv_todo)
    TextView mTvTodo;
    @BindView(R.id.ll_todo)
    LinearLayout mLlTodo;
    @BindView(R.id.iv_finished)
    ImageView mIvFinished;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.ll_finished)
    LinearLayout mLlFinished;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawer;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close_search)
    ImageView mIvCloseSearch;

    /**
     * Built in setView over mFragments and attached to the outer pager.
     */
    private HomePagerAdapter mAdapter;
    /**
     * Filled from the launch arguments by Bundler.inject in initInjector and passed unchanged to
     * the to-do list fragment.
     */
    @Arg
    WorkFlowUnreadCount mWorkFlowUnreadCount;

    private NewWorkFlowToDoFragment mNewWorkFlowTodoFragment;
    private WorkFlowFinishedFragment mWorkFlowFinishedFragment;
    /**
     * Order sets the page index: 0 is the to-do fragment, 1 the finished one, matching
     * mCurrentOutViewPagerIndex and the bottom bar.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Outer page currently shown, 0 or 1, changed only in onPageSelected; every switch below
     * branches on it first.
     */
    private int mCurrentOutViewPagerIndex;
    /**
     * Inner tab of the to-do page; only 0, 1 and 2 are handled by the switches, any other value
     * makes them do nothing.
     */
    private int mToDoFragmentIndex;
    /**
     * Inner tab of the finished page, with the same 0 to 2 range as mToDoFragmentIndex.
     */
    private int mFinishedFragmentIndex;

    /**
     * One filter per to-do tab, each built with its own constructor argument; each is replaced
     * outright by the filter read back when the drawer closes on that tab.
     */
    private WorkFlowFilter mWaitHndlerFilter = new WorkFlowFilter(-1);
    private WorkFlowFilter mWaitLookFilter = new WorkFlowFilter(5);
    private WorkFlowFilter mMyCreateFilter = new WorkFlowFilter(0);

    /**
     * Filters for the three finished tabs, built with the no-argument constructor and replaced the
     * same way on drawer close.
     */
    private WorkFlowFilter mHandledWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mLookedWorkFliter = new WorkFlowFilter();
    private WorkFlowFilter mMyCreateCompletedWorkFliter = new WorkFlowFilter();

    /**
     * The to-do filter fragment last placed in the drawer; onDrawerClosed reads its filter, and it
     * stays null until the drawer first opens on the to-do page.
     */
    private WorkFlowToDoFilterContainerFragment mCurrentToDoFilterView;
    /**
     * Finished-page filter fragments are built anew on every drawer opening, so only the latest
     * instance is kept.
     */
    private WorkFlowCompleteFilterContainerFragment mHandledFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mLookedFilterFragment;
    private WorkFlowCompleteFilterContainerFragment mMyCreateCompleteFilterFragment;
    /**
     * To-do filter fragments are created once and then reused, so they keep their state from one
     * drawer opening to the next.
     */
    private WorkFlowToDoFilterContainerFragment mWorkFlowToDoWaitHandleFilterFragment;
    private WorkFlowToDoFilterContainerFragment mWorkFlowToDoWaitLookFilterFragment;
    private WorkFlowToDoFilterContainerFragment mWorkFlowToDoMyCreateFilterFragment;
    /**
     * The finished-page filter fragment currently in the drawer, held through its view interface
     * so onDrawerClosed can call gotoFirstPage and getFilter.
     */
    private IWorkFlowCompleteFilterContainerView mCurrentContainerView;

    /**
     * Keywords sent by startSearch; null until the user first searches or closes the search bar,
     * and passed on as is.
     */
    private String mKeyWords;
    /**
     * Both menu items are set in onCreateOptionsMenu and stay null before the menu first exists,
     * hence the null checks in changeToChangeMode.
     */
    private MenuItem mMenuItemFilter;
    private MenuItem mMenuItemSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_workflow_to_do_pager;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg field before setView hands it to the to-do fragment.
        Bundler.inject(this);
        // Lets the @Subscribe methods below receive filter-confirm events; paired with the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Points the base class's toolbar field at the layout's own toolbar before the base setup
        // runs on it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        setTitle(R.string.my_work_flow);
        // Highlights the to-do tab to match the pager's starting page 0.
        refreshBottomBarSelected(0);
        // Pages the fragment manager restored are reused, so the fields point to the shown ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewWorkFlowToDoFragment) {
                mNewWorkFlowTodoFragment = (NewWorkFlowToDoFragment) fragment;
            } else if (fragment instanceof WorkFlowFinishedFragment) {
                mWorkFlowFinishedFragment = (WorkFlowFinishedFragment) fragment;
            }
        }
        if (mNewWorkFlowTodoFragment == null) {
            mNewWorkFlowTodoFragment = Bundler.newWorkFlowToDoFragment(mWorkFlowUnreadCount).create();
        }
        // Gives each list fragment a reference to this activity.
        mNewWorkFlowTodoFragment.setContainerView(this);
        mFragments.add(mNewWorkFlowTodoFragment);
        if (mWorkFlowFinishedFragment == null) {
            mWorkFlowFinishedFragment = Bundler.workFlowFinishedFragment().create();
        }
        mWorkFlowFinishedFragment.setContainerView(this);
        mFragments.add(mWorkFlowFinishedFragment);
        // The list order here fixes which fragment sits at pager position 0 and 1.
        mAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), mFragments, null);
        mViewPager.setAdapter(mAdapter);
        // The toggle is used only as a drawer listener; the null toolbar argument ties it to no
        // toolbar.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mCurrentOutViewPagerIndex == 0) {
                    // Null if the drawer was never opened on the to-do page, in which case nothing
                    // is applied.
                    if (mCurrentToDoFilterView != null) {
                        mCurrentToDoFilterView.gotoFirstPage();
                        WorkFlowFilter flowFilter = mCurrentToDoFilterView.getFilter();
                        switch (mToDoFragmentIndex) {
                            case 0:
                                mWaitHndlerFilter = flowFilter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(0, mWaitHndlerFilter);
                                break;
                            case 1:
                                mWaitLookFilter = flowFilter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(1, mWaitLookFilter);
                                break;
                            case 2:
                                mMyCreateFilter = flowFilter;
                                mNewWorkFlowTodoFragment.setFragmentFilterByPosition(2, mMyCreateFilter);
                                break;
                        }
                    }
                } else if (mCurrentOutViewPagerIndex == 1) {
                    // Null if the drawer was never opened on the finished page.
                    if (mCurrentContainerView != null) {
                        mCurrentContainerView.gotoFirstPage();
                        WorkFlowFilter flowFilter = mCurrentContainerView.getFilter();
                        switch (mFinishedFragmentIndex) {
                            case 0:
                                mHandledWorkFliter = flowFilter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(0, mHandledWorkFliter);
                                break;
                            case 1:
                                mLookedWorkFliter = flowFilter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(1, mLookedWorkFliter);
                                break;
                            case 2:
                                mMyCreateCompletedWorkFliter = flowFilter;
                                mWorkFlowFinishedFragment.setFragmentFilterByPosition(2, mMyCreateCompletedWorkFliter);
                                break;
                        }
                    }
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (mCurrentOutViewPagerIndex == 0) {
                    switch (mToDoFragmentIndex) {
                        case 0:
                            if (mWorkFlowToDoWaitHandleFilterFragment == null) {
                                // Built once from the tab's stored filter; later openings reuse
                                // the same instance.
                                mWorkFlowToDoWaitHandleFilterFragment = Bundler.workFlowToDoFilterContainerFragment(3, mWaitHndlerFilter).create();
                            }
                            // commitAllowingStateLoss lets the swap go through even after the
                            // activity state was saved, at the cost of it not being kept on
                            // restore.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowToDoWaitHandleFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowToDoWaitHandleFilterFragment;
                            break;
                        case 1:
                            if (mWorkFlowToDoWaitLookFilterFragment == null) {
                                mWorkFlowToDoWaitLookFilterFragment = Bundler.workFlowToDoFilterContainerFragment(4, mWaitLookFilter).create();
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowToDoWaitLookFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowToDoWaitLookFilterFragment;
                            break;
                        case 2:
                            if (mWorkFlowToDoMyCreateFilterFragment == null) {
                                mWorkFlowToDoMyCreateFilterFragment = Bundler.workFlowToDoFilterContainerFragment(5, mMyCreateFilter).create();
                            }
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mWorkFlowToDoMyCreateFilterFragment).commitAllowingStateLoss();
                            mCurrentToDoFilterView = mWorkFlowToDoMyCreateFilterFragment;
                            break;
                    }
                } else if (mCurrentOutViewPagerIndex == 1) {
                    switch (mFinishedFragmentIndex) {
                        case 0:
                            // Rebuilt on each opening from the stored filter, so changes the
                            // drawer closed without storing are dropped.
                            mHandledFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(0, mHandledWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mHandledFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mHandledFilterFragment;
                            break;
                        case 1:
                            mLookedFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(1, mLookedWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mLookedFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mLookedFilterFragment;
                            break;
                        case 2:
                            mMyCreateCompleteFilterFragment = Bundler.workFlowCompleteFilterContainerFragment(2, mMyCreateCompletedWorkFliter).create();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mMyCreateCompleteFilterFragment).commitAllowingStateLoss();
                            mCurrentContainerView = mMyCreateCompleteFilterFragment;
                            break;
                    }
                }
                // The base toggle handling runs only after the drawer content has been swapped.
                super.onDrawerOpened(drawerView);
            }
        };
        // The toggle is the drawer's only listener, so all filter storing happens in its two
        // callbacks.
        mDrawer.addDrawerListener(toggle);
        initClick();
    }

    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 实现搜索事件。
                    mKeyWords = mEtSearch.getText().toString();
                    startSearch();
                    //清除Edit的焦点
                    mEtSearch.clearFocus();
                    //强制隐藏键盘
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    // Returning true consumes the search action; any other action returns false so
                    // the default editor handling goes on.
                    return true;
                }
                return false;
            }
        });
        RxViewUtil.clicks(mIvCloseSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Leaves search mode, sets the keywords to an empty string and reruns the search
                // so the current list drops the keyword.
                changeToChangeMode(false);
                mKeyWords = "";
                mEtSearch.setText("");
                startSearch();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                refreshTitle(position);
                refreshBottomBarSelected(position);
                // The index must be updated before startSearch and invalidateOptionsMenu, which
                // both read it to pick the tab; the current keywords are then applied to the newly
                // shown page.
                mCurrentOutViewPagerIndex = position;
                startSearch();
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RxViewUtil.clicks(mLlTodo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Skips setCurrentItem when the page is already shown, so onPageSelected does not
                // fire for it.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
            }
        });
        RxViewUtil.clicks(mLlFinished).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Sends mKeyWords to exactly one inner list, chosen by outer page and tab. Example: page 0,
     * tab 1 calls mNewWorkFlowTodoFragment.setKeyWords(1, mKeyWords); an out-of-range index sends
     * nothing.
     */
    private void startSearch() {
        if (mCurrentOutViewPagerIndex == 0) {
            switch (mToDoFragmentIndex) {
                case 0:
                    mNewWorkFlowTodoFragment.setKeyWords(0, mKeyWords);
                    break;
                case 1:
                    mNewWorkFlowTodoFragment.setKeyWords(1, mKeyWords);
                    break;
                case 2:
                    mNewWorkFlowTodoFragment.setKeyWords(2, mKeyWords);
                    break;
            }
        } else if (mCurrentOutViewPagerIndex == 1) {
            switch (mFinishedFragmentIndex) {
                case 0:
                    mWorkFlowFinishedFragment.setKeyWords(0, mKeyWords);
                    break;
                case 1:
                    mWorkFlowFinishedFragment.setKeyWords(1, mKeyWords);
                    break;
                case 2:
                    mWorkFlowFinishedFragment.setKeyWords(2, mKeyWords);
                    break;
            }
        }
    }

    private void refreshBottomBarSelected(int position) {
        // Colours and icons for both tabs are set each call, so exactly one tab shows as selected
        // for position 0 or 1.
        mTvTodo.setTextColor(position == 0 ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray_9e));
        mIvToDo.setImageResource(position == 0 ? R.drawable.ic_workflow_todo_selected : R.drawable.ic_workflow_todo_unselected);
        mTvFinished.setTextColor(position == 1 ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray_9e));
        mIvFinished.setImageResource(position == 1 ? R.drawable.ic_workflow_finish_selected : R.drawable.ic_workflow_finish_unselected);
    }

    public void refreshTitle(int position) {
        // Any position other than 0 shows the finished title.
        if (position == 0) {
            setTitle(R.string.my_work_flow);
        } else {
            setTitle(R.string.finished);
        }
    }

    @Override
    protected void initData() {
    }

    public void closeDrawer() {
        // Closes only when the right drawer is open, so calling it with the drawer closed does
        // nothing.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT))
            mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first and leaves the activity only on the next press.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again on every invalidateOptionsMenu. The filter icon turns blue when the active
        // tab's filter is not default for its code. Example: page 1, tab 0 with
        // mHandledWorkFliter.isDefault(0) false gives the blue icon.
        getMenuInflater().inflate(R.menu.menu_workflow_todo_pager, menu);
        mMenuItemFilter = menu.findItem(R.id.menu_filter);
        mMenuItemSearch = menu.findItem(R.id.menu_search);
        if (mCurrentOutViewPagerIndex == 0) {
            switch (mToDoFragmentIndex) {
                case 0:
                    mMenuItemFilter.setIcon(!mWaitHndlerFilter.isDefault(3) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
                case 1:
                    mMenuItemFilter.setIcon(!mWaitLookFilter.isDefault(4) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
                case 2:
                    mMenuItemFilter.setIcon(!mMyCreateFilter.isDefault(5) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
            }
        } else if (mCurrentOutViewPagerIndex == 1) {
            switch (mFinishedFragmentIndex) {
                case 0:
                    mMenuItemFilter.setIcon(!mHandledWorkFliter.isDefault(0) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
                case 1:
                    mMenuItemFilter.setIcon(!mLookedWorkFliter.isDefault(1) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
                case 2:
                    mMenuItemFilter.setIcon(!mMyCreateCompletedWorkFliter.isDefault(2) ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
                    break;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                // Search opens the search bar; filter opens the drawer, whose open callback fills
                // fl_filter.
                changeToChangeMode(true);
                break;
            case R.id.menu_filter:
                openDrawer();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the search bar with the keyboard and hides both menu items while searching;
     * it does not change mKeyWords, so leaving search mode clears nothing by itself.
     */
    private void changeToChangeMode(boolean isSearchMode) {
        mIsSearchMode = isSearchMode;
        if (isSearchMode) {
            mLlSearch.setVisibility(View.VISIBLE);
            mEtSearch.requestFocus();
            //强制显示键盘
            KeyBoardUtils.showKeyboard(mEtSearch);
        } else {
            mLlSearch.setVisibility(View.GONE);
            //强制隐藏键盘
            KeyBoardUtils.hideKeyboard(mEtSearch);
        }
        if (mMenuItemFilter != null) {
            mMenuItemFilter.setVisible(!isSearchMode);
        }
        if (mMenuItemSearch != null) {
            mMenuItemSearch.setVisible(!isSearchMode);
        }
    }

    public void openDrawer() {
        // Opening the right drawer leads to onDrawerOpened, which puts the filter fragment for the
        // current tab into fl_filter.
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }

    public void onTodoPageChangeListener(final int position) {
        // Posted to the pager, so the tab index, search and menu rebuild run on the UI thread
        // after the current callback returns.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mToDoFragmentIndex = position;
                startSearch();
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Unlike the to-do callback, this updates the index and searches at once, not posted.
     */
    public void onFinishedPageChanged(int position) {
        mFinishedFragmentIndex = position;
        startSearch();
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onEventWorkFlowToDoFilterConfirm(EventWorkFlowToDoFilterConfirm event) {
        // Closing the drawer leads to onDrawerClosed, which stores and applies the filter and
        // then rebuilds the menu to refresh the filter icon.
        mDrawer.closeDrawer(Gravity.RIGHT);
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onEventConfirmWorkFlowFilter(EventConfirmWorkFlowFilter event) {
        // Same handling as the to-do confirm event, for the event type sent by the finished-page
        // filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
        invalidateOptionsMenu();
    }
}
