/*
 * Runs a search screen whose mode comes from the integer mType passed in at launch. Modes 0 and 1
 * put mixed result kinds into a SearchAllTypeAdapter, and every other mode puts one kind of result
 * into a SearchSingleTypeAdapter. Debounced typing, the keyboard search action and pull-to-refresh
 * all hand the keywords to the injected ISearchPresenter. The presenter calls back through the
 * ISearchView methods (renderAllData, renderSingleData, updateContactData, updateAppsData and
 * others), which fill the adapters and switch between the init, empty and data layouts. A
 * right-hand drawer lists companies: checking one sets the presenter's company id, and closing the
 * drawer asks the presenter to refresh. Item clicks and the category icons open other screens,
 * often another SearchActivity started in a different mode.
 */
package com.lorbedor.presentation.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.ui.search.adapter.SearchSingleTypeAdapter;
import com.lorbedor.presentation.ui.search.component.DaggerSearchComponent;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class SearchActivity extends BaseActivityV2 implements ISearchView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter; every search, filter and sync request goes through it.
     */
    @Inject
    ISearchPresenter mPresenter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_address_book)
    ImageView mIvAddressBook;
    @BindView(R.id.iv_post)
    ImageView mIvPost;
    @BindView(R.id.iv_task)
    ImageView mIvTask;
    @BindView(R.id.iv_knowledge)
    ImageView mIvKnowledge;
    @BindView(R.id.ll_init)
    LinearLayout mLlInit;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.rl_task_star)
    RelativeLayout mRlTaskStar;
    @BindView(R.id.rl_task_colleague)
    RelativeLayout mRlTaskColleague;
    @BindView(R.id.ll_init_task)
    LinearLayout mLlInitTask;
    @BindView(R.id.ll_init_pic_and_file)
    LinearLayout mLlInitPicFile;
    @BindView(R.id.iv_file)
    ImageView mIvFile;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_chat_histroy)
    ImageView mIvChatHistroy;
    @BindView(R.id.iv_app)
    ImageView mIvApp;

    @BindView(R.id.iv_task_star)
    ImageView mIvTaskStar;
    @BindView(R.id.iv_task_colleague)
    ImageView mIvTaskColleague;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    /**
     * Kept as a field so the scroll listener can ask for the last visible position when deciding
     * to load more.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * setView creates only one of these two adapters, depending on mType, and the other stays
     * null; this is why searchNewDataError and syncSuccess check for null before using them.
     */
    private SearchSingleTypeAdapter mSingleTypeAdapter;
    private SearchAllTypeAdapter mAllTypeAdapter;

    /**
     * Backs the company list in the drawer; its CompanyVM items carry the selected flag that
     * onChecked and setFilterImageColor read.
     */
    private CompanyFilterListAdapter mCompanyFilterListAdapter;

    @Arg
    @Required(false)
    String mSelectedCompanyId;
    /**
     * Selects the screen mode; the values used are 0 to 7 and -2. initSearchView picks the hint
     * per mode, for example 4 gets search_task. Mode -2 is reached only through onLoadMore(1).
     */
    @Arg
    @Required
    int mType = 0;
    /**
     * Written into the search box by initData, then overwritten by every debounced text change and
     * keyboard search, so pull-to-refresh and syncSuccess reuse the most recent keywords.
     */
    @Arg
    @Required(false)
    String mKeywords;
    /**
     * When true, the keyboard search action syncs the address book instead of searching; the
     * search then follows in syncSuccess. gotoContactPage is what sets it.
     */
    @Arg
    @Required(false)
    boolean mSyncFirst;
    /**
     * 是否显示任务的初始化页面
     */
    @Arg
    @Required(false)
    boolean mShowTaskInitView;
    /**
     * 是否获取不同角色下的工作任务
     */
    @Arg
    @Required(false)
    boolean mUserRelateTaskApi;

    /**
     * Contacts and apps arrive through their own callbacks. They are kept here so that
     * updateContactData, updateAppsData and renderAllData can merge them into one GlobalSearch.
     * The lists are cleared and refilled rather than replaced, so a GlobalSearch given out earlier
     * still points at the current lists.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private List<HomeApp> mAppsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected void initInjector() {
        // Dagger runs first so mPresenter exists before anything else uses it. Bundler.inject then
        // fills the @Arg fields. Registering with the event bus lets
        // onEventTaskSelectWorkingWithMe receive events, and onDestroy undoes that registration.
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register call in initInjector, so the bus stops
        // delivering events to a destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mEtSearch.requestFocus();
        // Showing the keyboard is posted to the view's message queue rather than done at once, so
        // it runs after the focus request and once the box is attached.
        mEtSearch.post(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtSearch);
            }
        });
        // The flag is handed to the presenter before any search can start; the task icon in
        // initClick is the launcher that sets it to true.
        mPresenter.setUserRelateTaskApi(mUserRelateTaskApi);
        // The filter icon shows for every mode except 0, and mode 6 hides it again; for example,
        // mode 3 shows it while modes 0 and 6 do not.
        mIvFilter.setVisibility(mType != 0 ? View.VISIBLE : View.GONE);
        if (mType == 6) {
            mIvFilter.setVisibility(View.GONE);
        }
        // Pull-to-refresh starts disabled; showDataView enables it once results are displayed, and
        // showEmptyView disables it again.
        mRefreshLayout.setEnabled(false);
        initFilterView();
        // At this point the filter is enabled only if the presenter already reports request data;
        // otherwise refreshFilterButton keeps the drawer locked closed.
        refreshFilterButton();
        initSearchView();
        // Only mode 0 shows the general init panel, and only mode 4 with mShowTaskInitView shows
        // the task init panel; the picture/file init panel is always hidden. hideInitView removes
        // both panels once the first results arrive.
        mLlInit.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mLlInitPicFile.setVisibility(View.GONE);
        mLlInitTask.setVisibility(mType == 4 && mShowTaskInitView ? View.VISIBLE : View.GONE);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Modes 0 and 1 get the all-type adapter and its listener; every other mode, including -2,
        // gets a single-type adapter built for that mode.
        if (mType == 0 || mType == 1) {
            mAllTypeAdapter = new SearchAllTypeAdapter();
            mRecyclerView.setAdapter(mAllTypeAdapter);
            mAllTypeAdapter.setActionListener(new SearchAllTypeAdapter.ActionListener() {
                @Override
                public void onAppClick(HomeApp homeApp) {
                    goToAppDetail(homeApp);
                }

                @Override
                public void onUserClick(Contact contact) {
                    gotoContact(contact);
                }

                @Override
                public void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
                    gotoGroup(groupsEntity);
                }

                @Override
                public void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
                    gotoPost(postsEntity);
                }

                @Override
                public void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
                    gotoTask(tasksEntity);
                }

                @Override
                public void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity) {
                    gotoKC(kcnodesEntity);
                }

                @Override
                public void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity) {
                    goToChat(chatMsgEntity);
                }

                @Override
                public void onLoadMore(int type) {
                    // Opens a new search for one result kind, carrying over the current company id
                    // and keywords. Kind 1 is remapped to mode -2, so onLoadMore(1) opens the
                    // single-adapter contact list, which handles clicks like mode 1. onLoadMore(3)
                    // opens mode 3 unchanged.
                    Bundler.searchActivity(type == 1 ? -2 : type)
                            .mSelectedCompanyId(mPresenter.getCompanyId())
                            .mKeywords(mPresenter.getKeywords())
                            .start(SearchActivity.this);
                }

                @Override
                public void onReSearch() {
                    // Sets net status 1 and redraws before asking the presenter to search again;
                    // the refresh spinner is stopped so that only the adapter's own state is
                    // visible.
                    mAllTypeAdapter.setNetDataStatus(1);
                    mAllTypeAdapter.notifyDataSetChanged();
                    mPresenter.searchNetData();
                    mRefreshLayout.postRefreshing(false);
                }

                @Override
                public void onSyncAddressBook() {
                    // In modes 0 and 1 this opens a contact-mode search with mSyncFirst set,
                    // instead of syncing on this screen.
                    if (mType == 0 || mType == 1) {
                        gotoContactPage();
                    } else {
                        mPresenter.syncAddressBook();
                    }
                }
            });
        } else {
            mSingleTypeAdapter = new SearchSingleTypeAdapter(mType);
            mRecyclerView.setAdapter(mSingleTypeAdapter);
            mSingleTypeAdapter.setActionListener(new ActionListener() {
                @Override
                @SuppressLint("SwitchIntDef")
                public void onItemClick(int position) {
                    // Each mode casts the clicked item to its own entity class, so the adapter's
                    // items must match mType; modes -2 and 1 share the contact branch.
                    switch (mType) {
                        case -2:
                        case 1: {
                            // view type 1 is the "sync address book" entry
                            if (mSingleTypeAdapter.getItemViewType(position) == 1) {
                                // After a successful sync, syncSuccess hides this entry and runs
                                // the search again.
                                mPresenter.syncAddressBook();
                            } else {
                                Contact contact = (Contact) mSingleTypeAdapter.getItem(position);
                                gotoContact(contact);
                            }
                        }
                        break;
                        case 2: {
                            GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity = (GlobalSearch.GroupsWrapperEntity.GroupsEntity) mSingleTypeAdapter.getItem(position);
                            gotoGroup(groupsEntity);
                        }
                        break;
                        case 3: {
                            GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity = (GlobalSearch.PostsWrapperEntity.PostsEntity) mSingleTypeAdapter.getItem(position);
                            gotoPost(postsEntity);
                        }
                        break;
                        case 4: {
                            GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = (GlobalSearch.TasksWrapperEntity.TasksEntity) mSingleTypeAdapter.getItem(position);
                            gotoTask(tasksEntity);
                        }
                        break;
                        case 5: {
                            GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity = (GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) mSingleTypeAdapter.getItem(position);
                            gotoKC(kcnodesEntity);
                        }
                        break;
                        case 6: {
                            GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity = (GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) mSingleTypeAdapter.getItem(position);
                            goToChat(chatMsgEntity);
                        }
                        break;
                        case 7: {
                            HomeApp homeApp = (HomeApp) mSingleTypeAdapter.getItem(position);
                            goToAppDetail(homeApp);
                        }
                        break;
                    }
                }
            });
        }

        initClick();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, final int actionId, KeyEvent event) {
                // Only the search action with at least one character triggers work. Returning
                // false leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEtSearch.getText().toString();
                    if (s.length() >= 1) {
                        mKeywords = s.toString();
                        // With mSyncFirst the address book is synced first, and syncSuccess then
                        // searches with the mKeywords just stored.
                        if (mSyncFirst) {
                            mPresenter.syncAddressBook();
                        } else {
                            mPresenter.search(mKeywords);
                        }
                    }
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box has text; clicking it empties the
                // box, which brings this back to hidden.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        mDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer hides the keyboard so it does not cover the company list.
                KeyBoardUtils.hideKeyboard(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Every time the drawer closes, the presenter refreshes with the current filter;
                // onChecked closes the drawer itself after a company is checked or unchecked.
                mPresenter.refreshDataByFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Pull-to-refresh repeats the search for the stored mKeywords, which is the last
                // text that passed the debounce or the keyboard action.
                mPresenter.search(mKeywords);
            }
        });
        RxRecyclerView.scrollStateChanges(mRecyclerView).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Load-more applies only to single-type modes, where mSingleTypeAdapter exists. It
                // fires on any scroll state change while the last item is visible. The keyboard is
                // hidden on every scroll state change, in all modes.
                if (mType != 0 && mType != 1) {
                    if (mLayoutManager.findLastVisibleItemPosition() == mSingleTypeAdapter.getItemCount() - 1) {
                        mPresenter.getMoreData();
                    }
                }
                KeyBoardUtils.hideKeyboard(mRecyclerView);
            }
        });
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false means the touch is not consumed, so the refresh layout still
                // handles the gesture after the keyboard is hidden.
                KeyBoardUtils.hideKeyboard(v);
                return false;
            }
        });
    }

    /**
     * 进入应用详情页
     */
    private void goToAppDetail(HomeApp homeApp) {
        Bundler.appDetailActivity(homeApp).start(SearchActivity.this);
    }

    private void goToChat(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity) {
        // Works out the conversation partner. If the sender is another user, the sender becomes
        // the partner; a missing recipient is then filled in as the current user. A recipient who
        // is not the current user replaces that choice. For example, sender A and no recipient
        // give to = A and a recipient of the current user. A sender who is the current user and a
        // recipient B give to = B.
        SessionUser to = null;
        SessionUser from = chatMsgEntity.from;
        SessionUser niTo = chatMsgEntity.to;
        // This branch runs only when the sender is another user. If from is the current user and
        // chatMsgEntity.to is null, niTo stays null and the next check is skipped.
        if (!from.id.equals(mPresenter.getCurUser().contactId)) {
            to = from;
            if (niTo == null) {
                niTo = new SessionUser();
                niTo.avatar = mPresenter.getCurUser().avatar;
                niTo.name = mPresenter.getCurUser().fullName;
                niTo.id = mPresenter.getCurUser().contactId;
            }
        }
        if (niTo != null && !niTo.id.equals(mPresenter.getCurUser().contactId)) {
            to = niTo;
        }

        Session session = new Session();
        SessionMsgEntity sessionMsgEntity = new SessionMsgEntity();
        session.type = chatMsgEntity.messageType;
        // For message type 1 the session and message are keyed by the partner found above; for
        // type 2 they are keyed by the sender. Any other type leaves the session with only its
        // type set and the message entity empty.
        if (chatMsgEntity.messageType == 1) {
            session.avatar = to.avatar;
            session.id = to.id;
            session.name = to.name;
            SessionInnerMsgEntity msgEntity = new SessionInnerMsgEntity();
            msgEntity.from = from;
            msgEntity.to = niTo;
            msgEntity.time = chatMsgEntity.time;
            MsgEntity entity = new MsgEntity();
            entity.con = chatMsgEntity.message;
            entity.id = chatMsgEntity.id;
            sessionMsgEntity.id = chatMsgEntity.id;
            sessionMsgEntity.autoId = chatMsgEntity.id;
            sessionMsgEntity.msg = entity;
            sessionMsgEntity.sessionId = to.id;
            sessionMsgEntity.time = chatMsgEntity.time;
        } else if (chatMsgEntity.messageType == 2) {
            session.id = from.id;
            session.name = from.name;
            session.avatar = from.avatar;
            SessionInnerMsgEntity msgEntity = new SessionInnerMsgEntity();
            msgEntity.from = from;
            msgEntity.to = niTo;
            msgEntity.time = chatMsgEntity.time;
            MsgEntity entity = new MsgEntity();
            entity.con = chatMsgEntity.message;
            entity.id = chatMsgEntity.id;
            sessionMsgEntity.id = chatMsgEntity.id;
            sessionMsgEntity.autoId = chatMsgEntity.id;
            sessionMsgEntity.msg = entity;
            sessionMsgEntity.sessionId = from.id;
            sessionMsgEntity.time = chatMsgEntity.time;
        }
        // The history screen receives the session plus the single message built above.
        Bundler.chatHistoryTimelineActivity(session, sessionMsgEntity).start(SearchActivity.this);
    }

    private void initClick() {
        // The category icons each start a new search in a fixed mode with the current company id:
        // contacts 1, posts 3, tasks 4, knowledge 5, chat history 6 and apps 7. The file and
        // picture icons also open mode 5.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDl.openDrawer(Gravity.RIGHT);
            }
        });
        RxViewUtil.clicks(mIvAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(1)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(3)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the task search is started with mUserRelateTaskApi set to true, which the
                // new screen then passes to its presenter in setView.
                Bundler.searchActivity(4)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .mUserRelateTaskApi(true)
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvChatHistroy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(6)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mRlTaskStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.starTaskListActivity().start(SearchActivity.this);
                // This is the only icon that also closes the search screen after starting the next
                // one.
                finishView();
            }
        });
        RxViewUtil.clicks(mRlTaskColleague).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passing this class lets the reply be matched: the member screen's
                // EventTaskSelectWorkingWithMe is acted on only when its
                // check(SearchActivity.class) passes.
                Bundler.selectWorkingMemberActivity(SearchActivity.class).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(7)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);

            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Emptying the box hides the clear icon through afterTextChanged and also starts a
                // debounced search with the empty text.
                mEtSearch.setText("");
            }
        });
        // Each text change restarts a 1000 ms wait, and only the last text after a quiet second is
        // searched. debounce delivers on a background scheduler, so observeOn brings the call back
        // to the main thread before mKeywords and the presenter are used.
        RxTextView.textChangeEvents(mEtSearch).compose(bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        // The length check passes for any text, including empty, so the stored
                        // keywords always follow the box.
                        if (event.text().length() >= 0) {
                            mKeywords = event.text().toString();
                            mPresenter.search(mKeywords);
                        }
                    }
                });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    /**
     * 进入通讯录页
     */
    @Override
    public void gotoContactPage() {
        // Opens a contact-mode search with the current company id and keywords; mSyncFirst makes
        // that screen sync the address book on its first keyboard search.
        Bundler.searchActivity(1)
                .mSelectedCompanyId(mPresenter.getCompanyId())
                .mKeywords(mPresenter.getKeywords())
                .mSyncFirst(true)
                .start(this);
    }

    private void initFilterView() {
        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        mRvFilter.setAdapter(mCompanyFilterListAdapter);
        mRvFilter.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        // The company filter allows a single choice. Checking position 1 out of three selects item
        // 1, deselects items 0 and 2, and sends item 1's company id to the presenter. Unchecking
        // an item deselects it and passes an empty company id. Closing the drawer then triggers
        // onDrawerClosed, which refreshes the results with the new filter.
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean checked) {
                if (checked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            mPresenter.setCompanyId(companyVM.getData().companyId);
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    CompanyVM companyVM = mCompanyFilterListAdapter.getItem(position);
                    companyVM.setSelected(false);
                    mPresenter.setCompanyId("");
                }
                mCompanyFilterListAdapter.notifyDataSetChanged();
                mDl.closeDrawer(Gravity.RIGHT);
                setFilterImageColor();
            }
        });
    }

    private void setFilterImageColor() {
        // Counts the selected companies: one or more tints the filter icon blue_lorbedor, and none
        // tints it text_gray_3.
        int selectSize = 0;
        for (CompanyVM companyVM : mCompanyFilterListAdapter.getData()) {
            if (companyVM.isSelected()) {
                selectSize++;
            }
        }
        ImageUtil.changeImageColor(mIvFilter, (selectSize > 0) ? getResources().getColor(R.color.blue_lorbedor) : getResources().getColor(R.color.text_gray_3));
    }

    private void initSearchView() {
        // Every mode without its own case, including 0 and -2, gets the global_search hint. Any
        // exception is caught and passed to L.e, so the rest of setView still runs.
        try {
            switch (mType) {
                case 1:
                    mEtSearch.setHint(R.string.search_address_book);
                    break;
                case 3:
                    mEtSearch.setHint(R.string.search_post);
                    break;
                case 4:
                    mEtSearch.setHint(R.string.search_task);
                    break;
                case 5:
                    mEtSearch.setHint(R.string.search_knowledge);
                    break;
                case 6:
                    mEtSearch.setHint(R.string.search_chat_histroy);
                    break;
                case 2:
                    mEtSearch.setHint(R.string.search_group);
                    break;
                case 7:
                    mEtSearch.setHint(R.string.search_apps);
                    break;
                default:
                    mEtSearch.setHint(R.string.global_search);
                    break;
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void setStatusBar() {
        // Colours the status bar white through the drawer layout, so it matches the screen when
        // the drawer is open or closed.
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The company id and mode reach the presenter before initFilter asks for the filter list,
        // which arrives back through renderFilter.
        mPresenter.setCompanyId(mSelectedCompanyId);
        mPresenter.setType(mType);
        mPresenter.initFilter();
        // Writing the launch keywords into the box raises the same text-change events as typing,
        // so the debounced search picks them up.
        mEtSearch.setText(mKeywords);
    }

    @Override
    public final void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    private void showDataView() {
        // Showing results also enables pull-to-refresh; an empty result turns it off again in
        // showEmptyView.
        mLlData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
    }

    private void hideDataView() {
        mLlData.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(false);
    }

    private void hideEmptyView() {
        mLlNoData.setVisibility(View.GONE);
    }

    /**
     * Replaces the drawer's company list; onChecked and setFilterImageColor then work on these
     * CompanyVM items.
     */
    @Override
    public void renderFilter(List<CompanyVM> companyList) {
        mCompanyFilterListAdapter.setData(companyList);
    }

    @Override
    public void updateContactData(List<Contact> contactList) {
        // The held contact list is refilled in place. With no contacts, any mode except 0 shows
        // the empty layout. Mode 0 always shows data, since apps or network results may still fill
        // it. Only modes -2 and 0 push data into an adapter; other modes, such as 1, change only
        // visibility here.
        mContactList.clear();
        mContactList.addAll(contactList);
        if (mContactList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();
            GlobalSearch search = new GlobalSearch();
            search.mContacts = mContactList;
            search.mApps = mAppsList;
            if (mType == -2) {
                mSingleTypeAdapter.setData(mContactList);
            } else if (mType == 0) {
                mAllTypeAdapter.setData(search);
                // The all-type adapter gets contacts together with the held apps, so an app result
                // that arrived earlier is not lost.
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void updateAppsData(List<HomeApp> apps) {
        mRefreshLayout.postRefreshing(false);
        // A null app list is treated as empty, so a missing result shows the empty layout instead
        // of failing on clear and addAll.
        apps = (apps == null) ? new ArrayList<HomeApp>() : apps;
        mAppsList.clear();
        mAppsList.addAll(apps);
        if (mAppsList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();
            GlobalSearch search = new GlobalSearch();
            search.mApps = mAppsList;
            search.mContacts = mContactList;
            // Mode 7 lists apps alone; any other mode hands the merged contacts and apps to the
            // all-type adapter.
            if (mType == 7) {
                mSingleTypeAdapter.setData(mAppsList);
            } else {
                mAllTypeAdapter.setData(search);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void searchNewDataError() {
        // Only the all-type adapter shows a network error. It receives status 2 and the keywords
        // for its retry entry, which leads back to onReSearch.
        if (mAllTypeAdapter != null) {
            mAllTypeAdapter.setNetDataStatus(2);
            mAllTypeAdapter.setSearchKeyword(mKeywords);
            mAllTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideKeyboard() {
        mEtSearch.clearFocus();
    }

    @Override
    public void syncSuccess() {
        // After a sync, the adapter's sync entry is hidden and the search is repeated with the
        // stored keywords.
        if (mSingleTypeAdapter != null) {
            mSingleTypeAdapter.setShowSyncAddressBook(false);
        }
        mPresenter.search(mKeywords);
    }

    @Override
    public void gotoContact(Contact contact) {
        Bundler.contactDetailActivity(contact.contactId).start(this);
    }

    @Override
    public void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
        Bundler.groupDetailActivity(groupsEntity.groupId).start(this);
    }

    @Override
    public void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
        Bundler.postDetailActivity(postsEntity.postId).start(this);
    }

    @Override
    public void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
        Bundler.newTaskDetailCheckListActivity(tasksEntity.taskId).start(this);
    }

    @Override
    public void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity) {
        // Knowledge nodes of type 1 open a node list rooted at that node, with editing allowed per
        // can_edit. Type 2 previews the node as an image or a file. Any other type does nothing.
        Node node = Node.fromSearch(kcnodesEntity);
        switch (kcnodesEntity.type) {
            case 1:
                Bundler.nodeListActivity(0)
                        .rootNode(node)
                        .editable(node.can_edit)
                        .start(this);
                break;
            case 2:
                if (node.isPicture()) {
                    PreviewUtil.previewImageForKC(this, node);
                } else {
                    PreviewUtil.previewFileForKC(this, node);
                }
                break;
        }
    }

    @Override
    public void renderAllData(GlobalSearch globalSearch) {
        // The held contacts and apps are copied into the network result, so isEmpty only reports
        // empty when those lists are empty too. Non-empty results are shown with net status 0.
        hideInitView();
        if (mContactList != null) {
            globalSearch.mContacts = mContactList;
        }
        if (mAppsList != null) {
            globalSearch.mApps = mAppsList;
        }
        if (globalSearch.isEmpty()) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mAllTypeAdapter.setData(globalSearch);
            mAllTypeAdapter.setNetDataStatus(0);
        }
    }

    @Override
    public void renderSingleData(List data) {
        hideInitView();
        // The whole single-type list is replaced; getMoreData results are appended instead,
        // through addSingleData.
        if (data.size() == 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mSingleTypeAdapter.setData(data);
        }
    }

    private void hideInitView() {
        // Both init panels are removed as soon as any result is rendered, and nothing in this
        // class shows them again.
        mLlInit.setVisibility(View.GONE);
        mLlInitTask.setVisibility(View.GONE);
    }

    @Override
    public void addSingleData(List data) {
        // Appends the next page requested by the scroll listener through getMoreData, without
        // changing the view states.
        mSingleTypeAdapter.addData(data);
    }

    @Override
    @Subscribe
    public void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event) {
        // The same event may be aimed at another screen; only one whose check names SearchActivity
        // opens the colleague task list, with the chosen company, contact and subordinate flag.
        if (event.check(SearchActivity.class)) {
            Bundler.colleagueTaskListActivity(event.mCompany, event.mContact)
                    .isSubordinate(event.isSubordinate).start(this);
        }
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        mRefreshLayout.postRefreshing(refresh);
    }

    @Override
    public void refreshFilterButton() {
        boolean enabled = false;
        // The filter is enabled only when a presenter exists and reports request data. Otherwise
        // the drawer is locked closed, so it cannot be swiped open either.
        if (mPresenter != null && mPresenter.hasRequestData()) {
            enabled = true;
        }
        mIvFilter.setEnabled(enabled);
        mDl.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SearchActivity$$ViewBinder after the base class's
        // onCreate has returned; every bound view id must exist in the layout.
        ButterKnife.bind(this);
    }
}
