/*
 * Shows one task's place in its hierarchy: project, folder, board stage, the chain of ancestor
 * tasks, the task itself and its subtasks. It also gives users with edit rights an edit mode for
 * relinking the folder, parent and stage and for adding or deleting subtasks. initData asks the
 * presenter for the task, and the presenter answers through refreshView, which replaces mTask and
 * runs renderData and then toggleEditStatus. Event bus handlers, registered in initInjector and
 * dropped in onDestroy, patch or refetch mTask and render the same way. mIsEditing and
 * mIsAddSubTask are shared by the list listeners, the menu and toggleEditStatus, so any change to
 * them must be followed by a menu invalidation and a toggleEditStatus call.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.view.FullLinearLayoutManager;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TaskStructureActivity extends BaseActivityV2 implements ITaskStructureView {

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    ITaskStructurePresenter mPresenter;

    /**
     * Gates edit mode entirely: when false no menu is inflated, so mIsEditing can never become
     * true, and toggleEditStatus hides the add-child row.
     */
    @Arg @Required(false)
    boolean mCanEdit;
    /**
     * When true, the subtask section is scrolled to the top after setView and again whenever the
     * presenter calls renderIsSubtaskInto.
     */
    @Arg @Required(false)
    boolean mIsSubTskInto;
    /**
     * Starts as the launch argument and is replaced by every refreshView; removeSubTask and
     * onModifyStage also change it in place without a refetch.
     */
    @Arg
    Task mTask;

    /**
     * The Empty, Divider and icon views below are the read-mode and edit-mode decorations that
     * toggleEditStatus switches between.
     */
    @BindView(R.id.iv_empty0)
    View mIvEmpty0;
    @BindView(R.id.iv_divider0)
    View mIvDivider0;
    @BindView(R.id.iv_empty1)
    View mIvEmpty1;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_modify)
    TextView mTvProjectModify;
    @BindView(R.id.rl_project_right)
    LinearLayout mRlProjectRight;
    @BindView(R.id.iv_empty2)
    View mIvEmpty2;
    @BindView(R.id.iv_divider1)
    View mIvDivider1;
    @BindView(R.id.iv_divider2)
    View mIvDivider2;
    @BindView(R.id.iv_empty3)
    View mIvEmpty3;
    @BindView(R.id.tv_current_task_name)
    TextView mTvCurrentTaskName;
    /**
     * Shows the charger avatar in read mode only; toggleEditStatus hides it while editing.
     */
    @BindView(R.id.iv_current_task_charger)
    RoundedImageView mIvCurrentTaskCharger;
    @BindView(R.id.tv_current_task_modify)
    TextView mTvCurrentTaskModify;
    @BindView(R.id.rl_current_task_right)
    LinearLayout mRlCurrentTaskRight;
    @BindView(R.id.iv_divider3)
    View mIvDivider3;
    @BindView(R.id.ll_add_child_task)
    LinearLayout mLlAddChildTask;
    @BindView(R.id.recycler_view_sub_task)
    RecyclerView mRecyclerViewSubTask;
    @BindView(R.id.tv_folder_name)
    TextView mTvFolderName;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.ll_parent_task)
    LinearLayout mLlParentTask;
    @BindView(R.id.tv_link_parent_task)
    TextView mTvLinkParentTask;
    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.tv_sub_task_count)
    TextView mTvSubTaskCount;
    @BindView(R.id.recycler_view_parent_task)
    RecyclerView mRecyclerViewParentTask;
    @BindView(R.id.ll_stage)
    LinearLayout mLlStage;
    @BindView(R.id.iv_belong_to)
    ImageView mIvBelongTo;
    @BindView(R.id.iv_folder)
    ImageView mIvFolder;
    @BindView(R.id.iv_parent_task)
    ImageView mIvParentTask;
    @BindView(R.id.iv_current_task)
    ImageView mIvCurrentTask;
    @BindView(R.id.tv_modify_stage)
    TextView mTvModifyStage;
    /**
     * Scroll container for the page; scrollSubTaskTop scrolls it by the height of mTopView.
     */
    @BindView(R.id.root_view)
    ScrollView mRootView;
    @BindView(R.id.tv_add_sub_task)
    TextView mTvAddSubTask;
    /**
     * Inline input for a new subtask name; it replaces mTvAddSubTask while the user types.
     */
    @BindView(R.id.et_sub_task_name)
    EditText mEtSubTaskName;
    @BindView(R.id.tab_shadow)
    FrameLayout mTabShadow;

    /**
     * Everything above the subtask section; its measured height is the scroll offset that brings
     * the subtasks to the top.
     */
    @BindView(R.id.top_view)
    LinearLayout mTopView;
    @BindView(R.id.v_divider)
    View mVDivider;
    /**
     * The scrollable content; scrollSubTaskTop measures it and appends a spacer when it is too
     * short to scroll far enough.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    private TaskStructureParentTaskAdapter mParentTaskAdapter;
    private TaskStructureSubTaskAdapter mSubTaskAdapter;

    private boolean mIsEditing;
    /**
     * Set after a subtask is submitted so that the next toggleEditStatus keeps the input open with
     * the keyboard; entering or leaving edit mode from the menu clears it.
     */
    private boolean mIsAddSubTask;
    /**
     * Row chosen for deletion; it is stored before deleteTask is called and read back by
     * removeSubTask, so only one pending delete is tracked at a time.
     */
    private int mDeletePos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_structure;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler fills the arguments, then the bus
        // registration opens the activity to events, which can use both.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.task_structure));
        // Both lists sit inside the ScrollView and are not fixed size, so each data change can
        // resize them.
        FullLinearLayoutManager parentmanager = new FullLinearLayoutManager(this);
        parentmanager.setAutoMeasureEnabled(false);
        mRecyclerViewParentTask.setHasFixedSize(false);
        mRecyclerViewParentTask.setLayoutManager(parentmanager);
        mParentTaskAdapter = new TaskStructureParentTaskAdapter();
        mRecyclerViewParentTask.setAdapter(mParentTaskAdapter);
        mParentTaskAdapter.setOnTaskStructureParentTaskActionListener(new TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener() {
            @Override
            public void onLinkParentTask() {
                linkParentTask();
            }

            // Opens the ancestor's detail only outside edit mode; position indexes
            // mTask.ancestors, the same list given to this adapter by renderData and
            // toggleEditStatus.
            @Override
            public void onItemClick(int position) {
                if (!mIsEditing) {
                    if (mTask.ancestors != null) {
                        Bundler.newTaskDetailCheckListActivity(mTask.ancestors.get(position).task_id).start(TaskStructureActivity.this);
                    }
                }
            }
        });
        FullLinearLayoutManager subManager = new FullLinearLayoutManager(this);
        subManager.setAutoMeasureEnabled(false);
        mRecyclerViewSubTask.setHasFixedSize(false);
        mRecyclerViewSubTask.setLayoutManager(subManager);
        mSubTaskAdapter = new TaskStructureSubTaskAdapter();
        mRecyclerViewSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnTaskStructuresSubTaskActionListener(new TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener() {
            @Override
            public void onItemClick(int position) {
                // Subtask taps are ignored while editing; position indexes mTask.sub_tasks, the
                // list handed to mSubTaskAdapter.
                if (!mIsEditing) {
                    if (mTask.sub_tasks != null) {
                        Bundler.newTaskDetailCheckListActivity(mTask.sub_tasks.get(position).task_id).start(TaskStructureActivity.this);
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {
                // Deletion is confirmed in a bottom sheet before the presenter is called.
                showDeleteTaskBottomDialog(position);
            }
        });
        RxViewUtil.clicks(mTvFolderName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In edit mode a tap opens the folder linker only when no folder is set, since an
                // existing folder is changed through mTvProjectModify; outside edit mode it opens
                // the folder's task list if there is one.
                if (mIsEditing){

                    if (mTask.folder == null){
                        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class,mTask.task_id,mTask.project_id)
                                .mCurrentFolderId(mTask.folder != null ? mTask.folder.folder_id : "")
                                .start(TaskStructureActivity.this);
                    }

                } else {

                    if (mTask.folder != null) {
                        Bundler.projectTaskListActivity(mTask.folder.folder_id).start(TaskStructureActivity.this);
                    }
                }
            }
        });
        RxViewUtil.clicks(mTvLinkParentTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                linkParentTask();
            }
        });
        RxViewUtil.clicks(mTvProjectModify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // toggleEditStatus shows this button only in edit mode with a folder set, so
                // mTask.folder is present whenever it can be tapped.
                Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class,mTask.task_id,mTask.project_id)
                        .mCurrentFolderId(mTask.folder.folder_id)
                        .start(TaskStructureActivity.this);
            }
        });
        RxViewUtil.clicks(mTvModifyStage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stage changes are applied locally by onModifyStage when an EventModifyStage
                // arrives.
                Bundler.modifyStageActivity(mTask).start(TaskStructureActivity.this);
            }
        });
        RxViewUtil.clicks(mTvAddSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSubTaskName.setVisibility(View.VISIBLE);
                mTvAddSubTask.setVisibility(View.GONE);
                // Requesting focus also fires the focus listener below, which scrolls the subtask
                // section into view.
                mEtSubTaskName.requestFocus();
                mEtSubTaskName.setText("");
                KeyBoardUtils.showKeyboard(mEtSubTaskName);
            }
        });
        mEtSubTaskName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may pass a null KeyEvent, hence the null check before reading the
                // key code of a hardware Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    String content = mEtSubTaskName.getText().toString().trim();

                    // Blank or whitespace-only input cancels and restores the add button; the
                    // trimmed copy only decides this, and the presenter receives the text as
                    // typed.
                    if (TextUtils.isEmpty(content)){
                        mTvAddSubTask.setVisibility(View.VISIBLE);
                        mEtSubTaskName.setVisibility(View.GONE);
                    } else {
                        mPresenter.addSubTask(mEtSubTaskName.getText().toString(), mTask);
                        mIsAddSubTask = true;
                        mEtSubTaskName.setText("");
                    }
                    // Returning true consumes Done, so the default handling does not run and the
                    // field stays ready for the next name.
                    return true;
                }
                return false;
            }
        });
        mEtSubTaskName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollSubTaskTop();
                }
            }
        });

        if (mIsSubTskInto) {
            scrollSubTaskTop();
        }
    }

    /**
     * Two 300 ms delays: the first lets the keyboard and layout settle before measuring, the
     * second lets an appended spacer be laid out before scrolling.
     */
    @Override
    public void scrollSubTaskTop() {
        // 由于键盘弹出以及其它因素，高度计算比较复杂，这里延时滑动下
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //计算出需要滚动到顶部的值
                int toolbar = mToolbar.getMeasuredHeight();
                int statusBar = DisplayUtil.getStatusBarHeight(TaskStructureActivity.this);
                int screenHeight = DisplayUtil.getScreenHeightPixel();
                int shadowHeight = DisplayUtil.dp2Px(2);
                // Final because the inner Runnable reads it for the scroll target.
                final int topViewHeight = mTopView.getMeasuredHeight();
                // Content must be at least one visible viewport taller than the top section; e.g.
                // top 400, screen 1920, toolbar 168, status bar 72 and shadow 6 px give 400 + 1920
                // - 168 - 72 - 6 = 2074.
                int scrollMinHeight = topViewHeight + screenHeight - toolbar - statusBar - shadowHeight;
                int currentScrollHeight = mLlContent.getMeasuredHeight();
                if (view != null && view.getParent() == mLlContent) {
                    currentScrollHeight -= view.getMeasuredHeight();
                }
                // 输入框的高度

                DisplayUtil.dp2Px(56);

                // With content 1500 against that 2074, a 574 px spacer is appended so that
                // scrolling by 400 is physically possible.
                if (currentScrollHeight < scrollMinHeight) {
                    // 实际内容小于需要滚动的最小高度
                    if (view == null) {
                        view = new LinearLayout(TaskStructureActivity.this);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (scrollMinHeight - currentScrollHeight));

                    view.setLayoutParams(params);

                    if (view.getParent() == null) {
                        mLlContent.addView(view);
                    }

                } else if (view != null) {
                    mLlContent.removeView(view);
                }
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls by the top section's height so the subtask area lands right
                        // under the toolbar.
                        mRootView.smoothScrollTo(0, topViewHeight);
                    }
                }, 300);
            }
        }, 300);
    }

    /**
     * 显示删除任务dialog
     */
    private void showDeleteTaskBottomDialog(final int position) {
        // Tapping delete records the position before calling deleteTask so removeSubTask can find
        // the row later; the position indexes mTask.sub_tasks.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_sub_task, null);
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_task);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDeletePos = position;
                mPresenter.deleteTask(mTask.sub_tasks.get(position));
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * 显示删除任务dialog
     */
    private void showConfirmDeleteDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.task_delete_confirm)
                .content(R.string.delete_subtask_warn)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mDeletePos = position;
                        mPresenter.deleteTask(mTask.sub_tasks.get(position));
                    }
                })
                .show();
    }

    private void linkParentTask() {
        // Reached both from the link row inside the parent list and from mTvLinkParentTask.
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class,mTask).start(TaskStructureActivity.this);
    }

    @Override
    protected void initData() {
        // Initial fetch passes true, whereas the bus-driven refresh in onRefreshTask passes false.
        mPresenter.getTaskDetail(mTask, true);
    }

    /**
     * Writes the read-mode values only; toggleEditStatus runs right after it and overrides the
     * folder text and parent section for edit mode, so both must run together and in this order.
     */
    private void renderData() {
        if (!TextUtils.isEmpty(mTask.project_name)) {
            mTvProjectName.setText(mTask.project_name);
        } else {
            // Tasks without a project name show a fixed fallback label.
            mTvProjectName.setText(res().getString(R.string.personal_project_with_friend));
        }
        if (mTask.folder != null) {
            mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
            mTvFolderName.setText(mTask.folder.folder_name);
        } else {
            mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
            mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
        }
        // The stage row appears only when the task has a stage id.
        if (TextUtils.isEmpty(mTask.stage_id)) {
            mLlStage.setVisibility(View.GONE);
        } else {
            mLlStage.setVisibility(View.VISIBLE);
            mTvStage.setText("看板："+mTask.stage_name);
        }
        // Ancestors are shown only when a parent id exists; otherwise the adapter is cleared so
        // rows from an earlier task do not linger.
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(View.GONE);
            mParentTaskAdapter.clearData();
        } else {
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }
        mTvCurrentTaskName.setText(mTask.task_name);
        // charge_user is dereferenced here, so every rendered task must carry one.
        ImageLoader.displayAvatar(this, mTask.charge_user.avatar, mIvCurrentTaskCharger);
        // With subtasks, the header shows finished over total, e.g. 2 of 5, and the list gets
        // mTask.sub_tasks.
        if (mTask.getSubTaskCount() == 0) {
            mLlSubTask.setVisibility(View.GONE);
            mSubTaskAdapter.clearData();
        } else {
            mLlSubTask.setVisibility(View.VISIBLE);
            mTvSubTaskCount.setText(res().getString(R.string.sub_task_count, mTask.getFinishedSubTaskCount(), mTask.getSubTaskCount()));
            mSubTaskAdapter.setData(mTask.sub_tasks);
        }
    }

    /**
     * Derives every mode-dependent visibility from mIsEditing, mCanEdit, mIsAddSubTask and mTask,
     * so it can be rerun after any data change without leftover state.
     */
    private void toggleEditStatus() {
        mIvDivider0.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
        mIvDivider1.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
        mIvDivider2.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
        mIvDivider3.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
        // The add-child row is visible only when mCanEdit is true and mIsEditing is false; every
        // other combination hides it.
        mLlAddChildTask.setVisibility(mCanEdit ? mIsEditing ? View.GONE : View.VISIBLE : View.GONE);
        mTvAddSubTask.setVisibility(View.VISIBLE);
        mEtSubTaskName.setVisibility(View.GONE);
        mIvEmpty0.setVisibility(mIsEditing?View.GONE:View.VISIBLE);
        mIvEmpty1.setVisibility(mIsEditing?View.GONE:View.VISIBLE);
        mIvEmpty2.setVisibility(mIsEditing?View.GONE:View.VISIBLE);
        mIvEmpty3.setVisibility(mIsEditing?View.GONE:View.VISIBLE);
        mIvBelongTo.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvFolder.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvParentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvCurrentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        // In edit mode the folder text becomes the link target: the folder's name plus a modify
        // button when one is set, or a blue link prompt when none is.
        if (mIsEditing){
            if (mTask.folder != null){
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
                mTvProjectModify.setVisibility(View.VISIBLE);
            }else {
                mTvFolderName.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTvFolderName.setText(res().getString(R.string.task_linked_project));
                mTvProjectModify.setVisibility(View.GONE);
            }
        }else {
            mTvProjectModify.setVisibility(View.GONE);
            if (mTask.folder != null) {
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
            } else {
                mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
                mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
            }
        }
        // Without a parent, the section and its link text appear only in edit mode so a parent can
        // be linked; with one, the ancestors show in both modes and the link text stays hidden.
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
            mTvLinkParentTask.setVisibility(mIsEditing?View.VISIBLE:View.GONE);
        } else {
            mTvLinkParentTask.setVisibility(View.GONE);
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }
        mIvCurrentTaskCharger.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mTvModifyStage.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        // Lets both adapters switch their rows between read and edit rendering, such as showing
        // delete controls.
        mParentTaskAdapter.setEditing(mIsEditing);
        mSubTaskAdapter.setEditing(mIsEditing);

        mTabShadow.setVisibility(mIsEditing?View.GONE:View.VISIBLE);

        // After a submit, the input is reopened with the keyboard for the next subtask; otherwise
        // the plain add button shows.
        if (mIsAddSubTask){
            mTvAddSubTask.setVisibility(View.GONE);
            mEtSubTaskName.setVisibility(View.VISIBLE);
            KeyBoardUtils.showKeyboard(mEtSubTaskName);
        }else {
            mTvAddSubTask.setVisibility(View.VISIBLE);
            mEtSubTaskName.setVisibility(View.GONE);
        }
    }

    //    加空白的view 为了能滚动到底部
    private LinearLayout view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without mCanEdit no menu appears; otherwise the edit icon shows in read mode and the
        // confirm icon in edit mode, rebuilt after each supportInvalidateOptionsMenu.
        if (mCanEdit) {
            if (mIsEditing) {
                getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                // The flags are set before the invalidation and toggleEditStatus because both read
                // them; entering edit mode also drops any open subtask input and hides the
                // keyboard.
                mIsEditing = true;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                KeyBoardUtils.hideKeyboard(mEtSubTaskName);
                break;
            case R.id.action_confirm:
                // Confirm only leaves edit mode locally; no presenter call is made here.
                mIsEditing = false;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back while editing leaves edit mode instead of closing the screen.
        if (mIsEditing){
            mIsEditing = false;
            supportInvalidateOptionsMenu();
            toggleEditStatus();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onRefreshTask(EventRefreshTaskStructure event) {
        // A clean event refetches the task; an event carrying an error only shows it.
        if (event.e == null) {
            mPresenter.getTaskDetail(mTask, false);
        }else {
            showError(event.e);
        }
    }

    /**
     * Presenter callback with fresh data: it makes the page visible, swaps in the task and renders
     * both the data and the current mode.
     */
    @Override
    public void refreshView(Task task) {
        mRootView.setVisibility(View.VISIBLE);
        mTask = task;
        renderData();
        toggleEditStatus();
    }

    @Override
    public void renderIsSubtaskInto() {
        if (mIsSubTskInto){
            scrollSubTaskTop();
        }
    }

    @Override
    public void removeSubTask() {
        // Relies on mDeletePos still pointing at the deleted row; a completed subtask (task_status
        // 1) also lowers completed_num.
        if (mTask.sub_tasks.get(mDeletePos).task_status == 1){
            mTask.completed_num--;
        }
        mTask.sub_tasks.remove(mDeletePos);
        // The counters are adjusted locally instead of refetching, e.g. 5 subtasks with 2 done
        // become 4 with 1 done when a done one is removed.
        mTask.sub_count--;
        mSubTaskAdapter.notifyItemRemoved(mDeletePos);
        refreshView(mTask);
        // Subscribers elsewhere receive the parent task with the subtask already removed.
        MDEventBus.getBus().post(new EventTaskDeleted(mTask));
    }

    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        // Stage id and name are always taken from the chosen board; charger fields change only
        // when the board supplies them.
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;

        if (event.mProjectBoardVM.getData().chargerUser != null){
            mTask.charge_user = event.mProjectBoardVM.getData().chargerUser;
        }
        if (!TextUtils.isEmpty(event.mProjectBoardVM.getData().chargeUserAccountId)){
            mTask.charge_user_account_id = event.mProjectBoardVM.getData().chargeUserAccountId;
        }

        // Re-renders with the patched task, including the stage row and the charger avatar.
        renderData();
        toggleEditStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the keyboard from staying up when another screen covers this one.
        KeyBoardUtils.hideKeyboard(mEtSubTaskName);
    }

    @Subscribe
    public void onFinishEvent(EventProjectDetailNoPermission event) {
        // Only shows a message; the screen stays open.
        showMsg(R.string.error_code_30002);
    }
    @Override
    public void showToast() {
        // Presenter callback confirming that a subtask was added.
        Toastor.showToast(this, R.string.add_success);
    }
}
