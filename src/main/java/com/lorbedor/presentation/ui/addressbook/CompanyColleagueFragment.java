/*
 * Shows a company's colleagues in a tabbed ViewPager whose pages are plain views inflated in code
 * and kept in mViewList, which the pager adapter reads directly. mSelectMode decides which pages
 * exist: all colleagues and departments always, plus groups, roles and subordinates in some modes.
 * initInjector runs the injections, setView builds the pages and wires each pull-to-refresh to a
 * presenter call, and initData starts the all-colleague and subordinate loads. Other pages load
 * the first time they are selected, guarded by the is*Init flags. The update* view callbacks
 * refill the shared lists in place, notify adapters, stop spinners and toggle empty views, and the
 * subordinate page is appended only once a non-empty subordinate list arrives.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CompanyColleagueFragment extends BaseAddressBookFragment implements ICompanyColleagueView {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter; every load in this class goes through it.
     */
    @Inject
    ICompanyColleaguePresenter mColleaguePresenter;
    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Passed to every presenter load call and to the department screens opened from the department
     * page.
     */
    @Arg
    String mCompanyId;
    /**
     * Optional argument, forwarded unchanged to the group-member and department-contact selection
     * fragments.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;
    /**
     * Decides which pages are built and how, which department loader runs, and whether item taps
     * select a contact or open its detail page; modes 4 and 6 add the role page.
     */
    @Arg
    int mSelectMode;

    private RecyclerView mRvAllColleague;
    private RecyclerView mRvSubordinate;

    /**
     * Shown instead of the department list when the result is empty or the load fails.
     */
    private LinearLayout emptyDeapartmentView;

    private RecyclerView mRvDepartment;
    /**
     * Set at the start of setView's page building; every set*View method inflates with it, so they
     * must run after that assignment.
     */
    LayoutInflater mInflater;
    private ContactAdapter mSubordinateAdapter;
    private ContactAdapter mAllColleagueAdapter;
    /**
     * Created only by setRoleView, which runs only in modes 4 and 6.
     */
    private ContactAdapter mRoleAdapter;
    private LinearLayout emptyColleagueView;
    private LinearLayout emptyRoleView;

    /**
     * The adapters are built over these same list objects, so the update callbacks clear and
     * refill them in place; assigning a new list would leave an adapter showing stale data.
     */
    private List<Contact> mAllColleagueList = new ArrayList<>();
    private List<Contact> mSubordinateList = new ArrayList<>();
    private List<SelectDepartment> mDepartmentList = new ArrayList<>();

    /**
     * Shares the mViewList object, so pages appended to mViewList appear after
     * notifyDataSetChanged.
     */
    private CompanyColleaguePagerAdapter mColleaguePagerAdapter;
    private String[] mTitles;
    private RecyclerView mRvGroup;
    private GroupAdapter mGroupAdapter;
    private List<Group> mGroupList = new ArrayList<>();
    /**
     * Page order here fixes the positions that onPageSelected switches on.
     */
    private List<View> mViewList = new ArrayList<>();
    private View mAllColleagueView;
    private View mDepartmentView;
    private View mSubordinateView;
    private View mGroupView;
    private View mRoleView;
    private RefreshLayout mRflAllColleague;
    private RefreshLayout mRflDepartment;
    private RefreshLayout mRflSubordinate;
    private RefreshLayout mRflGroup;
    private RefreshLayout mRflRole;
    private RecyclerViewFastScroller mFastScrollerAll;
    private RecyclerViewFastScroller mFastScrollerSubordinate;
    private RecyclerViewFastScroller mFastScrollerGroup;
    private RecyclerViewFastScroller mFastDepartment;
    /**
     * Each flag is set just before a page's first load, so selecting the page again does not
     * reload it; pull-to-refresh calls the presenter without checking the flags.
     */
    private boolean isDepartmentInit;
    private boolean isSubordinateInit;
    private boolean isAllColleagueInit;
    private boolean isGroupInit;
    private boolean isRoleInit;
    private DepartmentListAdapter mDepartmentAdapter;
    private OnContactItemClickListener mDepartmentContactClickListener;
    /**
     * Raw result of the name-only department load, kept before conversion into mDepartmentList.
     */
    private List<CompanyDepartment> mDepartmentNameList = new ArrayList<>();
    private List<Contact> mRoleList = new ArrayList<>();
    private RecyclerView mRvRole;
    /**
     * Three fixed role entries built in setView and put ahead of the loaded roles in mode 6.
     */
    private List<Contact> defaultRoleList = new ArrayList<>();
    private RecyclerViewFastScroller mFastScrollerRole;

    /**
     * The layout must hold sliding_tab and view_pager, which the ViewBinder binds as required
     * views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_colleague;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mColleaguePresenter;
    }

    @Override
    protected void setView() {
        // Clearing first keeps the defaults at three entries if setView runs again on the same
        // instance.
        if (defaultRoleList != null) {
            defaultRoleList.clear();
        }

        // Each default entry uses the same value for contactId and roleId, with display text from
        // string resources.
        Contact contactDefault1 = new Contact();
        contactDefault1.contactId = "2";
        contactDefault1.roleId = "2";
        contactDefault1.fullName = res().getString(R.string.direct_leader);
        contactDefault1.roleName = res().getString(R.string.apply_direct_leader);

        Contact contactDefault2 = new Contact();
        contactDefault2.contactId = "4";
        contactDefault2.roleId = "4";
        contactDefault2.fullName = res().getString(R.string.direct_leader);
        contactDefault2.roleName = res().getString(R.string.last_approval_direct_leader);

        Contact contactDefault3 = new Contact();
        contactDefault3.contactId = "5";
        contactDefault3.roleId = "5";
        contactDefault3.fullName = res().getString(R.string.apply_create_user);
        contactDefault3.roleName = res().getString(R.string.apply_create_user);

        defaultRoleList.add(contactDefault1);
        defaultRoleList.add(contactDefault2);
        defaultRoleList.add(contactDefault3);

        mInflater = LayoutInflater.from(mActivity);

        // The subordinate page is built in every mode but not put into mViewList here;
        // updateSubordinate appends it later.
        setAllColleagueView();
        setSubordinateView();
        setDepartmentView();
        // Modes 4 and 6 start with four pages: all colleagues, departments, groups and roles.
        if (mSelectMode == 4 || mSelectMode == 6) {
            setGroupView();
            setRoleView();
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            mViewList.add(mGroupView);
            mViewList.add(mRoleView);

            mTitles = getResources().getStringArray(R.array.company_colleague_hr_select_mode);//角色选择
        } else {
            // Other select modes start with three pages: all colleagues, departments and groups.
            if (isSelect(mSelectMode)) {
                setGroupView();

                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);
                mViewList.add(mGroupView);

                mTitles = getResources().getStringArray(R.array.company_colleague_select_mode);
            } else {
                // Non-select mode starts with two pages, and the tab strip is resized to the full
                // screen width by 40dp.
                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40));

                mSlidingTab.setLayoutParams(params);

                mTitles = getResources().getStringArray(R.array.company_colleague);
            }
        }

        // The adapter keeps this list object and this title array, and reads both on every count
        // and title request.
        mColleaguePagerAdapter = new CompanyColleaguePagerAdapter(mViewList, mTitles);

        mViewPager.setAdapter(mColleaguePagerAdapter);
        // Builds the tabs from the adapter's current page count and titles; updateSubordinate
        // calls it again after appending a page.
        mSlidingTab.setupWithViewPager(mViewPager);

        setViewPagerChangeListener();
    }

    /**
     * Maps the selected position to a first-time load, so the meaning of each position depends on
     * the pages present. Example: in mode 4 with subordinates loaded the pages are 0 all, 1
     * department, 2 group, 3 role, 4 subordinate; in non-select mode they are 0 all, 1 department,
     * 2 subordinate.
     */
    private void setViewPagerChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // initData has already set this flag, so returning to page 0 does not
                        // repeat the initial load.
                        if (!isAllColleagueInit) {
                            isAllColleagueInit = true;
                            mColleaguePresenter.refreshAllColleague(mCompanyId);
                        }
                        break;
                    case 1:
                        if (!isDepartmentInit) {
                            isDepartmentInit = true;
                            // Shows the spinner before loading; the matching update or failure
                            // callback turns it off.
                            mRflDepartment.postRefreshing(true);
                            // Select modes use the name-only loader, answered by
                            // updateDepartmentOnlyName; other modes use the full loader, answered
                            // by updateDepartment.
                            if (isSelect(mSelectMode)) {
                                mColleaguePresenter.refreshDepartmentName(mCompanyId);
                            } else {
                                mColleaguePresenter.refreshDepartment(mCompanyId);
                            }
                        }
                        break;
                    case 2:
                        // Position 2 is the group page in select modes and the appended
                        // subordinate page in non-select mode.
                        if (isSelect(mSelectMode)) {
                            if (!isGroupInit) {
                                isGroupInit = true;
                                mRflGroup.postRefreshing(true);
                                mColleaguePresenter.refreshGroup(mCompanyId);
                            }
                        } else {
                            if (!isSubordinateInit) {
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                            }
                        }
                        break;
                    // Position 3 is the role page in modes 4 and 6, and the appended subordinate
                    // page in the other select modes.
                    case 3:
                        if (mSelectMode == 4) {//选择角色和选择联系人tab
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else if (mSelectMode == 6) {//选择联系人tab
                            if (!isRoleInit) {
                                isRoleInit = true;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        } else if (isSelect(mSelectMode)) {
                            if (!isSubordinateInit) {
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                            }
                        }
                        break;
                    // A fifth page exists only when both the role page and the subordinate page
                    // are present.
                    case 4:
                        if (!isSubordinateInit) {
                            isSubordinateInit = true;
                            mRflSubordinate.postRefreshing(true);
                            mColleaguePresenter.refreshSubordinate(mCompanyId);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                return;
            }
        });
    }

    /**
     * Builds the group page; a tap opens the group-member selection fragment through the hosting
     * activity, and does nothing when the activity does not implement
     * IAddressBookFragmentListener.
     */
    @SuppressLint("InflateParams")
    private void setGroupView() {
        mGroupView = mInflater.inflate(R.layout.layout_recycler_view_group, null);
        mRvGroup = (RecyclerView) mGroupView.findViewById(R.id.recycler_view);
        mRflGroup = (RefreshLayout) mGroupView.findViewById(R.id.refresh_layout);
        mFastScrollerGroup = (RecyclerViewFastScroller) mGroupView.findViewById(R.id.fast_scroller);

        // The adapter is built over mGroupList, which updateGroup refills in place.
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (mActivity instanceof IAddressBookFragmentListener) {
                    ((IAddressBookFragmentListener) mActivity).gotoNextFragment(
                            Bundler.groupMemberSelectFragment(group.groupId, false, mSelectMode)
                                    .mMaxSelectableCount(mMaxSelectableCount)
                                    .create()
                    );
                }
            }
        });
        mRvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // Headers are pinned using each row's tv_initial view; the department, subordinate and
        // all-colleague lists use the same decoration.
        mRvGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvGroup.setAdapter(mGroupAdapter);

        // Each pull-to-refresh gesture reloads groups, and the subscription ends with the
        // fragment's destroy event.
        RxSwipeRefreshLayout.refreshes(mRflGroup)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshGroup(mCompanyId);
                    }
                });
        mFastScrollerGroup.setRecyclerView(mRvGroup);
        //目的是为了处理在滑动的时候，刷新控件还能触摸的问题
        mFastScrollerGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflGroup.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * The department page reuses the all-colleague layout, which is why its empty view has the
     * colleague_empty id.
     */
    @SuppressLint("InflateParams")
    private void setDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyDeapartmentView = (LinearLayout) mDepartmentView.findViewById(R.id.colleague_empty);
        mRvDepartment = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mFastDepartment = (RecyclerViewFastScroller) mDepartmentView.findViewById(R.id.fast_scroller);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartment.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        // The cast holds because mDepartmentList is created as an ArrayList in its field
        // initializer.
        mDepartmentAdapter = new DepartmentListAdapter((ArrayList<SelectDepartment>) mDepartmentList, true, false, true);
        mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDepartmentList, the list the adapter was built over, so
                // the row and the department always match. Select modes open the
                // department-contact fragment in the same host, and other modes start a separate
                // activity.
                if (isSelect(mSelectMode)) {
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId, mDepartmentList.get(position), mSelectMode)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create());
                } else {
                    Bundler.departmentContactListActivity(mDepartmentList.get(position), mCompanyId)
                            .start(getActivity());
                }
            }
        });

        mDepartmentContactClickListener = new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Opens a contact's detail page only outside select modes.
                if (!isSelect(mSelectMode)) {
                    gotoContactDetailPage(contact);
                }
            }
        };
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mFastDepartment.setRecyclerView(mRvDepartment);

        // Pull-to-refresh picks the same loader as the first selection in onPageSelected, based on
        // mSelectMode.
        RxSwipeRefreshLayout.refreshes(mRflDepartment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isSelect(mSelectMode)) {
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        } else {
                            mColleaguePresenter.refreshDepartment(mCompanyId);
                        }
                    }
                });

        // While the fast scroller is dragging, the refresh layout is disabled so the drag cannot
        // start a refresh.
        mFastDepartment.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflDepartment.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Builds the subordinate page, which has no empty view; it becomes visible as a tab only when
     * updateSubordinate appends it.
     */
    @SuppressLint("InflateParams")
    private void setSubordinateView() {
        mSubordinateView = mInflater.inflate(R.layout.layout_subordinate, null);
        mRvSubordinate = (RecyclerView) mSubordinateView.findViewById(R.id.recycler_view);
        mRflSubordinate = (RefreshLayout) mSubordinateView.findViewById(R.id.refresh_layout);
        mFastScrollerSubordinate = (RecyclerViewFastScroller) mSubordinateView.findViewById(R.id.fast_scroller);

        mSubordinateAdapter = new ContactAdapter(mActivity, mSubordinateList, true);
        mSubordinateAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (isSelect(mSelectMode)) {
                    // The adapter's toString is passed as a source tag, and updateContactList
                    // compares the same tags through the event's check. notifyItemChanged redraws
                    // only the tapped row.
                    selectContact(contact, mSubordinateAdapter.toString());
                    mSubordinateAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(contact);
                }
            }
        });
        mRvSubordinate.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSubordinate.setAdapter(mSubordinateAdapter);
        mRvSubordinate.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());

        RxSwipeRefreshLayout.refreshes(mRflSubordinate)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshSubordinate(mCompanyId);
                    }
                });

        mFastScrollerSubordinate.setRecyclerView(mRvSubordinate);
        mFastScrollerSubordinate.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflSubordinate.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Builds the first page; taps select in select modes and open the detail page otherwise, in
     * the same way as the subordinate page.
     */
    @SuppressLint("InflateParams")
    private void setAllColleagueView() {
        mAllColleagueView = mInflater.inflate(R.layout.layout_all_colleague, null);
        emptyColleagueView = (LinearLayout) mAllColleagueView.findViewById(R.id.colleague_empty);
        mFastScrollerAll = (RecyclerViewFastScroller) mAllColleagueView.findViewById(R.id.fast_scroller);
        mRvAllColleague = (RecyclerView) mAllColleagueView.findViewById(R.id.recycler_view);
        mRflAllColleague = (RefreshLayout) mAllColleagueView.findViewById(R.id.refresh_layout);

        mRvAllColleague.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mAllColleagueAdapter = new ContactAdapter(mActivity, mAllColleagueList, true);
        mAllColleagueAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact simpleContact) {
                if (isSelect(mSelectMode)) {
                    selectContact(simpleContact, mAllColleagueAdapter.toString());
                    mAllColleagueAdapter.notifyItemChanged(position);
                } else {
                    gotoContactDetailPage(simpleContact);
                }
            }
        });

        // Each refresh gesture reloads all colleagues for mCompanyId; the result arrives in
        // updateAllColleague.
        RxSwipeRefreshLayout.refreshes(mRflAllColleague)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshAllColleague(mCompanyId);
                    }
                });
        mRvAllColleague.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllColleague.setAdapter(mAllColleagueAdapter);
        mFastScrollerAll.setRecyclerView(mRvAllColleague);
        mFastScrollerAll.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflAllColleague.setEnabled(!isScrolling);
            }
        });
    }

    /**
     * Builds the role page, used only in modes 4 and 6; unlike the other lists, a tap here always
     * selects, with no detail-page branch.
     */
    @SuppressLint("InflateParams")
    private void setRoleView() {
        mRoleView = mInflater.inflate(R.layout.layout_all_role, null);
        emptyRoleView = (LinearLayout) mRoleView.findViewById(R.id.role_empty);
        mRvRole = (RecyclerView) mRoleView.findViewById(R.id.recycler_view);
        mRflRole = (RefreshLayout) mRoleView.findViewById(R.id.refresh_layout);
        mFastScrollerRole = (RecyclerViewFastScroller) mRoleView.findViewById(R.id.fast_scroller);

        RxSwipeRefreshLayout.refreshes(mRflRole)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Modes 4 and 6 make the same call; in any other mode a refresh gesture on
                        // this page loads nothing.
                        if (mSelectMode == 4) {//选择角色和选择联系人
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        } else if (mSelectMode == 6) {//选择联系人和选择角色
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        }
                    }
                });
        mRvRole.setLayoutManager(new LinearLayoutManager(mActivity));
        mRoleAdapter = new ContactAdapter(mActivity, mRoleList, true);

        mFastScrollerRole.setRecyclerView(mRvRole);
        // Selection uses the role adapter's toString as its source tag, in the same way as the
        // contact pages.
        mRoleAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact role) {
                selectContact(role, mRoleAdapter.toString());
                mRoleAdapter.notifyItemChanged(position);
            }
        });

        mRvRole.setAdapter(mRoleAdapter);

    }

    /**
     * Page 0 is marked as loaded so a later selection of it does not repeat the load. Subordinates
     * load now because their result decides whether the subordinate page is added at all.
     */
    @Override
    protected void initData() {
        isAllColleagueInit = true;
        mColleaguePresenter.initAllColleague(mCompanyId);
        mColleaguePresenter.refreshSubordinate(mCompanyId);
    }

    @Override
    public void updateAllColleague(List<Contact> colleagueList) {
        mAllColleagueList.clear();
        mAllColleagueList.addAll(colleagueList);
        if (isSelect(mSelectMode)) {
            checkContactList(mAllColleagueList);
        }
        mAllColleagueAdapter.notifyDataSetChanged();
        mRflAllColleague.postRefreshing(false);
        // Emptiness is judged on the refilled list: an empty result hides the recycler and shows
        // the empty view.
        ifShowColleagueEmpty(mAllColleagueList);
    }

    @Override
    public void updateAllColleagueFailed() {
        mRflAllColleague.postRefreshing(false);
    }


    @Override
    public void updateDepartment(List<CompanyDepartment> departments) {

        List<SelectDepartment> data = new ArrayList<>();
        for (CompanyDepartment department : departments) {
            SelectDepartment selectDepartment = new SelectDepartment(department.department_name, department.department_id);
            data.add(selectDepartment);
        }
        mDepartmentList.clear();
        mDepartmentList.addAll(data);
        Collections.sort(mDepartmentList);
        mDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);
        // The empty check uses the incoming list; because it has the same length as
        // mDepartmentList, both give the same answer.
        ifShowDepartEmpty(departments);
    }

    /**
     * A failed load shows the empty view in place of the list, unlike the colleague and
     * subordinate failures, which only stop the spinner.
     */
    @Override
    public void updateDepartmentFailed() {
        mRflDepartment.postRefreshing(false);
        emptyDeapartmentView.setVisibility(View.VISIBLE);
        mRvDepartment.setVisibility(View.GONE);
    }

    /**
     * Appends the subordinate page only when the result is non-empty and mViewList still holds
     * exactly the mode's starting pages (3 or 4 in select modes, 2 otherwise); the contains check
     * prevents duplicates. Example: non-select mode with 2 pages and 5 subordinates gives 3 pages
     * and rebuilt tabs. An empty result never adds the page, and once added, the page is never
     * removed.
     */
    @Override
    public void updateSubordinate(List<Contact> subordinateList) {
        if (isSelect(mSelectMode)) {
            if (subordinateList.size() != 0) {
                if (mViewList.size() == 3 || mViewList.size() == 4) {//选角色的时候有四个View
                    if (!mViewList.contains(mSubordinateView)) {
                        mViewList.add(mSubordinateView);
                    }
                    mColleaguePagerAdapter.notifyDataSetChanged();
                    mSlidingTab.setupWithViewPager(mViewPager);
                }
            }
        } else {
            if (subordinateList.size() != 0) {
                if (mViewList.size() == 2) {//不为空的时候显示
                    if (!mViewList.contains(mSubordinateView)) {
                        mViewList.add(mSubordinateView);
                    }
                    mColleaguePagerAdapter.notifyDataSetChanged();
                    mSlidingTab.setupWithViewPager(mViewPager);
                }
            }
        }

        // The list is refilled whether or not the page was added, so the adapter holds data before
        // the tab is first shown.
        mSubordinateList.clear();
        mSubordinateList.addAll(subordinateList);
        if (isSelect(mSelectMode)) {//在已选显示中，执行一下checkContactList
            checkContactList(mSubordinateList);
        }
        mSubordinateAdapter.notifyDataSetChanged();
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateSubordinateFailed() {
        mRflSubordinate.postRefreshing(false);
    }

    /**
     * Refills the shared group list and stops the spinner; there is no empty-view handling for
     * groups.
     */
    @Override
    public void updateGroup(List<Group> groupList) {
        mGroupList.clear();
        mGroupList.addAll(groupList);
        mGroupAdapter.notifyDataSetChanged();
        mRflGroup.postRefreshing(false);
    }

    @Override
    public void updateGroupFailed() {

    }

    @Override
    public void updateDepartmentOnlyName(List<CompanyDepartment> departmentNameList) {
        // The name-only result is kept as received in mDepartmentNameList, and the sorted copy for
        // display is built below.
        mDepartmentNameList.clear();
        mDepartmentNameList.addAll(departmentNameList);

        // Both department loaders write to mDepartmentList, so the adapter shows whichever result
        // came last. This path also updates the empty view's visibility.
        mDepartmentList.clear();
        for (CompanyDepartment companyDepartment : mDepartmentNameList) {
            mDepartmentList.add(new SelectDepartment(companyDepartment.department_name, companyDepartment.department_id));
        }

        Collections.sort(mDepartmentList);
        mDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);
        ifShowDepartEmpty(mDepartmentNameList);
    }

    /**
     * 跳转联系人详情
     *
     * @param contact
     */
    @Override
    public void gotoContactDetailPage(Contact contact) {
        // Starts the detail activity with only the contact's id.
        Bundler.contactDetailActivity(contact.contactId).start(mActivity);
    }

    /**
     * Delivered by the event bus after the registration in initInjector. The all-colleague and
     * subordinate lists are re-checked and redrawn when the event's check returns false for their
     * adapter's tag; the role list is not touched here.
     */
    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent selectContactEvent) {
        if (!selectContactEvent.check(mAllColleagueAdapter.toString())) {
            checkContactList(mAllColleagueList);
            mAllColleagueAdapter.notifyDataSetChanged();
        }
        if (!selectContactEvent.check(mSubordinateAdapter.toString())) {
            checkContactList(mSubordinateList);
            mSubordinateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAllRoles(List<Contact> roles) {
        mRoleList.clear();
        if (mSelectMode == 6) {//这种模式下要加上默认的角色
            mRoleList.addAll(defaultRoleList);
        }
        mRoleList.addAll(roles);
        if (isSelect(mSelectMode)) {
            checkContactList(mRoleList);
        }
        mRoleAdapter.notifyDataSetChanged();
        mRflRole.postRefreshing(false);
        // The empty check looks at the whole list, so in mode 6 the three defaults keep the list
        // visible.
        ifShowRoleEmpty(mRoleList);
    }

    /**
     * Removes the bus registration made in initInjector, so no events reach this fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * A null or empty list shows the empty view and hides the recycler; otherwise the reverse. The
     * department and role helpers below use the same rule.
     */
    public void ifShowColleagueEmpty(List<Contact> list) {
        if (list == null || list.size() == 0) {
            emptyColleagueView.setVisibility(View.VISIBLE);
            mRvAllColleague.setVisibility(View.GONE);
        } else {
            emptyColleagueView.setVisibility(View.GONE);
            mRvAllColleague.setVisibility(View.VISIBLE);
        }
    }

    public void ifShowDepartEmpty(List<CompanyDepartment> list) {
        if (list == null || list.size() == 0) {
            emptyDeapartmentView.setVisibility(View.VISIBLE);
            mRvDepartment.setVisibility(View.GONE);
        } else {
            emptyDeapartmentView.setVisibility(View.GONE);
            mRvDepartment.setVisibility(View.VISIBLE);
        }
    }

    public void ifShowRoleEmpty(List<Contact> list) {
        if (list == null || list.size() == 0) {
            emptyRoleView.setVisibility(View.VISIBLE);
            mRvRole.setVisibility(View.GONE);
        } else {
            emptyRoleView.setVisibility(View.GONE);
            mRvRole.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages are fixed views taken from the shared list: instantiateItem adds the view itself and
     * returns it as the page key, and isViewFromObject matches keys to pages by identity.
     */
    static class CompanyColleaguePagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        private String[] mTitles;

        public CompanyColleaguePagerAdapter(List<View> viewList, String[] titles) {
            mViewList = viewList;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, and destroyItem removes each page view from the
            // container before it can be added again.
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

        /**
         * Returning the default keeps existing pages in place after notifyDataSetChanged, so
         * appending a page at the end only raises the count.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Indexes mTitles by position, so the title array must have an entry for every page in
         * mViewList, including the appended subordinate page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
