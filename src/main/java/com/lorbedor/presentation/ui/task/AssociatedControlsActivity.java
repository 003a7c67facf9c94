/*
 * Lets the user pick one task, project, file or form and hands the choice back to the screen that
 * asked for it. Launch arguments injected by Bundler set the type and the source. The presenter
 * loads rows into mList through the load-more base class, and search text passes through a
 * debounced subject into presenter keywords and a refresh. Outside search a tap only marks one row
 * and the check menu confirms it; inside search a tap confirms at once. Non-task choices are
 * posted as an AssociatedControlsEvent carrying mClass and mId before finishing, while tasks first
 * go through the presenter's addMemberToTask.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapter.AssociatedControlsAdapter;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 关联
 */
@RequireBundler
public class AssociatedControlsActivity extends BaseLoadMoreActivity<AssociatedControlsVM> implements IAssociatedControlsView, ISearchCallback {

    /**
     * Values for the type argument. TASK is the only one that shows the create-task header and
     * confirms through the presenter. SOURCE retention means the annotation is dropped after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TASK = 1;
        int PROJECT = 2;
        int FILE = 4;
        int FORM = 5;
    }

    /**
     * Filled from the launch intent by Bundler.inject. A value outside Type leaves the title
     * unset, because the title switch has no default.
     */
    @Arg
    public int type;

    /**
     * Passed unchanged, together with source_id, to the presenter in initData.
     */
    @Arg
    public int source_type;

    @Arg
    public String source_id;

    /**
     * Echoed back, together with mId, in every AssociatedControlsEvent posted from this screen.
     */
    @Arg
    Class mClass;

    @Arg
    String mId;

    @Inject
    IAssociatedControlsPresenter mPresenter;

    @BindView(R.id.ll_select_title)
    LinearLayout mLlSelectTitle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private MenuItem searchMenu;
    private MenuItem mCheckMenu;

    /**
     * Optional launch argument, so it may be null. It is handed to addMemberToTask whenever a task
     * is confirmed.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mMembers;

    /**
     * Index in mList of the row marked selected, or -1 for none. It is only an index, so
     * doneAction compares the row at this index with mSelectedVM before using it.
     */
    private int mLastSelected = -1;
    private AssociatedControlsVM mSelectedVM;
    private Subject<String, String> mSubject = PublishSubject.create();
    private boolean mShowCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_controls;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter subclass routes row creation to createItem, so view types are mapped in one
        // place.
        mAdapter = new AssociatedControlsAdapter(this, mList) {
            @Override
            public BaseAdapterItem onCreateItem(int type) {
                return AssociatedControlsActivity.this.createItem(type);
            }
        };
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);

        // 不是任务
        if (type != Type.TASK) {
            mLlSelectTitle.setVisibility(View.GONE);
        }

        // 设置title 根据不同的类型
        switch (type) {
            case Type.TASK:
                setTitle(getString(R.string.select_task));
                break;
            case Type.PROJECT:
                setTitle(getString(R.string.select_project));
                break;
            case Type.FILE:
                setTitle(getString(R.string.select_file));
                break;
            case Type.FORM:
                setTitle(getString(R.string.select_form));
                break;
        }

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 16, 0));

        //搜索延迟
        mSubject
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Empty or null text, which clear and close send, reloads the unfiltered
                        // list with the blank keyword. For FILE the list is emptied instead,
                        // matching onWindowInitialized, which opens search rather than loading
                        // files.
                        if (TextUtils.isEmpty(s)) {
                            if (type != Type.FILE) {
                                mPresenter.setKeyWords(s);
                                refresh();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mPresenter.setKeyWords(s);
                            refresh();
                        }
                    }
                });

        addSearchCallback(this);

        RxViewUtil.clicks(mLlSelectTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Task creation is launched with this class and "", the same pair
                // onEventTaskCreated passes to check.
                if (type == Type.TASK) {
                    Bundler.taskCreateActivity(4, AssociatedControlsActivity.class, "").start(AssociatedControlsActivity.this);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM controlsVM, int position) {
                // In search mode a tap confirms immediately, the same way doneAction does.
                if (isSearched()) {
                    if (type == Type.TASK) {
                        mPresenter.addMemberToTask(controlsVM, mMembers);
                    } else {
                        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, controlsVM.getData()));
                        finish();
                    }
                } else {
                    // Outside search a tap moves the single selection using the "update_check"
                    // change payload. Example: tapping row 3 after row 1 unmarks row 1, marks row
                    // 3, and records 3 and its view model. Tapping the already selected row only
                    // re-lights the check icon.
                    setCheckMenuStatus(true);
                    if (position == mLastSelected) {
                        return;
                    }
                    if (mLastSelected > -1) {
                        mList.get(mLastSelected).setSelected(false);
                        mAdapter.notifyItemChanged(mLastSelected, "update_check");
                    }
                    mList.get(position).setSelected(true);
                    mAdapter.notifyItemChanged(position, "update_check");
                    mLastSelected = position;
                    mSelectedVM = mList.get(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Gives the presenter the type and source before any refresh can run.
        mPresenter.setData(type, source_type, source_id);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // FILE opens the search box instead of loading a first page.
        if (type != Type.FILE) {
            refresh();
        } else {
            showSearch();
        }
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Subscribe
    public void onEventTaskCreated(EventTaskCreated eventTaskCreated) {
        // Continues only if the event's check accepts this class and an empty id.
        if (!eventTaskCreated.check(getClass(), "")) {
            return;
        }
        if (eventTaskCreated.mTask != null) {
            Task task = eventTaskCreated.mTask;
            // The old row is unmarked before the insert while mLastSelected still names it. After
            // inserting at 0 that index would be off by one.
            if (mLastSelected > -1) {
                mList.get(mLastSelected).setSelected(false);
                mAdapter.notifyItemChanged(mLastSelected, "update_check");
            }
            // Wraps the new task's id, name and charge user in a RelevanceControl so it is shown
            // like loaded rows.
            RelevanceControl relevanceControl = new RelevanceControl(
                    1,
                    task.task_id,
                    "",
                    task.charge_user.contactId,
                    task.charge_user.fullName,
                    task.charge_user.avatar,
                    task.task_name, "", "", "");
            AssociatedControlsVM controlsVM = new AssociatedControlsVM();
            controlsVM.setData(relevanceControl);
            controlsVM.setSelected(true);
            // The new task becomes the pending choice at the top. Existing rows shift down by one,
            // the list scrolls to 0 and the check icon lights.
            mList.add(0, controlsVM);
            mAdapter.notifyItemInserted(0);
            mLastSelected = 0;
            mSelectedVM = controlsVM;
            mLinearLayoutManager.scrollToPosition(0);
            setCheckMenuStatus(true);
        }
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        BaseAdapterItem baseAdapterItem = null;
        switch (type) {
            case 14:
                baseAdapterItem = new AssociatedControlsFormItem();
                break;
            case 13:
                baseAdapterItem = new AssociatedControlsNodeItem();
                break;
            case 10:
            case 11:
            case 12:
                baseAdapterItem = new AssociatedControlsNormalItem();
                break;
        }
        return baseAdapterItem;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_check);
        // Runs after each invalidateOptionsMenu, so the mShowCheck changes in onShowSearch and
        // onSearchClose take effect here.
        item.setVisible(mShowCheck);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // Items are taken by position, so the search item must stay first and the check item
        // second in menu_associated_controls. The check icon starts dimmed because nothing is
        // selected yet.
        searchMenu = menu.getItem(0);
        mCheckMenu = menu.getItem(1);
        mCheckMenu.setVisible(true);
        setCheckMenuStatus(false);
        RxViewUtil.menuClick(searchMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCheckMenu.setVisible(false);
                showSearch();
            }
        });

        RxViewUtil.menuClick(mCheckMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirming does nothing until a row has been selected.
                if(mLastSelected>-1){
                    doneAction();
                }
            }
        });
        // The search item stays hidden while the base class reports search mode.
        if (mIsSearchMode) {
            searchMenu.setVisible(false);
        } else {
            searchMenu.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void doneAction() {
        // If the list changed since the row was chosen, for example after a refresh shortened it
        // or put another model at that index, the selection is dropped and the icon dimmed instead
        // of confirming.
        if (mLastSelected >= mList.size() || mList.get(mLastSelected) != mSelectedVM) {
            mLastSelected = -1;
            setCheckMenuStatus(false);
            return;
        }
        AssociatedControlsVM controlsVM = mList.get(mLastSelected);
        if (type == Type.TASK) {
            mPresenter.addMemberToTask(controlsVM, mMembers);
        } else {
            MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, controlsVM.getData()));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from the bus stops created-task events from reaching the destroyed
        // activity.
        mSubject = null;
        searchMenu = null;
        removeSearchCallback(this);
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showAddMemberToTaskSuccess(AssociatedControlsVM relevanceControl) {
        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, relevanceControl.getData()));
        finish();
    }

    @Override
    public void onShowSearch() {
        mLlSelectTitle.setVisibility(View.GONE);
        mShowCheck = false;
        invalidateOptionsMenu();
        try {
            if(mLastSelected>-1){
                mList.get(mLastSelected).setSelected(false);
                mAdapter.notifyItemChanged(mLastSelected, "update_check");
                mLastSelected = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSearchTextChanged(String text) {
        mSubject.onNext(text);
    }

    @Override
    public void onSearchTextSubmit(String text) {
        mSubject.onNext(text);
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchClear() {
        // A null value goes through the debounce into the empty-text branch.
        mSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        // Leaving search restores the check item dimmed, reloads through null text and shows the
        // header again only for TASK.
        mShowCheck = true;
        invalidateOptionsMenu();
        setCheckMenuStatus(false);
        mSubject.onNext(null);
        if (type == Type.TASK) {
            mLlSelectTitle.setVisibility(View.VISIBLE);
        }
    }


    private void setCheckMenuStatus(boolean isOn) {
        // Recolours the current check icon, #757575 when on and #bdbdbd when off. mCheckMenu is
        // assigned in onCreateOptionsMenu, so this needs the menu to exist.
        mCheckMenu.setIcon(ImageUtil.changeDrawableColor(mCheckMenu.getIcon(), isOn ? Color.parseColor("#757575") : Color.parseColor("#bdbdbd")));
    }

}
