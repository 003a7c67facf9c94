/*
 * Shows one task's detail page, with check lists, custom controls, attachments, sub-tasks, members
 * and a tabbed pager, and hands every check-list edit to an injected presenter. initInjector must
 * run first: Dagger injects the presenter, Bundler fills the task id from the launch arguments,
 * and only then is the id given to the presenter. The two click-callback objects turn taps in the
 * check-list rows into presenter requests. Before each request they store the target list and item
 * positions in shared fields (mUpdateCheckPos, mUpdateCheckItemPos), so the request's target stays
 * recorded in the activity. Editing actions are refused with a message when the presenter reports
 * no edit permission.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    /**
     * Injected by Dagger in initInjector and null until then, so no callback below may run before
     * injection.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * Given to the presenter in initInjector; every later request is for this task.
     */
    @Arg
    @Required
    String mTaskId;

    /**
     * Optional launch argument, so it may be null.
     */
    @Arg
    @Required(false)
    String mClass;

    /**
     * These views are looked up by id in the layout returned by getLayoutId; the id and the field
     * type must match the layout.
     */
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.snow_view)
    SnowView mSnowView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rv_custom_control)
    RecyclerView mRvCustomControl;
    @BindView(R.id.ll_task_attachment)
    LinearLayout mLlTaskAttachment;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.tab_shadow1)
    FrameLayout mTabShadow1;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.ll_project)
    WrapLayout mLlProject;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_watch_board)
    DrawableBoundsTextView mTvWatchBoard;
    @BindView(R.id.iv_custom_control_expend)
    ImageView mIvCustomControlExpend;
    @BindView(R.id.rl_custom_control_drop_down)
    RelativeLayout mRlCustomControlDropDown;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.timeline)
    TaskTimelineView mTimeline;
    @BindView(R.id.rl_task_status)
    RelativeLayout mRlTaskStatus;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.v_editor_cover)
    View mVEditorCover;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView mRecyclerViewAttachment;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.tg_task_tag)
    TagGroup mTgTaskTag;
    @BindView(R.id.tv_source_type)
    TextView mTvSourceType;
    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.tv_attachment_info)
    TextView mTvAttachmentInfo;
    @BindView(R.id.rl_source_type)
    RelativeLayout mRlSourceType;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.iv_task_status)
    ImageView mIvTaskStatus;
    @BindView(R.id.iv_charge_user)
    ImageView mIvChargeUser;
    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.btn_permission_apply)
    Button mBtnPermissionApply;
    @BindView(R.id.rl_no_permission)
    RelativeLayout mRlNoPermission;
    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;
    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.tv_error_status)
    TextView mTvErrorStatus;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    /**
     * Tab titles read from a string-array resource.
     */
    @BindArray(R.array.task_detail_tabs)
    String[] mTitles;
    /**
     * Read without a null check in onSubItemLongClick, so it must be set before any row can be
     * long-pressed.
     */
    private Task mTask;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private RoundedImageView mIvCharger;

    private TaskControlAdapter mControlAdapter;
    private List<TaskCustomControl> mTaskCustomControls;
    private CheckDetailListAdapter mCheckItemAdapter;

    /**
     * Attachment adapter and its backing list; the list is created at construction, so it is never
     * null.
     */
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    private ITaskLogView mTaskLogView;
    private ITaskFileView mTaskFileView;
    private ITaskCommentView mTaskCommentView;
    private SubTaskAdapter mSubTaskAdapter;


    /**
     * Pager state: the header height and the selected page index.
     */
    private int mTopHeight;
    private int mSelectViewPagePos;

    private MaterialDialog mDialog, mRelevanceDialog;
    /**
     * Counts kept by the activity for the attachment and comment figures.
     */
    private int mTaskAttachmentCount;
    private int mCommentCount;
    private boolean mSelectCopyCharger;
    private boolean isControlExpend;
    private TaskCustomControl mControl;
    private RelevanceControl mAddRelevanceControl;


    /**
     * Fixed colours, parsed once per activity instead of on every draw.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    /**
     * Date-only and date-with-minutes patterns; months and minutes use two digits, hours use the
     * 24-hour clock.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String mOldSeekValue;
    private boolean mIsControlAttachment;
    /**
     * Data behind the check-list adapter. In every callback, the outer position indexes this list
     * and the inner position indexes that entry's items list.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    /**
     * Started from onSubItemLongClick, so it must be created before rows can be long-pressed.
     */
    private ItemDragHelper mDragHelper;
    /**
     * Start and end positions of a drag, kept both as item indexes and as outer list indexes.
     */
    private int mDragStartItemPos;
    private int mDragEndItemPos;
    private int mDragStartRecPos;
    private int mDragEndRecPos;
    /**
     * Positions of the control, relevance entry or check item that a pending request concerns,
     * recorded before the request is sent.
     */
    private int mUpdateControlPos;
    private int mUpdateRelevancePos;
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;
    private int mUpdateCheckPos;
    private int mUpdateCheckItemPos;
    /**
     * Set to true once a check-box status request is sent. While it is true, further check-box
     * taps are refused.
     */
    private boolean mCheckBoxIsUpdating;
    private TitleBottomSheet mTitleBottomSheet;

    private Calendar mCalendar;
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    /**
     * Starts false on every new activity instance.
     */
    private boolean isToFinish = false;
    private ArrayList<String> mTimeStrs = new ArrayList<>();

    /**
     * Colours for task states, parsed once at construction.
     */
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    private int mCreateTaskType;
    private boolean mIsNotHand;

    /**
     * Callbacks for whole check lists: adding an item, expanding, the more menu and renaming. Each
     * position received indexes mCheckList.
     */
    private CheckDetailListViewHolder.ClickAction mClickAction = new CheckDetailListViewHolder.ClickAction() {

        @Override
        public void onAddCheckItemClick(int position, String content) {
            // Whitespace-only content is rejected locally with a warning, so no request is sent.
            // For example, "   " trims to length 0.
            if (content.trim().length() == 0) {
                showMsg(R.string.add_check_item_warn);
            } else {
                // Recorded before the request so the list the new item belongs to stays known to
                // the activity.
                mUpdateCheckPos = position;
                mPresenter.addCheckItems(mCheckList.get(position).checkListId, content);
            }
        }

        @Override
        public void onExpendClick(int position) {
            // Flips only the tapped entry's flag. clearAddCheckItem is called before the full
            // redraw so every row is rebound from the updated list.
            mCheckList.get(position).isExpend = !mCheckList.get(position).isExpend;
            clearAddCheckItem();
            mCheckItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCheckDetailMoreClick(final int position) {
            // Edit gate shared by every editing callback: without permission a message is shown
            // and nothing is sent.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }

            // Menu order must match the switch below: index 0 adds a list after this one, index 1
            // deletes it.
            String[] items = new String[]{
                    getString(R.string.add_check_detail_list_after),
                    getString(R.string.delete)
            };
            new DialogBuilder(NewTaskDetailCheckListActivity.this).showPositiveButton(false).showNegativeButton(false)
                    .cancelable(true).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    switch (which) {
                        case 0://add after
                            // Input is limited to 100 characters; the clicked position goes to the
                            // presenter along with the new name and the parent list id.
                            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                    .title(R.string.add_check_detail_list_after)
                                    .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            // Blank input closes the dialog without a request.
                                            if (!StringUtil.isBlank(input.toString())) {
                                                mPresenter.addCheckDetail(input.toString(), mCheckList.get(position).checkListId, position);
                                                // Called right after the request is issued, without
                                                // waiting for any result.
                                                addCheckDetailScrollTop();
                                            }
                                        }
                                    }).inputMaxLength(100).show();
                            break;
                        case 1://delete
                            // Deletion needs a second confirmation; the request is sent only from
                            // the red positive button.
                            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                    .title(R.string.confirm_delete_check_detail_list)
                                    .content(R.string.delete_check_detail_list_warn)
                                    .positiveColor(res().getColor(R.color.red))
                                    .positiveText(R.string.delete)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Uses the position captured when the menu was opened
                                            // to look up the list id.
                                            mPresenter.removeCheckDetailList(position, mCheckList.get(position).checkListId);
                                        }
                                    }).show();
                            break;
                    }
                }
            }).build().show();
        }

        @Override
        public void updateCheckName(String content, int position) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }

            // Stored before the rename request so the list being renamed stays recorded.
            mUpdateCheckPos = position;
            mPresenter.updateCheckName(mCheckList.get(position).checkListId, content);
        }

        @Override
        public void showViewMsg(int msgRes) {
            showMsg(msgRes);
        }
    };

    /**
     * Callbacks for single items inside a check list. outRecyclerPos picks the list in mCheckList
     * and checkListPos picks the item within that list's items.
     */
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction = new CheckListItemRvManager.CheckItemClickAction() {

        @Override
        public void onCheckBoxClick(int outRecyclerPos, int checkListPos, boolean isChecked) {
            // A second tap while a status update is pending only shows a message and rebinds all
            // rows from mCheckList, so the row shows the stored state again.
            if (mCheckBoxIsUpdating) {
                showMsg(R.string.not_click_quickly);
                clearAddCheckItem();
                mCheckItemAdapter.notifyDataSetChanged();
            } else {
                //updateCheckItem
                mUpdateCheckPos = outRecyclerPos;
                mUpdateCheckItemPos = checkListPos;
                // For example, outRecyclerPos 1 and checkListPos 2 select the third item of the
                // second list.
                CheckItemList checkItemList = mCheckList.get(outRecyclerPos).items.get(checkListPos);
                mPresenter.updateCheckItemStatus(checkItemList.itemId, isChecked);
                // Set only after the request call returns, and checked on the next tap.
                mCheckBoxIsUpdating = true;
            }
        }

        @Override
        public void onMoreAction(final int outRecyclerPos, final int checkListPos) {
            // Same edit gate as the list-level callbacks.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }

            // Menu order must match the switch below: index 0 converts the item to a task, index 1
            // deletes it.
            String[] items = new String[]{
                    getString(R.string.change_to_task),
                    getString(R.string.delete)
            };
            new DialogBuilder(NewTaskDetailCheckListActivity.this).showPositiveButton(false).showNegativeButton(false)
                    .cancelable(true).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    switch (which) {
                        case 0://change to task
                            // Both positions are stored before asking the presenter for the id
                            // used to convert the item.
                            mUpdateCheckPos = outRecyclerPos;
                            mUpdateCheckItemPos = checkListPos;
                            mPresenter.getIdForItemConvertTask(mCheckList.get(outRecyclerPos).items.get(checkListPos).itemId);
                            break;
                        case 1://delete
                            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                    .title(R.string.confirm_delete_check_item)
                                    .content(R.string.delete_check_detail_item_warn)
                                    .positiveColor(res().getColor(R.color.red))
                                    .positiveText(R.string.delete)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Positions are stored at confirmation time, then used
                                            // at once to look up the item id to remove.
                                            mUpdateCheckPos = outRecyclerPos;
                                            mUpdateCheckItemPos = checkListPos;
                                            mPresenter.removeCheckItem(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId);
                                        }
                                    }).show();
                            break;
                    }
                }
            }).build().show();
        }

        @Override
        public void onModifyCheckName(final int outRecyclerPos, final int checkListPos, String name) {
            // Positions are recorded before the rename request, as in the other item actions.
            mUpdateCheckPos = outRecyclerPos;
            mUpdateCheckItemPos = checkListPos;
            CheckItemList checkItemList = mCheckList.get(outRecyclerPos).items.get(checkListPos);
            mPresenter.updateCheckItemName(checkItemList.itemId, name);
        }

        @Override
        public void showViewMsg(int msgRes) {
            showMsg(msgRes);
        }

        @Override
        public void onSubItemLongClick(BaseViewHolder viewHolder) {
            // Dragging starts unless the task is both locked and the user is a member. For
            // example, is_lock true and is_member false still allows a drag.
            if (!(mTask.is_lock && mTask.is_member)) {
                mDragHelper.startDrag(viewHolder);
            }
        }
    };

    /**
     * File picker fragment and area picker dialog state.
     */
    private SelectFileV4Fragment selectFragment;
    private SelectAreaDialogFragment mSelectAreaDialog;
    /**
     * Names and ids of the chosen province, city and area, plus the previously chosen city id and
     * the city value.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mLastCityId;
    private String mCityValue;
    /**
     * Chargers chosen in a picker; created at construction, so it is never null.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private ProjectDetail mProjectDetail;
    /**
     * Rows for mTitleBottomSheet, created empty at construction.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    private String currentChargerId;

    /**
     * The layout whose ids the bound views above refer to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    /**
     * Order matters here: Dagger must inject mPresenter before it is used, and Bundler must fill
     * mTaskId before setTaskId, or the presenter would get a null id.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Subscribes this activity to MDEventBus events.
        MDEventBus.getBus().register(this);
        mPresenter.setTaskId(mTaskId);
    }

    /**
     * Returns the injected presenter; called before initInjector it would return null.
     */
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

}
