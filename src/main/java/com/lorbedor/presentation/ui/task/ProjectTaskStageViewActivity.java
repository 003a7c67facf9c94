/*
 * Shows a project's stages as pages of task cards in a dragged view pager, and forwards every
 * change to an injected presenter. Users with permission can reorder stages and move tasks between
 * them. Bundler.inject fills projectId and companyId, Dagger injects the presenter, and the
 * activity registers on the event bus. setView builds the controller whose bindPageData and
 * bindItemData render each stage and task; initData asks the presenter for detail and tasks, which
 * return through loadData and the other view callbacks. The board list is shared with the
 * controller, so every edit to it must be followed by refreshView or notifyDataChanged. Drag
 * callbacks record indexes that onDragEnded sends, and the presenter's success or failure
 * callbacks later use them.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements the view contract the presenter calls back into, and the filter container interface
 * through which the filter pane opens the drawer.
 */
@RequireBundler
public class ProjectTaskStageViewActivity extends BaseActivityV2 implements IProjectTasksStageView, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * These fields are set by ButterKnife.bind in onCreate from the ids in the activity layout.
     */
    @BindView(R.id.dvp_frag_task_project_section_view)
    MDA_DraggedViewPager mViewpager;
    @BindView(R.id.dv_frag_task_project_section_view_dvp)
    MyDotsView mDotView;
    @BindView(R.id.ll_frag_task_project_section_view_dvp)
    LinearLayout mLlFragTaskProjectSectionViewDvp;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawerLayout;
    @BindView(R.id.iv_filter_icon)
    ImageView mIvFilterIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;

    /**
     * Both ids are required launch arguments that Bundler.inject copies in and keeps in saved
     * state. projectId also configures the filter fragment and tags contact-selection results.
     */
    @State
    @Arg
    @Required
    String projectId;

    @State
    @Arg
    @Required
    String companyId;

    /**
     * Injected by the Dagger component in initInjector. bindPresenter hands it to the base class.
     */
    @Inject
    IProjectTasksStageViewPresenter mPresenter;


    /**
     * Passed to the pager controller when it is built. The field is never reassigned, only cleared
     * and refilled, so the controller and this activity work on the same list object.
     */
    private ArrayList<PresentationProjectBoard> mProjectBoards = new ArrayList<>();
    private boolean mIsLazyLoad = true;
    /**
     * Built in setView. Its bindPageData and bindItemData overrides render one stage page and one
     * task card.
     */
    private MDA_DraggedViewPagerController<PresentationProjectBoard, Task> controller;
    /**
     * The filter fragment, kept through its interface so the drawer and the back key can read its
     * filter and move between its pages.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * -1 means no stage swap has happened in the current drag. Otherwise it holds the first
     * origin, while mNewPageIndex holds the latest target.
     */
    private int mOldPageIndex = -1;
    private int mNewPageIndex = -1;
    /**
     * These hold the item move for the drag in progress. The item fields are reset to -1 after
     * the server answers, or when a drag ends without a move across stages.
     */
    private int mOldItemPageIndex = -1;
    private int mNewItemPageIndex = -1;
    private int mOldItemIndex = -1;
    private int mNewItemIndex = -1;
    /**
     * Text typed into the inline new-task field. It is cleared when an add starts and after a task
     * is created, and the add button checks it for blank.
     */
    private String mCurrentTaskName;
    /**
     * Set by updateStagePermission. It controls the stage menu icon, whether stages can be
     * dragged, and whether the add-stage page is appended.
     */
    private boolean hasPermission;
    /**
     * Comes from project detail or from the config event. Only 0 and 1 change hasPermission; any
     * other value leaves it as it was.
     */
    private int mStageConfig;
    /**
     * Refreshed from the presenter in loadData. updateStagePermission reads its permission, so
     * that method needs loadData to have run first.
     */
    private ProjectDetail mProjectDetail;
    /**
     * 标记当前加载更多，主要为刷新的时候 需要控制滚动在底部
     **/
    private PresentationProjectBoard mLoadMoreBoard;

    /**
     * The add-stage page, rebuilt by initData with stage_id "-3". updateStagePermission appends it
     * when the list does not already contain it.
     */
    private PresentationProjectBoard createBoared;

    /**
     * These three fields carry state for the stage-owner flow: the stage whose menu was opened,
     * the contact picked in the address book, and the stage id captured when the picker opens.
     */
    private PresentationProjectBoard mSetStageChargerStage;
    private Contact mSetStageContact;
    private String mSetStageId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_stage_view;
    }

    /**
     * Bundler.inject has to run before anything reads projectId or companyId. Registering on the
     * bus here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }


    /**
     * Wires the pager controller, drag rules, drag listener, dot indicator, exit button, filter
     * fragment and drawer. It uses the bound view fields throughout.
     */
    @Override
    protected void setView() {
        // The controller gets the shared list plus three layouts: a stage page, a task card and a
        // new-page view. Both bind methods receive indexes into that list.
        controller = new MDA_DraggedViewPagerController<PresentationProjectBoard, Task>(mProjectBoards, R.layout.item_stage, R.layout.item_stage_task, R.layout.project_board_new_page_view) {
            @Override
            public void bindItemData(View itemView, final int pageIndex, final int itemIndex) {
                // The task is looked up by page and item index on every bind, so the card reflects
                // the list order after drags and inserts.
                Task tempTask = controller.getData().get(pageIndex).getData().get(itemIndex);
                TextView title = (TextView) itemView.findViewById(R.id.tv_item_stage_task_title);
                ImageView mIvAvatar = (ImageView) itemView.findViewById(R.id.riv_avatar);
                TextView mTvExpire = (TextView) itemView.findViewById(R.id.tv_expire);
                TextView mTvSubTask = (TextView) itemView.findViewById(R.id.tv_sub_task);
                TextView mTvCheckItemNum = (TextView) itemView.findViewById(R.id.tv_check_item_num);
                RecyclerView mRvShowControls = (RecyclerView) itemView.findViewById(R.id.rv_show_controls);
                LinearLayout mLlControls = (LinearLayout) itemView.findViewById(R.id.ll_show_controls);
                LinearLayout mLlTrueTask = (LinearLayout) itemView.findViewById(R.id.ll_true_task);
                EditText mEtTextTitle = (EditText) itemView.findViewById(R.id.et_task_name);
                // A null task leaves the card exactly as it was inflated.
                if (tempTask != null) {

                    // A placeholder task, appended by the add-task click, shows an editable name
                    // field with the keyboard instead of task details. Typed text goes into
                    // mCurrentTaskName, and the early return means no detail click is attached.
                    if(tempTask.isNewCreateTask){
                        mEtTextTitle.setVisibility(View.VISIBLE);
                        mEtTextTitle.requestFocus();
                        mLlTrueTask.setVisibility(View.GONE);
                        KeyBoardUtils.showKeyboard(mEtTextTitle);
                        mEtTextTitle.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                mCurrentTaskName = s.toString();
                            }
                        });
                        return;
                    }
                    else {
                        mEtTextTitle.setVisibility(View.GONE);
                        mLlTrueTask.setVisibility(View.VISIBLE);
                    }
                    // This final copy lets the click listener below capture the task.
                    final Task task = tempTask;
                    title.setText(task.task_name);
                    if (task.charge_user != null) {
                        ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, task.charge_user.avatar, mIvAvatar);
                    } else {
                        mIvAvatar.setImageDrawable(null);
                    }
                    // An empty duration text hides the due-date line instead of leaving a blank
                    // row.
                    SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
                    mTvExpire.setText(endTimeText);
                    if (TextUtils.isEmpty(endTimeText)) {
                        mTvExpire.setVisibility(View.GONE);
                    } else {
                        mTvExpire.setVisibility(View.VISIBLE);
                    }
                    // Subtasks show as completed over total; for example, 2 done out of 5 reads
                    // "2/5". The line is hidden when sub_count is 0.
                    mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
                    mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
                    // Check items follow the same pattern, such as "1/3", and are hidden when the
                    // total is 0.
                    if (task.totalItemCount > 0) {
                        mTvCheckItemNum.setVisibility(View.VISIBLE);
                        mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                    } else {
                        mTvCheckItemNum.setVisibility(View.GONE);
                    }

                    // A null or empty control list hides the row. Otherwise a new layout manager
                    // and adapter are set on each bind.
                    if (task.getFilterShowControls() == null || task.getFilterShowControls().size() <= 0) {
                        mLlControls.setVisibility(View.GONE);
                    } else {
                        mLlControls.setVisibility(View.VISIBLE);
                        mRvShowControls.setLayoutManager(new NoVerticalSmoothLayoutManager(ProjectTaskStageViewActivity.this));
                        ProjectBoardShowControlAdapter mAdapter = new ProjectBoardShowControlAdapter();
                        mAdapter.setDataList(task.getFilterShowControls());
                        mRvShowControls.setAdapter(mAdapter);
                    }
                    // Tapping a real task card opens its checklist detail screen.
                    RxViewUtil.clicks(itemView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskStageViewActivity.this);
                                }
                            });
                }
            }

            // Renders one stage page: header, owner avatar, menu, add-task controls, load-more,
            // and the special add-stage and "-1" pages. Every click handler captures this
            // pageIndex and board.
            @Override
            public void bindPageData(View pageView, final int pageIndex) {

                final PresentationProjectBoard projectBoard = controller.getData().get(pageIndex);
                final TextView tvTitle = (TextView) pageView.findViewById(R.id.tv_item_stage_title);
                final TextView tvCancel = (TextView) pageView.findViewById(R.id.tv_cancel);
                final TextView tvAdd = (TextView) pageView.findViewById(R.id.tv_add);
                final TextView tvLoadMore = (TextView) pageView.findViewById(R.id.tv_load_more);
                ImageView imgMenu = (ImageView) pageView.findViewById(R.id.img_item_stage_menu);
                LinearLayout rlAddTask = (LinearLayout) pageView.findViewById(R.id.rl_item_stage_add_task);
                final ImageView mIvAvatar = (ImageView) pageView.findViewById(R.id.iv_stage_charger);
                final ScrollView scrollView = (ScrollView) pageView.findViewById(R.id.dvp_scroll_view);

                LinearLayout layout = (LinearLayout) pageView.findViewById(R.id.title);
                LinearLayout stageContent = (LinearLayout) pageView.findViewById(R.id.ll_stage_content);
                LinearLayout addStage = (LinearLayout) pageView.findViewById(R.id.ll_add_stage);
                // The menu icon follows hasPermission, so it only changes on a rebind after
                // updateStagePermission.
                imgMenu.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
                // The owner avatar shows only when both the owner account id and the contact
                // object are present.
                mIvAvatar.setVisibility(TextUtils.isEmpty(projectBoard.chargeUserAccountId) || projectBoard.chargerUser == null ? View.GONE : View.VISIBLE);
                if (projectBoard.chargerUser != null) {
                    ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, projectBoard.chargerUser.avatar, mIvAvatar);
                }

                tvLoadMore.setVisibility(projectBoard.showLoadMore ? View.VISIBLE : View.GONE);


                RxViewUtil.clicks(imgMenu)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Taps on any page other than the one the pager currently shows
                                // are ignored.
                                if(pageIndex == mViewpager.getCurrentPage()) {
                                    showBoardBottomSheet(pageIndex);
                                }
                            }
                        });

                RxViewUtil.clicks(rlAddTask)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Starts inline creation: the typed name is cleared, a flagged
                                // placeholder task is appended, the board is flagged, and a rebind
                                // turns the placeholder into an input with add and cancel buttons.
                                // The add row is hidden while the board is flagged, so a second
                                // placeholder cannot be added through it.
                                mCurrentTaskName = "";
                                Task task = new Task();
                                task.isNewCreateTask = true;
                                projectBoard.tasks.add(task);
                                projectBoard.isNewCreateTask = true;
                                refreshView();
                            }
                        });
                tvTitle.setEnabled(false);
                // The header shows the name with taskCount in full-width brackets, such as
                // "Design（4）". taskCount is the counter onEditTaskStageSuccess adjusts, not the
                // size of the loaded task list.
                tvTitle.setText(projectBoard.stage_name + "（" + projectBoard.taskCount + "）");
                // stage_id "-3" is the add-stage page built in initData: its stage content is
                // hidden and only the add-stage button shows. stage_id must be non-null here.
                if (projectBoard.stage_id.equals("-3")) {
                    stageContent.setVisibility(View.GONE);
                    addStage.setVisibility(View.VISIBLE);
                } else {
                    stageContent.setVisibility(View.VISIBLE);
                    addStage.setVisibility(View.GONE);
                }

                RxViewUtil.clicks(addStage)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showAddStageDialog();
                            }
                        });

                // While a placeholder is pending, the add and cancel buttons replace the add row.
                if(projectBoard.isNewCreateTask){
                    rlAddTask.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    rlAddTask.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                }


                // A "-1" stage loses the add, cancel and menu controls whatever the branches above
                // set, and shows its bottom view. The drag rules below also never let it be
                // dragged.
                if (projectBoard.stage_id.equals("-1")) {
                    rlAddTask.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    imgMenu.setVisibility(View.GONE);
                    pageView.findViewById(R.id.v_item_stage_bottom).setVisibility(View.VISIBLE);
                }

                RxViewUtil.clicks(tvCancel)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Cancel removes the last task, which relies on the placeholder
                                // still being at the end of the list.
                                projectBoard.isNewCreateTask = false;
                                projectBoard.tasks.remove(projectBoard.tasks.size()-1);
                                refreshView();
                            }
                        });

                RxViewUtil.clicks(tvAdd)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // A blank name hides the keyboard and shows a warning. Otherwise,
                                // create options are built for this company, the project's folder
                                // and this stage.
                                if (StringUtil.isBlank(mCurrentTaskName)) {
                                    KeyBoardUtils.hideKeyboard(mRootView);
                                    showMsg(R.string.add_task_name_warn);
                                } else {
                                    TaskCreateOptions options = new TaskCreateOptions();
                                    options.title = mCurrentTaskName;
                                    options.company = new Company();
                                    options.company.companyId = companyId;
                                    options.chargeUser = new Contact();
                                    // The charger defaults to the current user when the stage has
                                    // no owner, and to the stage owner otherwise.
                                    if (TextUtils.isEmpty(projectBoard.chargeUserAccountId)) {
                                        options.chargeUser.contactId = mPresenter.getCurUser().contactId;
                                    } else {
                                        options.chargeUser.contactId = projectBoard.chargeUserAccountId;
                                    }
                                    options.folder = new ProjectDetail();
                                    options.folder.folder_id = mPresenter.getProjectDetail().folder_id;
                                    options.stage = new ProjectBoard();
                                    options.stage.stage_id = projectBoard.stage_id;
                                    mPresenter.createTask(projectBoard, options,pageIndex);
                                }
                            }
                        });

                RxViewUtil.clicks(tvLoadMore)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // A pending placeholder is removed first so it is not left in the
                                // middle of the list when loadOneBoardData appends the next page
                                // of tasks. The board is remembered so its page scrolls down after
                                // the rebind.
                                if(projectBoard.isNewCreateTask){
                                    projectBoard.isNewCreateTask = false;
                                    projectBoard.tasks.remove(projectBoard.tasks.size()-1);
                                }
                                mLoadMoreBoard = projectBoard;
                                tvLoadMore.setVisibility(View.GONE);
                                mPresenter.loadMoreByBoard(projectBoard);
                            }
                        });

                // The scroll is posted so it runs after the rebind's layout has measured the new
                // content; for example, nextPage 3 on the board just loaded gets scrolled to the
                // bottom.
                if (projectBoard.nextPage > 2 && mLoadMoreBoard == projectBoard) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }


        };

        controller.setNewPageListener(new MDA_DraggedViewPagerController.NewPageClickListener() {
            @Override
            public void OnClick() {
                new DialogBuilder(ProjectTaskStageViewActivity.this)
                        .title(R.string.task_project_stage_enter_title)
                        .input("", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });
        mViewpager.setController(controller);
        // "-1" pages are never draggable and report false from canBeSwiped. Every other page can
        // be dragged only with permission and always reports true from canBeSwiped.
        mViewpager.setPageDragSetting(new PageDragSetting() {
            @Override
            public boolean canBeDragged(int pageIndex) {
                return controller.getData().get(pageIndex).stage_id.equals("-1") ? false : hasPermission;
            }

            @Override
            public boolean canBeSwiped(int pageIndex) {
                return !controller.getData().get(pageIndex).stage_id.equals("-1");
            }
        });

        // The dot count starts at the current board count, and refreshView keeps it in step
        // afterwards.
        mDotView.setCount(mProjectBoards.size());
        mDotView.setColorSelected(util().res().getColor(R.color.white));
        mViewpager.setDraggedViewPagerListener(new MDA_DraggedViewPagerListener() {
            @Override
            public void onDragStarted() {

            }

            @Override
            public void onDragEnded() {
                // A stage move is sent only when the net position changed. The order value sent is
                // the new index plus one, so a move to index 2 sends "3".
                if (mOldPageIndex != mNewPageIndex) {
                    // The stage_id is read at the new index because the list has already been
                    // swapped. These page indexes are reset once the drag ends.
                    mPresenter.modifyProjectBoard(mOldPageIndex, mNewPageIndex, mPresenter.getProjectDetail().folder_id, mProjectBoards.get(mNewPageIndex).stage_id, null, String.valueOf(mNewPageIndex + 1), mPresenter.getProjectDetail().project_id);
                }
                mOldPageIndex = -1;
                mNewPageIndex = -1;
                // The task is read at its new position because the controller has already moved
                // it. The request is sent only when the task ended in a different stage.
                if (mOldItemPageIndex != mNewItemPageIndex) {
                    mPresenter.updateTaskStage(mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).task_id, mProjectBoards.get(mNewItemPageIndex).stage_id, companyId, mPresenter.getProjectDetail().folder_id);
                } else {
                    mOldItemPageIndex = -1;
                    mNewItemPageIndex = -1;
                    mOldItemIndex = -1;
                    mNewItemIndex = -1;
                }
            }

            @Override
            public void onPageSwapped(int oldPageIndex, int newPageIndex) {
                // Only the first swap of a drag sets the origin, and each later swap moves the
                // target. For example, swaps 1→2 then 2→3 give old 1 and new 3, sent as one move.
                if (mOldPageIndex == -1) {
                    mOldPageIndex = oldPageIndex;
                }
                mNewPageIndex = newPageIndex;
            }

            @Override
            public void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex) {
                // Item moves record the first origin and the latest target the same way, so
                // several hops during one drag become a single stage change.
                if (mOldItemPageIndex == -1) {
                    mOldItemPageIndex = oldPageIndex;
                    mOldItemIndex = oldItemIndex;
                }
                mNewItemPageIndex = newPageIndex;
                mNewItemIndex = newItemIndex;

            }


        });
        mViewpager.setOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                // Keeps the dot indicator on the page the pager selected.
                mDotView.setCurrent(pageIndex);
            }
        });

        RxViewUtil.clicks(mRlExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        //填装filter 容器
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment(true)
                .mProjectId(projectId)
                .projectOrStage(false)
                .create();
        // The fragment is kept through its interface and replaces whatever is already in the
        // filter container.
        mProjectFilterContainerView = projectFilterContainerFragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_filter, projectFilterContainerFragment)
                .commit();

        // Only onDrawerClosed does work. With a non-null filter, the pane returns to its first
        // page and the filter is saved as JSON under project_task_filter for initData to restore.
        // It is then passed to the presenter, and the icon and badge are refreshed from the
        // presenter's filter.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if(mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultStageView());
                    toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
                }
            }

        };
        mDrawerLayout.addDrawerListener(toggle);
        // The filter button opens the right-hand drawer, which holds the filter fragment.
        RxViewUtil.clicks(mRlFilter)
                .subscribe(aVoid -> mDrawerLayout.openDrawer(Gravity.RIGHT));
    }

    /**
     * Shows the gray icon for the default stage-view filter and the blue one otherwise. It does
     * nothing while the icon view is null.
     */
    public void toogleFilterIcon(boolean isDefault){
        if(mIvFilterIcon != null) {
            mIvFilterIcon.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * A count of 0 hides the badge; any other count is shown as its number, so 3 shows "3".
     */
    public void toogleFilterCount(int count){
        if (count == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }
    }

    private void showAddStageDialog() {
        // Every entry except the last, which here is the add-stage page, is offered as an anchor,
        // unless the list holds a single entry. For example, boards A and B plus the add-stage
        // page give itemCount 2, listing A and B.
        int itemCount = (mProjectBoards.size() == 1 ? mProjectBoards.size() : mProjectBoards.size() - 1);
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(this, itemCount) {
                    @Override
                    public void setText(int dialogPosition, TextView textView) {
                        textView.setText(mProjectBoards.get(dialogPosition).stage_name);
                    }
                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, final int dialogPosition, CharSequence charSequence) {
                        new DialogBuilder(ProjectTaskStageViewActivity.this)
                                .input("", "", false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        // Blank or whitespace-only names show a toast. Otherwise
                                        // the trimmed name is sent with position dialogPosition +
                                        // 2, which matches the index-plus-one order used for
                                        // drags: anchor index 0 gives slot 2, just after it.
                                        if (input.toString().trim().length() == 0) {
                                            Toastor.showToast(ProjectTaskStageViewActivity.this, R.string.task_project_stage_title_cant_be_null);
                                        } else {
                                            mPresenter.addProjectBoard(
                                                    projectId,
                                                    input.toString().trim(),
                                                    dialogPosition + 2,
                                                    companyId);
                                        }
                                    }
                                })
                                .show();
                        // The list dialog closes as soon as the name dialog opens.
                        materialDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Applies only status, sort, subtask sort and filter type from the saved filter onto a filter
     * reset for projects, then reloads detail and tasks. refreshData and the created-task event
     * also come through here.
     */
    @Override
    protected void initData() {
        // When nothing is saved, the presenter's current filter is left untouched.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            TaskFilter savedFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter filter = mPresenter.getTaskFilter();
            if (filter == null) {
                filter = new TaskFilter.Builder().build();
            }
            filter.resetForProject();
            filter.status = savedFilter.status;
            filter.sort = savedFilter.sort;
            filter.subTaskSort = savedFilter.subTaskSort;
            filter.filterType = savedFilter.filterType;
            mPresenter.onEventProjectFilter(filter);
            toogleFilterIcon(filter.checkIsDefaultStageView());
            toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
        }
        // A new add-stage board is made on each call. loadData clears the list, and
        // updateStagePermission then appends this new instance when permitted.
        createBoared = new PresentationProjectBoard();
        createBoared.stage_id = "-3";
        mPresenter.getProjectDetailById(projectId);
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void loadData(List<PresentationProjectBoard> boards) {
        // The detail is refreshed first because updateStagePermission, called at the end, reads
        // its permission.
        mProjectDetail = mPresenter.getProjectDetail();
        // The list's contents are replaced in place, keeping the same list object the controller
        // was built with.
        if (mProjectBoards != null && mProjectBoards.size() > 0) {
            mProjectBoards.clear();
        }
        if (mProjectBoards != null) {
            mProjectBoards.addAll(boards);
        }
        refreshView();
        // Rebinds first, then drops a trailing "-2" page when the first stage has tasks, then
        // appends the add-stage page if permitted.
        checkNewPage();
        updateStagePermission();
    }

    @Override
    public void loadOneBoardData(PresentationProjectBoard projectBoard, PresentationProjectBoard presentationProjectBoard) {
        // Appends the fetched tasks to the board that asked and rebinds only that page, which
        // indexOf finds in the shared list.
        projectBoard.tasks.addAll(presentationProjectBoard.tasks);
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(projectBoard));
        checkNewPage();
    }

    @Override
    public void onModifyBoardNameSuccess(int position, String stageName) {
        // Stores the new name on the stage at that position and rebinds all pages.
        mProjectBoards.get(position).stage_name = stageName;
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    @Override
    public void refreshData() {
        initData();
    }


    @Override
    public void taskCreateSuccess(Task task) {
        mCurrentTaskName = "";
        Bundler.newTaskDetailCheckListActivity(task.task_id).start(this);
    }

    @Override
    public void onModifyBoardFailed(int oldIndex, int newIndex) {
        // Reverts a rejected stage move by swapping the two given pages back.
        controller.swapPages(oldIndex, newIndex);
    }

    @Override
    public void onEditTaskStageFailed() {
        // Moves the task from where the drag left it back to its recorded origin, then clears the
        // indexes for the next drag.
        controller.moveItem(mNewItemPageIndex, mNewItemIndex, mOldItemPageIndex, mOldItemIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void onEditTaskStageSuccess() {
        // One task moves between the counters, so 5 and 3 become 4 and 4. If the new stage has an
        // owner, the task takes that owner locally. Both pages are rebound before the indexes are
        // reset, because the rebinds use them.
        mProjectBoards.get(mOldItemPageIndex).taskCount--;
        mProjectBoards.get(mNewItemPageIndex).taskCount++;
        PresentationProjectBoard projectBoard = mProjectBoards.get(mNewItemPageIndex);
        if (!TextUtils.isEmpty(projectBoard.chargeUserAccountId)) {
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user_account_id = projectBoard.chargeUserAccountId;
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user = projectBoard.chargerUser;
        }
        mViewpager.notifyDataChanged(mOldItemPageIndex);
        mViewpager.notifyDataChanged(mNewItemPageIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void updateStageConfig(ProjectDetail detail) {
        // Takes the stage config from the detail and recomputes permission, which needs loadData
        // to have set mProjectDetail.
        mStageConfig = detail.stage_config;
        updateStagePermission();
    }

    /**
     * Call after any change to the list's size or content, so pages and dots stay in step.
     * notifyDataChanged is the choice for a single page.
     */
    public void refreshView() {
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    private void checkNewPage() {
        // Acts only when the list is exactly two boards, the second has stage_id "-2", and the
        // first already has tasks; then it removes the second. Any other shape is left alone.
        if (mProjectBoards.size() == 2 && mProjectBoards.get(1).stage_id.equals("-2")) {
            if (mProjectBoards.get(0).tasks.size() > 0) {
                mProjectBoards.remove(1);
                refreshView();
            }
        }
    }

    private void updateStagePermission() {
        int permission = mProjectDetail.permission;
        // Config 0 grants permission only for permission 5 or 8, and config 1 grants it for any
        // nonzero value. For example, config 1 with permission 2 gives true.
        if (mStageConfig == 0) {
            hasPermission = permission == 5 || permission == 8;
        } else if (mStageConfig == 1) {
            hasPermission = permission != 0;
        }
        // With permission, the add-stage page goes at the end if it is missing, and the dots allow
        // adding stages.
        if(hasPermission && !mProjectBoards.contains(createBoared)) {
            mProjectBoards.add(mProjectBoards.size(), createBoared);
            mDotView.setCanAddStage(true);
            refreshView();
        }
        mViewpager.notifyDataSetChanged();
    }

    /**
     * An event from the filter pane closes the drawer, and onDrawerClosed then applies the filter.
     */
    @Subscribe
    @SuppressLint("RtlHardcoded")
    public void onFilterEvent(EventCloseFilterDrawer eventCloseFilterDrawer) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBackPressed() {
        // Back first steps the filter pane back a page. If the pane reports no previous page, back
        // closes an open drawer; only when the drawer is closed does the activity leave.
        if (mProjectFilterContainerView == null || !mProjectFilterContainerView.gotoPreviousPage()) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Remembers the stage for the owner flow, then shows four actions keyed by their string ids.
     * The owner item's label flips between set and remove, while its id stays set_stage_charger.
     */
    private void showBoardBottomSheet(final int position) {
        mSetStageChargerStage = mProjectBoards.get(position);
        new BottomSheet.Builder(this)
                .sheet(R.string.popmenu_task_project_stage_edit_title, R.string.popmenu_task_project_stage_edit_title)
                .sheet(R.string.popmenu_task_project_stage_add_behind, R.string.popmenu_task_project_stage_add_behind)
                .sheet(R.string.set_stage_charger, TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId)? R.string.set_stage_charger: R.string.remove_stage_charger)
                .sheet(R.string.popmenu_task_project_stage_delete, R.string.popmenu_task_project_stage_delete)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Rename prefills the current stage name and sends the new name with
                            // the stage id, folder and project.
                            case R.string.popmenu_task_project_stage_edit_title:
                                new DialogBuilder(ProjectTaskStageViewActivity.this)
                                        .title(R.string.task_project_title)
                                        .input("", mProjectBoards.get(position).stage_name, false, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                mPresenter.modifyProjectBoardName(position, mPresenter.getProjectDetail().folder_id, mProjectBoards.get(position).stage_id, input.toString(),  mPresenter.getProjectDetail().project_id);
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                            case R.string.popmenu_task_project_stage_add_behind:
                                new DialogBuilder(ProjectTaskStageViewActivity.this)
                                        .title(R.string.task_project_stage_enter_title)
                                        .input("", "", false, new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                mPresenter.addProjectBoard(
                                                        mPresenter.getProjectDetail().folder_id,
                                                        input.toString().trim(),
                                                        position + 2,
                                                        companyId);
                                            }
                                        })
                                        .show();
                                break;
                            case R.string.set_stage_charger:
                                // With no owner, a confirmation opens the contact picker,
                                // excluding any current owner contact, and records the stage id
                                // for the result event. With an owner, the call below clears it by
                                // sending an empty id.
                                if(TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId)) {
                                    new DialogBuilder(ProjectTaskStageViewActivity.this)
                                            .content(R.string.set_stage_charger_tips)
                                            .positiveColor(res().getColor(R.color.blue_lorbedor))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    ArrayList<Contact> contacts = new ArrayList<>();
                                                    if(mSetStageChargerStage.chargerUser != null){
                                                        contacts.add(mSetStageChargerStage.chargerUser);
                                                    }
                                                    mSetStageId = mSetStageChargerStage.stage_id;
                                                    Bundler.addressBookSelectActivity(20, ProjectTaskStageViewActivity.class, projectId)
                                                            .mShieldContactList(contacts)
                                                            .start(ProjectTaskStageViewActivity.this);
                                                }
                                            }).show();
                                    // This break keeps the set path from falling through to the
                                    // clearing call.
                                    break;
                                }
                                mPresenter.setStageOwner(projectId, mSetStageChargerStage.stage_id, "");
                                break;
                            case R.string.popmenu_task_project_stage_delete:
                                mPresenter.deleteProjectBoard(mPresenter.getProjectDetail().folder_id, mProjectBoards.get(position).stage_id, position, mPresenter.getProjectDetail().project_id);
                                break;
                        }
                        // Returning false leaves the menu event unconsumed.
                        return false;
                    }
                }).show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event){
        // Only results tagged for this activity class and project are handled. The first selected
        // contact becomes owner of the stage saved in mSetStageId and is kept for
        // setStageOwnerSuccess, so the list must hold at least one contact.
        if(event.check(getClass(), projectId)){
            mSetStageContact = event.mSelectedContactList.get(0);
            mPresenter.setStageOwner(projectId, mSetStageId, event.mSelectedContactList.get(0).contactId);
        }
    }

    @Override
    public void setStageOwnerSuccess(String stageID, String ownerId) {
        // Updates the stage remembered when the menu opened. An empty ownerId clears the contact;
        // any other value takes the contact picked in the address book.
        mSetStageChargerStage.chargeUserAccountId = ownerId;
        if(TextUtils.isEmpty(ownerId)){
            mSetStageChargerStage.chargerUser = null;
        } else {
            mSetStageChargerStage.chargerUser = mSetStageContact;
        }
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(mSetStageChargerStage));
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event){
        // Removes the first task with the event's id and returns at once, which also stops
        // iteration over the list it has just changed.
        for(PresentationProjectBoard board : mProjectBoards){
            for(Task task : board.tasks){
                if(TextUtils.equals(task.task_id, event.taskId)){
                    board.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent (EventTaskExited event) {
        // Same removal as for deletion: the first task with the id is dropped and the loops end
        // immediately.
        for (PresentationProjectBoard board : mProjectBoards ) {
            for (Task task : board.tasks) {
                if (TextUtils.equals(task.task_id,event.taskId)) {
                    board.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess (EventTaskCreated eventTaskCreated) {
        // A task created elsewhere triggers a full reload through initData.
        initData();
    }

    @Subscribe
    public void onProjectConfig (EventLoadProjectStageConfig eventLoadProjectStageConfig) {
        // Takes the stage config from the event and recomputes permission, which needs
        // mProjectDetail to have been set by loadData.
        mStageConfig = eventLoadProjectStageConfig.stageConfig;
        updateStagePermission();
    }

    @Subscribe
    public void onEventModifyControlValue (EventModifyControlValue event) {
        // A changed control value reloads every task of the project, but not the project detail.
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }
}
