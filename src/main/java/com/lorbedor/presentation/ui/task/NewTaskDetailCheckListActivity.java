/*
 * Shows one task's detail page, with check lists, custom controls, attachments, sub-tasks, members
 * and a tabbed pager, and hands every check-list edit to an injected presenter. initInjector must
 * run first: Dagger injects the presenter, Bundler fills the task id from the launch arguments,
 * and only then is the id given to the presenter. The two click-callback objects turn taps in the
 * check-list rows into presenter requests. Before each request they store the target list and item
 * positions in shared fields (mUpdateCheckPos, mUpdateCheckItemPos), so the request's target stays
 * recorded in the activity. Editing actions are refused with a message when the presenter reports
 * no edit permission.
 *
 * Builds every view of the task detail screen in setView. The header holds the description,
 * members, attachments, custom controls, sub tasks and check lists, and sits above a sticky tab
 * pager of comment, file and log fragments. Each adapter gets listeners that either open another
 * screen through the generated Bundler builders or pass the change to the injected presenter,
 * which loads and saves the data. A user action stores the position it touched in fields such as
 * mUpdateControlPos, mUpdateRelevanceParentPos and the mDrag fields, so later callbacks know which
 * control or item to update. Pull to refresh reloads the presenter and every tab fragment that has
 * already been created.
 *
 * Implements a task detail screen that shows one task and routes each user action either to a
 * dialog or to another screen launched through generated Bundler builders. The injected presenter
 * is the source of permission checks, the current task and remote updates. The activity keeps
 * local state that the click handlers read: the loaded task, the cached attachment list and count,
 * the custom control list, and which relevance entry is being removed. initClick binds every
 * tappable view to its handler. Custom-control helpers offer copy, call and mail actions and
 * relevance sheets. The expand state of the custom-control list is stored in preferences per task
 * id.
 *
 * Shows a task's detail screen: a sticky header layout holding a view pager, a check list, a
 * sub-task list and custom control rows. From here the user edits the planned start and end time,
 * control values, attachments and area. Each edit goes to the injected presenter. The presenter
 * reports back through updateTime on success, or through showErrDialog when the new times clash
 * with parent or sub-task times. Later callbacks depend on shared fields: mTask supplies the
 * current times and is written back after updates, and mControl with mUpdateControlPos marks which
 * control row a popup edits.
 *
 * Shows a single task's detail screen: its title, description, charge user, dates, folder or
 * parent task, tags, attachments, source and custom controls, plus dialogs for editing them. A
 * presenter loads the task and calls back into this activity through its view interface. The main
 * callback is renderTaskDetail, which stores the task and fans it out to the per-section render
 * methods. User edits from dialogs and pickers are passed back to the presenter's update methods,
 * keyed by mTaskId. The adapters and the child file, log and comment views are shared state that
 * the render and refresh paths read, so they must exist before the first render arrives.
 *
 * Drives a task-detail screen: it implements the view contract, and the injected presenter owns
 * the task, the current user and every permission check. Navigation methods ask the presenter
 * whether an action is allowed, then open another screen through generated Bundler starters.
 * Dialog methods gather choices and hand them to presenter calls such as copyTask, editDeadline
 * and deleteTask. The render methods paint task fields passed in by the presenter. The copy dialog
 * and the charger picker share the charger fields, and the new delete dialog is kept in mDialog so
 * its cancel paths can close it.
 *
 * Shows one task's detail from presenter callbacks, covering status, planned times, a progress
 * timeline, the star, subtasks and custom controls, and sends user edits back through the injected
 * presenter. Render methods keep the latest task in mTask. Most of them end in updateStatus, which
 * refreshes the status header and then redraws the timeline bar. EventBus handlers accept results
 * only when the origin class and task match this screen, then call the presenter or re-render. The
 * mIsNotHand flag decides whether status changes slide the finish-time banner or just switch its
 * visibility.
 *
 * Shows one task's checklist detail page as the view for an injected presenter. The presenter
 * pushes the task and its custom controls in through the render and update callbacks, and menu,
 * bottom sheet and dialog actions call back into the presenter. Each custom control keeps its
 * value as a JSON string. Attachment and relevance edits decode that JSON, change it and encode it
 * again, using mUpdateControlPos and mUpdateRelevancePos to pick the control, so those positions
 * must be set before the results arrive. EventBus subscribers take results from the image, file,
 * knowledge, video and link pickers, drop those for other screens, and forward the rest to the
 * attachment upload screen.
 *
 * Shows one task's checklists and custom controls. mCheckList is the local copy that the
 * check-list adapter draws, and it changes only once the presenter reports a server result. Before
 * each presenter call, a user action stores its target in the mUpdate… and mDrag… position fields;
 * the matching view callback reads those fields back, so each result lands on the last stored
 * position. EventBus subscribers bring in results from other screens: region pickers, uploads,
 * stage changes, comment counts and created tasks. Turning a check item into a task may first
 * fetch project detail, and mCreateTaskType records which branch renderProjectDetail resumes.
 *
 * Shows a task's custom controls and keeps its relation controls in step with events from the rest
 * of the app. EventBus subscribers turn a picked schedule or knowledge node into a
 * RelevanceControl and pass it through associatedControlsEvent, which sends a serialized
 * DeleteRelevanceData to the presenter. Deletion and status events instead rewrite the JSON list
 * kept in a control's value and refresh mControlAdapter. Status and time edits go to the presenter
 * after a bottom sheet or chained date and time pickers. All handlers share mTaskCustomControls
 * and the position fields, so they expect the control list to be loaded and the positions to point
 * at the control being edited.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.cocosw.bottomsheet.BottomSheet;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rengwuxian.materialedittext.MaterialEditText;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.functions.Action1;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Bundler generates the starter used by gotoParentTaskPage to open this activity for another task
 * id.
 * <p>
 * Bundler generates the launcher for this activity, and the required mTaskId argument must be
 * supplied when it is started.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Injected by Dagger in initInjector and null until then, so no callback below may run before
     * injection.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Required launch argument for the generated bundler. It identifies the task in every
     * presenter call and is compared in each event's check(), so events tagged for other tasks are
     * ignored.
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
     * Tab titles. Their count sets the pager's page count, and getItem builds fragments only for
     * positions 0 to 2.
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

    /**
     * Every control callback reads this list by adapter position, so its order must match the rows
     * shown in mControlAdapter.
     */
    private List<TaskCustomControl> mTaskCustomControls;

    private CheckDetailListAdapter mCheckItemAdapter;

    /**
     * Attachment adapter and its backing list; the list is created at construction, so it is never
     * null.
     */
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;

    /**
     * Handed to the attachment upload screen; renderMoreAttachments replaces it wholesale with the
     * fetched list.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();

    private ITaskLogView mTaskLogView;

    private ITaskFileView mTaskFileView;

    /**
     * These fragment fields are created lazily by the pager's getItem and cached here, so refresh
     * can reach them. A tab that was never built stays null.
     */
    private ITaskCommentView mTaskCommentView;

    /**
     * Its add-success flag is set true to open the new sub-task input, and false at the start of
     * the finish flow.
     */
    private SubTaskAdapter mSubTaskAdapter;

    /**
     * Shared by scrollInputSubTask and addCheckDetailScrollTop. Each one overwrites it before use,
     * so it carries no value between calls.
     */
    private int mTopHeight;

    /**
     * Index of the pager page currently shown. scrollToCommentArea reads it to decide whether to
     * switch back to page 0.
     */
    private int mSelectViewPagePos;

    /**
     * Only the dialog from showNewDeleteDialog is held here, so dismisDialog can close it from the
     * custom cancel callback or the negative button.
     */
    private MaterialDialog mDialog;

    /**
     * Loading dialog built lazily by showLoading and reused on later calls.
     */
    private MaterialDialog mRelevanceDialog;

    /**
     * Chooses the attachment path. Below 4, the cached list opens the upload screen directly; at 4
     * or more, the presenter fetches the full list first.
     */
    private int mTaskAttachmentCount;

    /**
     * Decremented when a comment is deleted and then passed on through updateCount.
     */
    private int mCommentCount;

    /**
     * Chooses how a contact-selection result is handled: false edits the task charger through the
     * presenter, true only records the contact in mSelectCharger and shows its avatar in
     * mIvCharger.
     */
    private boolean mSelectCopyCharger;

    /**
     * Flipped by the drop-down row and persisted per task by changeControlExpend; true means the
     * control list is hidden.
     */
    private boolean isControlExpend;

    /**
     * The control last tapped in the custom control list, passed to the dialogs and pickers opened
     * for it.
     */
    private TaskCustomControl mControl;

    /**
     * Appended to the decoded relevance list by updateRelevanceDateValue when isRemove is false.
     */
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

    /**
     * The pattern is yyyy-MM-dd HH:mm, for custom controls that hold both date and time;
     * showDateTimePicker formats with it.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * The control's value saved just before the seek bar opens.
     */
    private String mOldSeekValue;

    /**
     * Reset to false on every task-level attachment launch, marking that the upload screen was
     * opened for the task itself rather than for a custom control.
     */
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

    /**
     * Source of a check-item drag: Rec is the index of the checklist in mCheckList and Item is the
     * index within that checklist's items. Only updateCheckItemIndex reads these four fields, to
     * undo a failed drag.
     */
    private int mDragStartRecPos;

    /**
     * Destination of the same drag, using the same Rec/Item indexing.
     */
    private int mDragEndRecPos;

    /**
     * Positions of the control, relevance entry or check item that a pending request concerns,
     * recorded before the request is sent.
     */
    private int mUpdateControlPos;

    /**
     * Index inside the decoded relevance list of the entry that updateRelevanceDateValue removes
     * when isRemove is true.
     */
    private int mUpdateRelevancePos;

    /**
     * Index into mTaskCustomControls of the relation control whose entry onEventTaskStatusChanged
     * updates. It defaults to 0 until set.
     */
    private int mUpdateRelevanceParentPos;

    /**
     * Child index inside the parent control's JSON relevance list, and the parent control's index,
     * for the last relevance item that was clicked.
     */
    private int mUpdateRelevanceChildPos;

    /**
     * Checklist index, item index and control index of the current edit; the presenter callbacks
     * and taskCreateSuccess read them back.
     */
    private int mUpdateCheckPos;

    private int mUpdateCheckItemPos;

    /**
     * Set to true once a check-box status request is sent. While it is true, further check-box
     * taps are refused.
     */
    private boolean mCheckBoxIsUpdating;

    private TitleBottomSheet mTitleBottomSheet;

    private Calendar mCalendar;

    /**
     * Working calendars shared by the date picker and the time picker that follows it. A null end
     * or start calendar means that side has no bound.
     */
    private Calendar mPlanStartCalendar;

    private Calendar mPlanEndCalendar;

    /**
     * Starts false on every new activity instance.
     */
    private boolean isToFinish = false;

    /**
     * Filled in onWindowInitialized with the 24 hour labels.
     */
    private ArrayList<String> mTimeStrs = new ArrayList();

    /**
     * Timeline segment colours: yellow for time past the planned start before the task started,
     * green for completed spans, blue for in-progress spans, red for the overdue cases.
     */
    private int COLOR_YELLOW = Color.parseColor("#FFA700");

    private int COLOR_GREEN = Color.parseColor("#00C983");

    private int COLOR_BLUE = Color.parseColor("#2196F3");

    private int COLOR_RED = Color.parseColor("#FF0000");

    /**
     * Branch (0, 1 or 2) that itemConvertTask stores before fetching project detail;
     * renderProjectDetail switches on it.
     */
    private int mCreateTaskType;

    /**
     * When true, renderStatus changes the finish-time banner's visibility without the slide
     * animations; onEventTaskModified sets it before re-rendering.
     */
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
     * Dismissed by setChooseResult when its dialog is still showing, so a picker does not stay
     * open over the upload screen.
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

    /**
     * Composed region text sent to the presenter, together with mLastCityId, the id of the deepest
     * chosen level.
     */
    private String mCityValue;

    /**
     * Contacts hidden from the address-book picker opened from the copy dialog. showTaskCopyDialog
     * appends the current user on each call.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();

    private ProjectDetail mProjectDetail;

    /**
     * Passed as the entity list of the more-actions sheet; showBottomSheet then addresses its
     * items by integer ids.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    /**
     * Charger id passed to copyTask. The copy dialog's charger checkbox switches it between the
     * original charger and the current user.
     */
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

    @Override
    protected void setView() {
        // Ties the pull-to-refresh gesture to mSnl, the scrolling content inside the refresh
        // layout.
        mSwipeRefresh.setScrollUpChild(mSnl);
        mSwipeRefresh.setEnabled(true);

        // FragmentPagerAdapter calls getItem only for positions that have no fragment yet. The
        // null checks below keep one instance per tab even if getItem is called again.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mTaskCommentView == null) {
                            // Reads mTask.task_name, so mTask must be set before the pager asks
                            // for the comment or file tab.
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId, mTask.task_name).create();
                            // The activity itself receives comment-deleted events. The tab also
                            // gets the full member list, taken once when the tab is created.
                            mTaskCommentView.setOnTaskCommentDeletedListener(NewTaskDetailCheckListActivity.this);
                            mTaskCommentView.setMembers(getTaskAllMembers());
                        }
                        fragment = (Fragment) mTaskCommentView;
                        break;
                    case 1:
                        if (mTaskFileView == null) {
                            mTaskFileView = Bundler.taskFileFragment(mTaskId, mTask.task_name).create();
                        }
                        fragment = (Fragment) mTaskFileView;
                        break;
                    case 2:
                        if (mTaskLogView == null) {
                            mTaskLogView = Bundler.taskLogFragment(mTaskId).create();
                        }
                        fragment = (Fragment) mTaskLogView;
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        // A limit of 3 keeps all three tab fragments alive while the user switches tabs.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(getResources().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(getResources().getColor(R.color.blue_lorbedor_sky));

        // Tabs use a custom layout. The text view id given here is where each page title is
        // written.
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(0);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);

        mIdStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index of the selected page is recorded; nothing else reacts to page
                // changes here.
                mSelectViewPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The rich editor only displays the description. Every background is made transparent so
        // the header background shows through.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // Attachments scroll horizontally in a single row.
        mRecyclerViewAttachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTaskAttachmentAdapter = new TaskControlAttachmentChildAdapter(null, this, mTaskId, 3, null, 0);
        mRecyclerViewAttachment.setAdapter(mTaskAttachmentAdapter);

        // Inflates each avatar with no parent, which is why the lint warning is suppressed.
        // displayAvatar casts the inflated root to ImageView, so item_group_member_avatar must
        // have an ImageView as its root.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(NewTaskDetailCheckListActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, TaskMember member) {

                ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, member.avatar,
                        (ImageView) itemView);
            }

        };

        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Vertical scrolling is turned off so the sub task rows move with the outer sticky layout
        // instead of scrolling inside their own list.
        mRvSubTask.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The current user's contactId is passed to the adapter together with the true flag.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String content) {
                // A blank title hides the keyboard and shows an error. Nothing reaches the
                // presenter in that case.
                if (StringUtil.isBlank(content)) {
                    KeyBoardUtils.hideKeyboard(mRootView);
                    showMsg(R.string.task_title_cant_be_null);
                } else {
                    mPresenter.addSubTask(content);
                }

            }

            @Override
            public void onInputFocused() {
                // When the add field gains focus, the screen scrolls to bring the input into view.
                scrollInputSubTask();
            }
        });

        mSubTaskAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {
            @Override
            public void onClick(int position) {
                // Opens another instance of this activity for the tapped sub task, then clears the
                // add-success flag and redraws the list.
                Bundler.newTaskDetailCheckListActivity(mSubTaskAdapter.getItem(position).task_id)
                        .start(NewTaskDetailCheckListActivity.this);
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int position, boolean isCheck) {

                KeyBoardUtils.hideKeyboard(mRootView);
                final Task task = mSubTaskAdapter.getItem(position);

                // The add-success flag is cleared before any status change, whether or not the
                // dialog is shown.
                setAddSubTaskSuccess(false);

                // a finished sub task asks for confirmation before it is reopened
                if (task.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    // The sheet item's id is the same string resource as its label, so the
                    // listener compares which against R.string.task_dialog_unfinish. Dismissing
                    // the sheet or picking anything else changes nothing.
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);

                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.string.task_dialog_unfinish:
                                    mPresenter.toggleSubTaskStatus(task);
                                    break;
                                default:

                                    break;
                            }
                        }
                    }).show();
                } else {
                    // A task that is not finished is toggled at once, with no confirmation.
                    mPresenter.toggleSubTaskStatus(task);
                }
            }
        });

        mRvCustomControl.setLayoutManager(new LinearLayoutManager(this));
        // The control adapter is given this RecyclerView's view pool.
        mControlAdapter = new TaskControlAdapter(mRvCustomControl.getRecycledViewPool());
        mRvCustomControl.setAdapter(mControlAdapter);

        mControlAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every control edit is gated on canEditDeadline. When it fails, an error message
                // is shown and no position is recorded.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }

                // The position is stored before any editor opens, so the result can be applied to
                // this control when it comes back.
                mUpdateControlPos = position;
                mControl = mTaskCustomControls.get(position);
                // Routes by the control's numeric type. For example, types 9 and 11 both open the
                // radio dialog, and a type that is not listed does nothing.
                switch (mControl.type) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // This activity's class is passed along with the control and the task id.
                        Bundler.taskControlInputActivity(mControl, mTaskId, NewTaskDetailCheckListActivity.class)
                                .start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        // Type 3 opens the phone control editor with the control's current value.
                        Bundler.editWorkSheetPhoneControlActivity(mControl.value, NewTaskDetailCheckListActivity.class, mTaskId).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 9:
                    case 11:
                        showRadioDialog(mControl);
                        break;
                    case 10:
                        showCheckBoxDialog(mControl);
                        break;
                    case 15:
                        showDatePicker();
                        break;
                    case 16:
                        showDateTimePicker();
                        break;
                    case 19:
                        // Types 19, 23 and 24 all open the same area window, with the type passed
                        // through.
                        showSelectAreaWindow(19);
                        break;
                    case 23:
                        showSelectAreaWindow(23);
                        break;
                    case 24:
                        showSelectAreaWindow(24);
                        break;
                    case 28:
                        // For type 28, enum_default chooses the star bar (1) or the seek bar (2).
                        // Any other value does nothing.
                        switch (mControl.enum_default) {
                            case 1:
                                showSelectStarBar(view);
                                break;
                            case 2:
                                // The current value is kept in mOldSeekValue before the seek bar
                                // is shown.
                                mOldSeekValue = mTaskCustomControls.get(mUpdateControlPos).value;
                                showSelectSeekBar(view);
                                break;
                        }
                        break;

                }
            }
        });
        // Grade changes are saved straight away without a permission check. The float is cast to
        // int, so 3.7 is sent as "3", and the final argument is false.
        mControlAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int pos, float newValue) {
                mUpdateControlPos = pos;
                int intProgress = (int) newValue;
                mPresenter.updateControlValue(mTaskId
                        , mTaskCustomControls.get(pos)
                        , String.valueOf(intProgress), false);

            }

        });
        mControlAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Types 3 and 4 take the phone action and type 5 the email action, each only when
                // the value is not empty. The types listed together below are skipped.
                TaskCustomControl control = mTaskCustomControls.get(position);
                switch (control.type) {
                    case 3:
                    case 4:
                        if (!TextUtils.isEmpty(control.value)) {
                            phoneLongClickAction(control);
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(control.value)) {
                            emilLongClickAction(control);
                        }
                        break;
                    case 14:
                    case 17:
                    case 18:
                    case 21:
                    case 22:
                    case 26:
                    case 28:
                        //关联记录/关联日程/一些其它的 不要长按复制
                        break;
                    default:
                        // Every other control type is assumed to render as a TextView. Its
                        // displayed text is copied only when it is not empty.
                        if (!TextUtils.isEmpty(((TextView) view).getText().toString())) {
                            otherControlCopyAction(((TextView) view).getText().toString());
                        }
                        break;
                }
                // Returns false in every branch.
                return false;
            }
        });


        // Of these upload callbacks, only onPreview does anything.
        mControlAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void onDelete(AttachmentUploadInfo info) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo info) {

            }

            @Override
            public void onPreview(AttachmentUploadInfo preview, ArrayList<AttachmentUploadInfo> previewList) {
                // Pictures and videos open the image viewer at the tapped item's index in
                // previewList, and other files open the file previewer. If preview is not in the
                // list, indexOf gives -1.
                if (preview.isPic || FileUtil.isVideo(preview.getFileName())) {
                    PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, previewList, previewList.indexOf(preview), 3, mTaskId, mTask.task_name);
                } else {
                    PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(preview));
                }
            }

            @Override
            public void showWayDialog() {

            }
        });

        mControlAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int layoutPosition) {
                // Starting an upload needs the same permission as editing a control, and it
                // records the position before showing the source picker.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }

                mUpdateControlPos = layoutPosition;
                mIsControlAttachment = true;
                showSelectWayDialog(layoutPosition);
            }

            @Override
            public void edit(int layoutPosition) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }

                mUpdateControlPos = layoutPosition;
                mUpdateControlPos = layoutPosition;
                Gson gson = new Gson();
                // The control's value is parsed as a JSON array of image models, converted, and
                // passed as the already uploaded list with the control id and task id.
                List<TaskpreviewImagesModel> pics = gson.fromJson(mTaskCustomControls.get(layoutPosition).value, new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
                Bundler.attachmentUploadActivity(true, true)
                        .mUploadedList((RnModelUtil.rn2Java(pics)))
                        .mControlId(mTaskCustomControls.get(layoutPosition).controlId)
                        .mTaskId(mTaskId)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mType(2)
                        .start(NewTaskDetailCheckListActivity.this);
                mIsControlAttachment = true;
            }

            @Override
            public void photoClick(int layoutPosition) {

            }

            @Override
            public void videoClick(int layoutPosition) {

            }

            @Override
            public void imagePreviewClick(int layoutPosition, List<AttachmentUploadInfo> pics, int index, String taskId, String taskName, int type) {
                PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, pics, index, type, mTaskId, mTask.task_name);
            }

            @Override
            public void filePreviewClick(int layoutPosition, int type, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> allFiles) {
                PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(uploadInfo));
            }

        });

        mControlAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {
            @Override
            public void addRelevance(int updatePostion) {
                // Relevance edits are gated on canEditRelevance rather than canEditDeadline.
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = updatePostion;
                TaskCustomControl control = mTaskCustomControls.get(updatePostion);

                // An enum_default of 0 lets the user pick the kind from a bottom sheet. Any other
                // value goes straight to that kind.
                if (control.enum_default == 0) {
                    showRelevanceBottomSheet();
                } else {
                    goToAssociatedControls(control.enum_default);
                }

            }

            @Override
            public void onRelevanceItemClick(int parentPos, int childPos, int type) {
                mUpdateRelevanceParentPos = parentPos;
                mUpdateRelevanceChildPos = childPos;
                final TaskCustomControl control = mTaskCustomControls.get(parentPos);
                ArrayList<RelevanceControl> datas = new ArrayList<>();
                Gson gson = new Gson();
                // The parent control's value is parsed as a JSON list of RelevanceControl, and
                // childPos indexes that list.
                datas = gson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                final RelevanceControl relevanceControl = datas.get(childPos);
                // Entries with an empty sid, or marked deleted, are ignored.
                if (!TextUtils.isEmpty(relevanceControl.sid) && !relevanceControl.isDeleted()) {
                    // Type 1 opens another copy of this screen. Types 3 and 7 open a schedule with
                    // sidext as its recur time. Type 4 asks the presenter for node detail, and
                    // type 5 opens the approval detail. Any other type does nothing.
                    switch (relevanceControl.type) {
                        case 1:
                            Bundler.newTaskDetailCheckListActivity(relevanceControl.sid).start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 2:
                            Bundler.projectTaskListActivity(relevanceControl.sid)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 3:
                        case 7:
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(relevanceControl.sid)
                                    .recurTime(relevanceControl.sidext)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 4:
                            mPresenter.getNodeDetail(relevanceControl.sid);
                            break;
                        case 5:
                            startApprovalDetailActivity(relevanceControl);
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onRelevanceDeleteClick(int parentPos, final int childPos) {
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // The permission is checked before the confirmation sheet for removing the child
                // entry is shown.
                showDelectRelevanceBottomSheet(parentPos, childPos);

            }
        });


        // Check lists also scroll only with the outer layout.
        mRvCheckList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The drag helper works on mRvCheckList, and moves can cross between check lists as well
        // as within one.
        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, final int newRecyclerPosition, final int newItemPosition) {
                super.onDragFinish(recyclerView, newRecyclerPosition, newItemPosition);
                // originalRecyclerPosition and originalItemPosition are read from the listener
                // base class after super.onDragFinish has run.
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = newRecyclerPosition;
                mDragEndItemPos = newItemPosition;
                // A drop back onto its starting position sends nothing.
                if ((mDragStartRecPos != mDragEndRecPos) || (mDragStartItemPos != mDragEndItemPos)) {
                    // an item moved to the top has no predecessor
                    if (mDragEndItemPos == 0) {
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                                null,
                                mCheckList.get(mDragEndRecPos).checkListId);
                    } else {
                        // The presenter gets the moved item's id, the id of the item now just
                        // before it, and the list id. For example, a drop at index 2 passes
                        // items[1] as the predecessor. This assumes mCheckList already shows the
                        // new order.
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                                mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId,
                                mCheckList.get(mDragEndRecPos).checkListId);
                    }

                }


            }
        });
        // The adapter holds the same mCheckList object, and the click actions are attached before
        // the adapter is set on the RecyclerView.
        mCheckItemAdapter = new CheckDetailListAdapter();
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);


        // Measured after a 300 ms delay so that the layout has already happened. Until then,
        // mTopHeight stays 0.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);

        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int l, int t, int oldl, int oldt, boolean isScrollFinish) {
                L.d("任务滑动：y:" + t + "  oldy:" + oldt);

                // Pull to refresh is enabled only while mSnl is at the top (t == 0).
                mSwipeRefresh.setEnabled(t == 0);

                // show the task name in the toolbar once the title view has scrolled under it
                int[] location = new int[2];
                mTvTitle.getLocationOnScreen(location);
                // The gap between the title's top on screen and the bottom of the toolbar, status
                // bar and a 2dp margin. For example, a title at 300px with a 168px toolbar, a 72px
                // status bar and 6px for 2dp gives 54, which is above 0, so the title stays blank.
                int y = location[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this) - DisplayUtil.dp2Px(2);

                if (y > 0) {
                    setTitle("");
                } else {
                    if (mTask != null) {
                        setTitle(mTask.task_name);
                    }
                }
            }
        });

        // Click handlers are set up after every adapter and listener above exists.
        initClick();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter reload starts first. Each tab fragment that exists is then
                // refreshed, and an exception from any of them is printed and swallowed so the
                // handler does not throw.
                mPresenter.getData();
                try {
                    if (mTaskCommentView != null) {
                        mTaskCommentView.refresh();
                    }
                    if (mTaskFileView != null) {
                        mTaskFileView.refresh();
                    }
                    if (mTaskLogView != null) {
                        mTaskLogView.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows a button-less list dialog from R.array.copy_action; only position 0 does anything,
     * copying the value to the clipboard and confirming with a message.
     */
    private void otherControlCopyAction(final String value) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.copy_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppUtil.copy(value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }

    /**
     * Position 0 dials control.value through AppOpenUtil.call, position 1 copies it to the
     * clipboard; any other position is ignored.
     */
    private void phoneLongClickAction(final TaskCustomControl control) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.phone_click_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                        break;
                    case 1:
                        AppUtil.copy(control.value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }

    /**
     * Position 0 opens a mail composer with control.value as the sole recipient and an empty
     * subject, position 1 copies the address.
     */
    private void emilLongClickAction(final TaskCustomControl control) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.email_click_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                        break;
                    case 1:
                        AppUtil.copy(control.value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }

    /**
     * Subscribes each bound view's click stream to its handler, so it must run after the views are
     * bound and the presenter is injected.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                updateActualStartTime();
            }
        });
        RxViewUtil.clicks(mTvStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startTaskNow();
            }
        });
        RxViewUtil.clicks(mRlTaskStatus).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeTaskStatusDialog();
            }
        });
        RxViewUtil.clicks(mTvPlanStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanStartTime();
            }
        });
        RxViewUtil.clicks(mTvPlanEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanEndDate();
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For example, with 3 attachments the upload screen opens at once with
                // mTaskAttachments. With 5, getTaskAttachments is called and the same screen opens
                // later from renderMoreAttachments with the full list.
                if (mTaskAttachmentCount < 4) {
                    mIsControlAttachment = false;
                    // The edit flag comes from the presenter, this activity is passed as the
                    // calling class, and mType(1) marks a task-level upload.
                    Bundler.attachmentUploadActivity(true, true)
                            .mUploadedList(mTaskAttachments)
                            .mCanEdit(mPresenter.canEditAttachments())
                            .mTaskId(mTaskId)
                            .mClass(NewTaskDetailCheckListActivity.class)
                            .mType(1)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    mPresenter.getTaskAttachments();
                }
            }
        });
        RxViewUtil.clicks(mRlSourceType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                taskSourceClick();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChargerUserAction();
            }
        });
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddTaskTagPage();
            }
        });
        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTitleInputDialog();
            }
        });
        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoDescriptionEditPage();
            }
        });
        RxViewUtil.clicks(mFlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });
        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.apply();
            }
        });
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posting a comment needs the loaded task; its id and name come from the
                // presenter's copy, and the contact list comes from getTaskAllMembers.
                if (mTask != null) {
                    Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                            .mSourceName(mPresenter.getTask().task_name)
                            .mMembers(getTaskAllMembers())
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    // The subtask row and the project row open the same task structure screen;
                    // only mIsSubTskInto differs (true here, false for the project row).
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(true)
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(false)
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTvFinishTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompleteTime();
            }
        });
        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped before changeControlExpend so the view update and the stored
                // preference both see the new value.
                isControlExpend = !isControlExpend;
                changeControlExpend();
            }
        });
    }

    /**
     * Dispatches on the task's sourceType: 1 opens a schedule, 2 a post and 3 a worksheet record;
     * any other value does nothing.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1:
                // A schedule source must contain an underscore. Splitting "cal_time" gives two
                // parts, a calendar id plus a recurrence time. "cal_" gives one part because split
                // drops trailing empty strings, so only the calendar id is passed. Three or more
                // parts open nothing.
                if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                    String calendarId;
                    if (mTask.sourceId.split("_").length == 2) {
                        calendarId = mTask.sourceId.split("_")[0];
                        String recurTime = mTask.sourceId.split("_")[1];
                        // The recurrence part is parsed with this pattern and reformatted as
                        // "yyyy-MM-dd HH:mm:ss". A parse failure is caught and printed, and no
                        // screen opens.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            recurTime = DateUtil.getStr(df.parse(recurTime), "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(calendarId).recurTime(recurTime).start(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mTask.sourceId.split("_").length == 1) {
                        calendarId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity()
                                .clazz(NewTaskDetailCheckListActivity.class)
                                .id(mTaskId)
                                .scheduleId(calendarId)
                                .start(this);
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        // For worksheet sources sourceId holds JSON with sheetId, recordId, appId
                        // and viewId; malformed JSON is logged and the tap is ignored.
                        WorkSheetModularIds ids = new Gson().fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String workSheetId = ids.sheetId;
                        String rowId = ids.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2).mRowId(rowId).mAppId(ids.appId)
                                                            .mWorkSheetView(new WorkSheetView(ids.viewId)).start(this);
                    } catch (Exception e){
                        L.e(e);
                    }
                }
                break;
        }
    }

    /**
     * Collects the charger first, then each official member, skipping any whose contactId is empty
     * or equals the undefined-user id string. It returns an empty list while mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> contacts = new ArrayList<>();
        if (mTask != null) {
            if (mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)) || TextUtils.isEmpty(mTask.charge_user.contactId)) {
            } else {
                contacts.add(mTask.getTaskChargeMmeber());
            }

            for (TaskMember taskMember : mTask.getOfficialMembers()) {
                if (taskMember.contactId.equals(getString(R.string.user_undefined_id)) || TextUtils.isEmpty(taskMember.contactId)) {
                } else {
                    contacts.add(taskMember);
                }
            }
        }
        return contacts;
    }

    /**
     * Presenter callback for the more-than-three case: converts the fetched previews with
     * RnModelUtil, replaces the cached list and opens the same upload screen as the direct path.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> models) {
        mTaskAttachments = RnModelUtil.rn2JavaData(models);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(this);
    }

    /**
     * When true, the list is set to GONE and the drop_down2 icon is shown; when false, the list is
     * visible. The value is stored under "task_control_expend" plus the task id, so each task
     * keeps its own state.
     */
    private void changeControlExpend() {
        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);
        util().preferenceManager().uPut("task_control_expend" + mTaskId, isControlExpend);
    }

    /**
     * Builds a sheet with up to two entries: entrust, when the presenter allows it, and view
     * profile, when charge_user_account_id is non-empty and not "user-undefined". If neither
     * applies, nothing is shown. The string resource ids double as item ids, which is what the
     * listener switches on.
     */
    private void showChargerUserAction() {
        if (mPresenter.canEntrust()
                || (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if(mPresenter.canEntrust()){
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }
            if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }
            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mTask.charge_user_account_id).start(NewTaskDetailCheckListActivity.this);
                            break;
                        case R.string.menu_task_detail_entrust:
                            gotoCharUserSelectPage();
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Resolves the organization for the relevance's projectId from the cached company list and
     * opens the approval form in the React Native screen. An empty projectId falls back to the id
     * of the current company stored under "company_current".
     */
    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {
        JSONObject orgnizationObject = null;
        String orgnizations = util().preferenceManager().uGet("company_without_my_friends", "");
        JSONArray orgnizationsArr = JSONArray.parseArray(orgnizations);
        String projectId = relevanceControl.projectId;
        if (TextUtils.isEmpty(projectId)) {
            String orgnization = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(orgnization)) {
                CompanyVM companyVM = new Gson().fromJson(orgnization, CompanyVM.class);
                projectId = companyVM.getData().companyId;
            }
        }

        if (orgnizationsArr == null || orgnizationsArr.size() == 0) {
        } else {
            for (int i = 0; i < orgnizationsArr.size(); i++) {
                JSONObject object = orgnizationsArr.getJSONObject(i);
                // Each entry is a stored CompanyVM; only an exact match on its company id counts,
                // and later matches overwrite earlier ones, so the last matching organization wins.
                CompanyVM company = new Gson().fromJson(object.toJSONString(), CompanyVM.class);
                if (projectId != null && projectId.equals(company.getData().companyId)) {
                    orgnizationObject = object;
                }
            }
        }
        // With no cached organization containing the project id, the user gets a no-permission
        // message instead of navigation.
        if (orgnizationObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
        } else {
            // The initial route is {path: "Approval/FormDetail", props: {id: sid, date: ext2}};
            // date is added only when ext2 is not blank.
            JSONObject propsObject = new JSONObject();
            propsObject.put("id", relevanceControl.sid);
            if (!StringUtil.isBlank(relevanceControl.ext2)) {
                propsObject.put("date", relevanceControl.ext2);
            }
            JSONObject initialRouteObject = new JSONObject();
            initialRouteObject.put("props", propsObject);
            initialRouteObject.put("path", "Approval/FormDetail");
            RNIntentUtil.jumpToRN(this, util(), projectId, orgnizationObject, initialRouteObject);
        }
    }

    //弹出解除关联的Dialog
    private void showDelectRelevanceBottomSheet(int outPos, int inPos) {
        // Positions are stored before the sheet opens so they describe the entry the user
        // long-pressed even though removal completes asynchronously.
        mUpdateControlPos = outPos;
        mUpdateRelevancePos = inPos;
        final TaskCustomControl taskCustomControl = mTaskCustomControls.get(outPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        // The control's value is deserialized afresh into RelevanceControl entries; inPos must be
        // a valid index into that list.
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        final RelevanceControl relevanceControl = datalist.get(inPos);
        BottomSheet.Builder deleteRelevance = new BottomSheet.Builder(this);
        // Entries already marked deleted get no title, so the sheet then shows only the remove
        // action.
        if (!relevanceControl.isDeleted()) {
            deleteRelevance.title(relevanceControl.name);
        }
        deleteRelevance.sheet(R.string.delete_relevance, R.string.delete_relevance);
        deleteRelevance.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.delete_relevance:
                        // The removal payload copies type, sid and sidext from the entry, sets isd
                        // to true, and is sent as JSON together with the whole control and a true
                        // flag.
                        DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
                        deleteRelevanceData.type = relevanceControl.type;
                        deleteRelevanceData.sid = relevanceControl.sid;
                        deleteRelevanceData.isd = true;
                        deleteRelevanceData.sidext = relevanceControl.sidext;
                        mPresenter.updateRelevanceControlValue(mTaskId, taskCustomControl, new Gson().toJson(deleteRelevanceData), true);
                        break;
                }
            }
        });
        deleteRelevance.show();
    }

    /**
     * Maps each menu item to the type code given to goToAssociatedControls: task 1, project 2,
     * schedule 3, approval 5. Items not listed do nothing, and the listener always returns false.
     */
    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(this)
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem i) {
                        switch (i.getItemId()) {
                            case R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Shows page 0 first, then collapses the header by smooth-scrolling the sticky layout down by
     * the top view's measured height. The height is read inside the 50 ms delayed runnable, not
     * right away, so the page switch has a moment to settle first.
     */
    private void scrollToCommentArea() {

        if (mSelectViewPagePos != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    /**
     * mControl.value must parse as an int, or the popup is never built. During a drag each
     * progress step updates only the local list and refreshes the adapter. The presenter is called
     * once, when the drag ends. Example: dragging to 70 sets the row value to "70" and sends "70".
     */
    private void showSelectSeekBar(View anchor) {
        TaskControlSeekBarPopupWindow seekBarWindow = new TaskControlSeekBarPopupWindow(this, Integer.parseInt(mControl.value));
        seekBarWindow.showPop(anchor, mToolbar.getMeasuredHeight());
        seekBarWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int p) {
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(p);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    /**
     * mControl.value is parsed as a float to seed the stars. Unlike the seek bar, this popup does
     * not change the local list; every star change goes straight to the presenter.
     */
    private void showSelectStarBar(View anchor) {
        TaskControlStarPopupWindow window = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        window.showPop(anchor, mToolbar.getMeasuredHeight());
        window.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the mark's text, which drops the fraction for
                // single-digit marks. Example: 3.5 becomes "3.5", then "3", and 3 is sent.
                String index = String.valueOf(mark).substring(0, 1);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(index)), false);
            }
        });
    }

    /**
     * After 50 ms, scrolls the sticky layout so the sub-task input area comes into view. The
     * offset is the top block's height minus the sub-task list's height, plus extra space when
     * more than three sub-tasks are still open.
     */
    private void scrollInputSubTask() {
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int mRecyclerSubTaskHeight = mRvSubTask.getMeasuredHeight();
                int offset = mTopHeight - mRecyclerSubTaskHeight;
                // each unfinished sub task row beyond the third is 48dp high
                if ((mTask.sub_count - mTask.completed_num) > 3) {
                    // Example: sub_count 6 with completed_num 1 leaves 5 open, which is 2 beyond
                    // three. That adds dp2Px(96) to the offset.
                    offset += DisplayUtil.dp2Px((mTask.sub_count - mTask.completed_num - 3) * 48);
                }
                mSnl.scrollTo(0, offset);
            }
        }, 50);
    }

    /**
     * Opens the attachment chooser for this activity and task. It allows up to 10 picks and also
     * lists video and link files.
     */
    private void showSelectWayDialog(int type) {
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),
                NewTaskDetailCheckListActivity.class,
                mTaskId)
                .setMaxSelectCount(10)
                .setShowVideoFile(true)
                .setShowLinkFile(true)
                .create();
        selectFragment.show();
    }

    /**
     * Opens the node preview with source code 3, the task id and the task name. mTask must already
     * be loaded.
     */
    @Override
    public void previewNode(Node node) {
        PreviewUtil.previewNodeFrom(this, node, 3, mTaskId, mTask.task_name);
    }

    /**
     * Routes by type. 3 opens schedule selection, 4 opens file selection with source type 1 and
     * this task as the source, and any other value opens the associated-controls screen with the
     * type passed through. Every route carries this activity class and mTaskId.
     */
    private void goToAssociatedControls(int type) {
        switch (type) {
            case 3:
                Bundler.scheduleSelectActivity()
                        .clazz(NewTaskDetailCheckListActivity.class)
                        .id(mTaskId)
                        .start(this);
                break;
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mId(mTaskId)
                        .source_type(1)
                        .source_id(mTaskId)
                        .start(this);
                break;
            default:
                Bundler.associatedControlsActivity(
                        type,
                        1,
                        mTaskId,
                        NewTaskDetailCheckListActivity.class,
                        mTaskId)
                        .start(this);

        }
    }

    /**
     * Runs only when the presenter allows deadline edits. The start calendar is seeded from
     * start_time, or from now when start_time is empty. The end calendar comes from dead_line, or
     * is null when there is none. The picker's fourth argument is true only while the task has no
     * actual start time.
     */
    private void choosePlanStartTime() {
        if(mPresenter.canEditDeadline()){
            mPlanStartCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar = Calendar.getInstance();
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
            } else {
                mPlanEndCalendar = null;
            }

            // Choosing a date moves on to the hour picker. Clearing sends an empty start time,
            // keeps the current deadline, and flags the update as a start change.
            DatePickerUtil.datePicker(
                    getFragmentManager(),
                    mPlanStartCalendar,
                    mPlanEndCalendar,
                    TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            mPlanStartCalendar.set(Calendar.YEAR, year);
                            mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            mPlanStartCalendar.set(Calendar.MONTH, monthOfYear);
                            // Seconds and minutes are zeroed here, and the following time step
                            // applies only the hour. So a saved start is always on the hour:
                            // choosing 14:30 yields "… 14:00:00".
                            mPlanStartCalendar.set(Calendar.SECOND, 0);
                            mPlanStartCalendar.set(Calendar.MINUTE, 0);

                            choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
                        }

                        @Override
                        public void onClear() {
                            mPresenter.updateStartEndTime(mTaskId
                                    , "", mTask.dead_line, true, null);
                        }
                    }

            );
        }
    }

    /**
     * Applies the chosen hour and formats the calendar with seconds. With no deadline, only the
     * start is sent, with a null end. Otherwise the start must pass checkStartEndTime against
     * dead_line. If it fails, a message is shown and the start view is redrawn from mTask, which
     * throws the choice away.
     */
    private void choosePlanStartTime(final Calendar calendar, final Calendar endCalendar) {
        DatePickerUtil.timePicker(
                getFragmentManager(),
                calendar, endCalendar, true, false, false,
                new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                        if (TextUtils.isEmpty(mTask.dead_line)) {
                            mPresenter.updateStartEndTime(mTaskId, time, null, true, null);
                        } else {
                            Boolean isCheckSuccess = DateUtil.checkStartEndTime(time, mTask.dead_line, "yyyy-MM-dd HH:mm:ss");
                            if (isCheckSuccess) {
                                mPresenter.updateStartEndTime(mTaskId, time, mTask.dead_line, true, null);
                            } else {
                                showMsg(R.string.not_after_end_time);
                                renderStartTime(mTask);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Mirrors choosePlanStartTime for the deadline. The end calendar is seeded from dead_line or
     * now, and the start calendar from start_time or null. Unlike the start picker, the fourth
     * argument here is always true.
     */
    private void choosePlanEndDate() {
        if(mPresenter.canEditDeadline()){
            mPlanEndCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar = Calendar.getInstance();
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            } else {
                mPlanStartCalendar = null;
            }
            // The start calendar is captured now, so the date callback passes the bound that was
            // in effect when the picker opened, even if the field is reassigned later.
            final Calendar finalStartCalendar = mPlanStartCalendar;
            DatePickerUtil.endDatePicker(
                    getFragmentManager(),
                    mPlanStartCalendar,
                    mPlanEndCalendar,
                    true,
                    new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            mPlanEndCalendar.set(Calendar.YEAR, year);
                            mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            mPlanEndCalendar.set(Calendar.MONTH, monthOfYear);
                            mPlanEndCalendar.set(Calendar.SECOND, 0);
                            mPlanEndCalendar.set(Calendar.MINUTE, 0);
                            choosePlanEndTime(finalStartCalendar, mPlanEndCalendar);
                        }

                        @Override
                        public void onClear() {
                            // Keeps the current start time, clears the deadline, and flags the
                            // update as an end change.
                            mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
                        }
                    }
            );
        }
    }

    /**
     * Applies the chosen hour to the end calendar. With no start time, only the end is sent.
     * Otherwise checkStartEndTime(start_time, new end) must pass, or a message is shown and the
     * deadline view is redrawn from mTask.
     */
    private void choosePlanEndTime(final Calendar startCalendar, final Calendar calendar) {
        DatePickerUtil.endTimePicker(
                getFragmentManager(),
                startCalendar, calendar, true, false, false,
                new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                        if (TextUtils.isEmpty(mTask.start_time)) {
                            mPresenter.updateStartEndTime(mTaskId, null, time, false, null);
                        } else {
                            Boolean isCheckSuccess = DateUtil.checkStartEndTime(mTask.start_time, time, "yyyy-MM-dd HH:mm:ss");
                            if (isCheckSuccess) {
                                mPresenter.updateStartEndTime(mTaskId, mTask.start_time, time, false, null);
                            } else {
                                showMsg(R.string.not_front_begin_time);
                                renderDeadline(mTask);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Called back after a successful time update. Only the side named by isUpdateStart is stored
     * in mTask and redrawn, so the other argument is ignored.
     */
    @Override
    public void updateTime(boolean isUpdateStart, String startTime, String endTime) {
        if (isUpdateStart) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    /**
     * The conflict codes in update_types decide the dialog. A null or empty array shows nothing.
     * Two codes give a choice list. One code of 3, 4 or 5 gives a confirm dialog, and any other
     * single code is ignored. Confirming resends the same new times and time_lock along with the
     * chosen code. Cancelling redraws both times from mTask, which still holds the old values.
     */
    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData updateTaskStartEndTimeData, final String newStartTime, final String newEndTime, boolean isUpdateStart) {
        if (updateTaskStartEndTimeData.update_types == null || updateTaskStartEndTimeData.update_types.length == 0) {
            return;
        } else if (updateTaskStartEndTimeData.update_types.length == 2) {

            // newStartTime must be in "yyyy-MM-dd HH:mm:ss" form. It is reformatted to month, day
            // and time for the first list entry.
            String sTime = DateUtil.getStr(DateUtil.getDate(newStartTime, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
            String[] strs = {getString(R.string.all_sub_not_front_parent, sTime), getString(R.string.parent_start_set_sub_start)};
            (new DialogBuilder(this)).showPositiveButton(true)
                    .showNegativeButton(true)
                    .positiveText(R.string.change)
                    .items(strs)
                    .title(R.string.parent_start_after_sub)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            renderStartTime(mTask);
                            renderDeadline(mTask);
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

                            // The selected row index picks the matching code. Example: choosing
                            // row 1 sends String.valueOf(update_types[1]) as the update type.
                            mPresenter.updateStartEndTime(mTaskId, newStartTime, newEndTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[i]));
                            return true;
                        }
                    })
                    .show();
        } else if (updateTaskStartEndTimeData.update_types.length == 1) {
            // Each code differs only in its title and body text. The positive action always
            // resends with update_types[0].
            switch (updateTaskStartEndTimeData.update_types[0]) {
                case 3:
                    (new DialogBuilder(this))
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.perent_end_before_sub)
                            .content(R.string.perent_end_before_sub_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, newStartTime, newEndTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();

                    break;
                case 4:
                    (new DialogBuilder(this))
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_start_before_parent)
                            .content(R.string.sub_start_before_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, newStartTime, newEndTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 5:
                    (new DialogBuilder(this))
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_end_after_parent)
                            .content(R.string.sub_end_after_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, newStartTime, newEndTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
            }
        }
    }

    /**
     * Every touch goes to the drag helper first. When it consumes the event, normal dispatch is
     * skipped, so child views receive nothing during a drag. mDragHelper must be set before the
     * first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return mDragHelper.onTouch(event) || super.dispatchTouchEvent(event);
    }

    /**
     * Jumps the sticky layout past the top block, an extra 26 dp, and the whole check list. It
     * runs at once without a delay, so the views must already be measured. Example: a 400 px top,
     * 52 px for 26 dp at density 2, and a 300 px list give 752.
     */
    private void addCheckDetailScrollTop() {
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
        int rvHeight = mRvCheckList.getMeasuredHeight();
        int offsetY = mTopHeight + rvHeight;
        mSnl.scrollTo(0, offsetY);
    }

    /**
     * The type is passed to the area dialog fragment along with this activity class. clearCityData
     * runs after show, so the new dialog starts without a previous selection.
     */
    private void showSelectAreaWindow(int type) {
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(type, "", NewTaskDetailCheckListActivity.class).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        clearCityData();
    }

    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    /**
     * Builds the bottom-sheet menu in a fixed order, each entry carrying an id, a label and an
     * icon. Ids 0 to 6 then 9 appear in that order, so the ids do not match list positions. The
     * two entries with negative ids have empty text and no icon. The last two entries also pass a
     * red text color.
     */
    @Override
    protected void initData() {
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.menu_task_detail_add_subtask), R.drawable.ic_add_subtask_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.add_check_list), R.drawable.ic_btn_add_check_list_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.menu_add_task_tag), R.drawable.ic_label));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.star), R.drawable.task_detail_menu_star));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-1, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.menu_task_detail_notice_open), R.drawable.task_detail_menu_remind));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(5, getString(R.string.menu_task_detail_copy), R.drawable.task_detail_menu_copy));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(6, getString(R.string.task_lock), R.drawable.task_detail_menu_locking));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(9, getString(R.string.get_qr_code), R.drawable.ic_message_qr_code));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-2, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(7, getString(R.string.menu_task_detail_exit), R.drawable.btn_exit_gray, getResources().getColor(R.color.font_red_color)));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(8, getString(R.string.menu_task_detail_delete), R.drawable.task_detail_menu_delete, getResources().getColor(R.color.font_red_color)));
    }

    /**
     * Chooses the task id from the intent extras before loading. If both "mTaskId" and "entityid"
     * are non-empty, "entityid" wins because it is checked second. If neither is set, the bundled
     * mTaskId stays as it is. Loading always starts at the end, even when no extra was present.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
                mTaskId = getIntent().getStringExtra("mTaskId");
                mPresenter.setTaskId(mTaskId);
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))){
                mTaskId = getIntent().getStringExtra("entityid");
                mPresenter.setTaskId(mTaskId);
            }
        }
        // Produces the labels "0:00" through "23:00", one for each hour of the day.
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        mPresenter.getData();
    }

    /**
     * Posts the stop only while the indicator is showing, so calling this repeatedly or before a
     * refresh does nothing.
     */
    @Override
    public void hideRefresh() {
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) { // hidden
            // swipe-to-refresh
            // indicator
            mSwipeRefresh.postRefreshing(false);
        }
    }

    /**
     * Main render callback from the presenter. mControlAdapter and mCheckItemAdapter are
     * dereferenced without null checks, so both must be built before the first call; the
     * attachment adapter and comment view are optional here.
     */
    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        mControlAdapter.setEntityIdName(mTaskId, mTask.task_name);
        if (mTaskAttachmentAdapter != null) {
            mTaskAttachmentAdapter.setTaskName(mTask.task_name);
        }
        if (mTaskCommentView != null) {
            // The comment view gets the task's full member list so comments can use the same
            // members as the task info.
            mTaskCommentView.setMembers(getTaskAllMembers());//评论中用，任务信息中用members数据
        }

        //任务权限
        mSnl.setVisibility(View.VISIBLE);
        // Showing the content and comment bar and hiding the no-permission layout is the exact
        // reverse of showNoPermissionView, so a later successful load restores the screen.
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);
        // The description placeholder depends on the edit permission: an invitation to add a
        // description when editable, a "no description" text otherwise.
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(getString(R.string.not_add_description));
        }

        //任务信息
        renderChargeUser(task);
        renderDeadline(task);
        renderStartTime(task);
        renderLinkFolder(task);
        renderLinkParentTask(task);
        renderTitle(task);
        renderDescription(task);
        renderMembers(task);
        renderSubTaskNum(task);
        renderStar(task);
        renderStatus(task);
        renderTag(task);
        rendetTopProjectView(task);

        // The permission flags are pushed to the adapters after the sections render, so both
        // adapters hold the current rights for this task.
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());

        renderTaskAttachments(task);
        renderTaskSourceType(task);
    }

    /**
     * Shows the source row only for sourceType 1, 2 or 3, which label the task as coming from a
     * schedule, a trend or a worksheet row. Any other value, including 0, hides the row.
     */
    private void renderTaskSourceType(Task task) {
        mRlSourceType.setVisibility(View.VISIBLE);
        switch (task.sourceType) {
            case 1:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.schedule)));
                break;
            case 2:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.trend)));
                break;
            case 3:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.work_sheet_row)));
                break;
            default:
                mRlSourceType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the attachment row to one of three states. When attachments is null, the details were
     * not fetched yet and only the placeholder text shows. When the list is empty, it shows the
     * placeholder and clears the adapter. When the list has items, it shows the count in blue with
     * a right arrow. Edit permission only changes which placeholder string appears. The adapter is
     * used without a null check in the last two states.
     */
    private void renderTaskAttachments(Task task) {
        //附件
        mTaskAttachmentCount = task.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(task.attachments);
        Drawable start = ContextCompat.getDrawable(this, R.drawable.ic_task_attachment);
        Drawable end = null;
        // With edit permission the placeholder invites an upload; without it, a different
        // empty-state string is shown.
        if (mPresenter.canEditAttachments()) {//有编辑权限
            if (task.attachments == null) {//编辑权限，未怕走过详情接口
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (task.attachments.size() == 0) {//编辑权限，请求过详情接口，返回值为空
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
            } else {//编辑权限，请求过详情接口，返回值有值
                // The text uses task.attachmentCount, not attachments.size(), so the two values
                // can differ if the server reports them differently.
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                end = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        } else {//没有编辑权限
            if (task.attachments == null) {//无编辑权限，未怕走过详情接口
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (task.attachments.size() == 0 || task.attachments == null) {//无编辑权限，请求过详情接口，返回值为空
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
            } else {//无编辑权限，请求过详情接口，返回值有值
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                end = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        }
        // The left icon is always set; the right arrow is non-null only when there are attachments
        // to open.
        mTvAttachmentInfo.setCompoundDrawables(start, null, end, null);
    }

    /**
     * The board label shows only when a stage id exists. The folder line then follows a priority:
     * parent task, then folder, then project name. When none of these exist, it shows a fixed
     * personal-project label. Each case has its own icon.
     */
    @Override
    public void rendetTopProjectView(Task task) {
        //计划板
        if (!TextUtils.isEmpty(task.stage_id)) {
            mTvWatchBoard.setVisibility(View.VISIBLE);
            mTvWatchBoard.setText(task.stage_name);
        } else {
            mTvWatchBoard.setVisibility(View.GONE);
        }

        // This branch reads task.parent_task.task_name, so a task with a parent_task_id must also
        // carry a parent_task object.
        if (!TextUtils.isEmpty(task.parent_task_id)) {//有关联的任务
            // The back icon is tinted gray before use; Resources.getDrawable can return a shared
            // drawable, so the tint may carry over to other places that use it.
            Drawable drawable = getResources().getDrawable(R.drawable.btn_back_gray);
            ImageUtil.changeDrawableColor(drawable, getResources().getColor(R.color.text_gray_9e));
            mTvFolder.setCompoundDrawables(drawable, null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_parent_template, task.parent_task.task_name));
        } else if (task.folder != null) {
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_project), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_folder_template, task.folder.folder_name));
        } else {
            if (!TextUtils.isEmpty(task.project_name)) {
                mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, task.project_name));
            } else {
                mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, getString(R.string.personal_project_with_friend)));
            }
        }
        // Relayouts the wrapping container, because the new text and icon can change how the board
        // and folder views wrap.
        mLlProject.requestLayout();
    }

    @Override
    public void renderSubTaskNum(Task task) {
        //子任务数量  已删除
    }

    /**
     * Converts the raw tags to view models; an empty result hides the whole tag row instead of
     * showing an empty group.
     */
    private void renderTag(Task task) {
        List<TaskTagVM> taskTagVMS = VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
        if (taskTagVMS.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(taskTagVMS);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    /**
     * invalidateOptionsMenu makes the options menu rebuild, so it can reflect the lost access.
     */
    @Override
    public void showNoPermissionView() {
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * The long snackbar joins the generic failure text and the server message on two lines. Its
     * retry action simply runs getData again.
     */
    @Override
    public void showQueryingError(String errorMsg) {
        Snackbar.make(mSnl, getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getData();
                    }
                })
                .show();
    }

    /**
     * After a comment is deleted, the file and log tabs are refreshed, because they may list items
     * tied to that comment, and the shown comment count drops by one.
     */
    @Override
    public void onTaskCommentDeleted() {
        if(mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if(mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        --mCommentCount;
        updateCount();
    }

    /**
     * Multi-select dialog for an option control. Each option key is a string that acts as a bit
     * pattern, and the saved value merges the chosen keys into one string. "Clear" sends an empty
     * string as the new value.
     */
    private void showCheckBoxDialog(final TaskCustomControl control) {
        boolean[] isChecked = new boolean[control.options.size()];
        String[] optionsValues = new String[control.options.size()];
        // The currently selected keys come from the control itself, and the matching option
        // indexes become the dialog's preselection.
        ArrayList<String> mKeys = (ArrayList<String>) control.getOptionSelectIndexBinary();
        ArrayList<Integer> selectIndex = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            optionsValues[i] = control.options.get(i).value;
            // 根据选中的key，显示默认选中状态
            for (int j = 0; j < mKeys.size(); j++) {
                if (control.options.get(i).key.equals(mKeys.get(j))) {
                    isChecked[i] = true;
                    selectIndex.add(i);
                    break;
                } else {
                    isChecked[i] = false;
                }
            }
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.title(control.controlName)
                .items(optionsValues)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // 清空option索引值模式
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(selectIndex.toArray(new Integer[selectIndex.size()]), new MaterialDialog.ListCallbackMultiChoice()
                {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] integers, CharSequence[] charSequences) {
                        // The merge starts from the largest selected key and then sets one
                        // character to '1' for each shorter selected key, at position
                        // maxKey.length() minus key.length(). For example, with keys "1", "10" and
                        // "100", choosing "1" and "100" gives max "100"; for "1" the index is
                        // 3-1=2, so the result is "101".
                        StringBuilder result = new StringBuilder();
                        String maxKey = "";
                        ArrayList<String> keys = new ArrayList<>();
                        // Indexes outside the option list are ignored.
                        for (Integer index : integers) {
                            if (index < control.options.size()) {
                                keys.add(control.options.get(index).key);
                            }
                        }
                        if (keys.size() > 0) {
                            // Collections.max compares strings lexicographically, so among keys
                            // written as a 1 followed by zeros the longest one is the maximum.
                            result.append(Collections.max(keys));//先添加最大key值的字符串
                            maxKey = Collections.max(keys);
                        }
                        //再把其他选中选项对应的位置设为1
                        for (Integer index : integers) {
                            // Keys as long as maxKey, including maxKey itself, are skipped, so
                            // only shorter keys set extra bits.
                            if (index < control.options.size() && control.options.get(index).key.length() < maxKey.length()) {
                                //该选项对应的位
                                int replacIndex = maxKey.length() - control.options.get(index).key.length();
                                if (replacIndex < result.length()) {
                                    result = result.replace(replacIndex, replacIndex + 1, "1");
                                }
                            }
                        }
                        // If nothing is selected, result stays empty and the update sends "", the
                        // same value that "Clear" sends.
                        mPresenter.updateControlValue(mTaskId, control, result.toString(), true);
                        return true;
                    }
                }).show();
    }

    /**
     * Single-choice dialog for an option control. The current value is matched to an option key by
     * float value, so "1" and "1.0" count as equal. Both strings must parse as floats, or
     * parseFloat throws NumberFormatException. A selectIndex of -1 opens the dialog with no
     * preselection.
     */
    private void showRadioDialog(final TaskCustomControl control) {
        ArrayList<String> optionsValues = new ArrayList<>();
        int selectIndex = -1;
        for (int i = 0; i < control.options.size(); i++) {
            optionsValues.add(control.options.get(i).value);
            if (!TextUtils.isEmpty(control.value) &&
                    Float.parseFloat(control.value) == Float.parseFloat(control.options.get(i).key)) {
                selectIndex = i;
            }
        }

        DialogBuilder builder = new DialogBuilder(this);
        builder.items(optionsValues)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // 清空option索引值模式
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Guards against a negative index, which means no item was chosen;
                        // otherwise the chosen option's key is saved.
                        if (which >= 0) {
                            mPresenter.updateControlValue(mTaskId, control, String.valueOf(control.options.get(which).key), true);
                        }
                        return true;
                    }
                }).build().show();
    }

    /**
     * Opens only when the presenter allows title edits. It is prefilled with the current name and
     * limited to 1 to 100 characters, and blank input is dropped without calling the presenter.
     */
    @Override
    public void showTitleInputDialog() {
        if(mPresenter.canEditTitle()) {
            DialogBuilder builder = new DialogBuilder(this);
            builder
                    .title(R.string.task_enter_task_title)
                    .input("", mPresenter.getTask().task_name, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if(!StringUtil.isBlank(input.toString())) {
                                mPresenter.editTitle(input.toString());
                            }
                        }
                    })
                    .inputRange(1, 100)
                    .show();
        }
    }

    /**
     * Unlike the title dialog, this one has no permission check and no length range; it only drops
     * blank titles before adding the subtask.
     */
    @Override
    public void showSubTaskTitleInputDialog() {

        DialogBuilder builder = new DialogBuilder(this);
        builder
                .title(R.string.enter_subtask_title)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if(!StringUtil.isBlank(input.toString())) {
                            mPresenter.addSubTask(input.toString());
                        }
                    }
                })
                .show();
    }

    /**
     * Opens a date picker and then, once a date is set, a time picker. The control is updated only
     * after both steps finish. The value is written in yyyy-MM-dd HH:mm to the control at
     * mUpdateControlPos. The calendar starts at the current time, and seconds from the time picker
     * are not applied.
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mCalendar.set(Calendar.YEAR, year);
                // The month goes to Calendar.MONTH unchanged, so the picker must report months
                // from zero, as Calendar does.
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                DatePickerUtil.timePicker(getFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hour, int minute, int second) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, minute);
                        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDateTime.format(mCalendar.getTime()), false);
                    }
                });
            }

            // Clearing the date picker does nothing here, so the control's value stays as it was.
            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Single-step version of the date-time flow: it writes yyyy-MM-dd to the control at
     * mUpdateControlPos, and its clear action also leaves the value unchanged.
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDate.format(mCalendar.getTime()), false);
            }

            @Override
            public void onClear() {
            }
        });
    }

    @Override
    public void gotoCharUserSelectPage() {
        // Nothing happens without entrust permission. The current charge user goes into the shield
        // list so the picker cannot offer the person who already holds the task.
        if (mPresenter.canEntrust()) {
            ArrayList<Contact> chargeUser = new ArrayList<>();
            chargeUser.add(mPresenter.getTask().charge_user);
            mSelectCopyCharger = false;
            // Request code 20 and this task id are the same values the copy dialog's avatar click
            // uses. mSelectCopyCharger is what tells the two launches apart.
            Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                    .mShieldContactList(chargeUser)
                    .start(this);
        }
    }

    @Override
    public void gotoFolderPage() {
        // The task may have no folder or parent task, so both navigations check for null and do
        // nothing when the link is missing.
        if (mPresenter.getTask().folder != null)
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
    }

    @Override
    public void gotoParentTaskPage() {
        if (mPresenter.getTask().parent_task != null)
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
    }

    @Override
    public void gotoDescriptionEditPage() {
        // The editor gets the current HTML description and the presenter's canEditDescription
        // flag, so it can open read-only when editing is not allowed.
        Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    /**
     * Builds the copy-task dialog. Each checkbox writes its state into checkArray under a fixed
     * slot: 0 folder, 1 description, 2 attachment, 3 charger, 4 members, 5 deadline, 6 tags, 7
     * subtasks, 8 checklist. The positive button reads these slots when it is pressed. The dialog
     * starts with the current user as charger, and tapping the avatar opens the address-book
     * picker to choose another one.
     */
    @Override
    public void showTaskCopyDialog() {
        // SparseBooleanArray.get returns false for a missing key, so a slot never written reads as
        // unchecked.
        SparseBooleanArray checkArray = new SparseBooleanArray(8);
        // The original charger comes from the mTask field, while the current user comes from the
        // presenter.
        final Contact orginCharger = mTask.charge_user;
        final Contact my = mPresenter.getCurUser();
        // Defaults to the current user until the charger checkbox reports its state.
        currentChargerId = my.contactId;
        mSelectCharger.add(my);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_copy, null);
        MaterialEditText etTitle = (MaterialEditText) dialogView.findViewById(R.id.et_dialog_task_copy_title);
        CheckBox cbFolderId = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_folder_id);
        CheckBox cbDesc = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_desc);
        CheckBox cbAttachment = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_attachment);
        CheckBox cbCharger = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_charger);
        CheckBox cbMembers = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_members);
        CheckBox cbDeadline = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_deadline);
        CheckBox cbTags = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_tags);
        CheckBox cbSubtask = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_subtask);
        CheckBox cbCheckList = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_checklist);
        mIvCharger = (RoundedImageView) dialogView.findViewById(R.id.iv_charge_user);
        // Marks the pick as belonging to the copy dialog, then opens the address book with
        // mSelectCharger shielded.
        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectCopyCharger = true;
                Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                        .mShieldContactList(mSelectCharger)
                        .start(NewTaskDetailCheckListActivity.this);
            }
        });

        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);
        // append places the cursor after the prefilled text, which is the task name, a dash and
        // the localized copy suffix.
        etTitle.append(mPresenter.getTask().task_name + "-" + getString(R.string.task_copy));

        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(dialogView, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String newTitle = etTitle.getText().toString();
                        // Argument order does not follow slot order. copyTask receives
                        // description, folder, members, deadline, subtasks, attachment, checklist,
                        // the charger id and then tags. Slot 3 is not passed; the charger choice
                        // arrives only as currentChargerId. Example: with only folder and tags
                        // ticked, arguments one through seven are false, false, true, false,
                        // false, false, false and the last is true.
                        mPresenter.copyTask(newTitle, checkArray.get(1), checkArray.get(0), checkArray.get(4),
                                checkArray.get(5), checkArray.get(7), checkArray.get(2), checkArray.get(8),
                                currentChargerId, checkArray.get(6));
                    }
                })
                .show();

        // RxBinding emits the current text on subscription, so the prefilled title enables the
        // positive button at once. Clearing the field, or leaving only whitespace, disables it.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                String title = textViewTextChangeEvent.text().toString();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(title));
            }
        });
        // checkedChanges also emits the current state on subscription, so every slot holds the
        // checkbox's starting value before the user touches anything.
        RxCompoundButton.checkedChanges(cbFolderId).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(0, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(1, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbAttachment).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(2, aBoolean);
            }
        });
        // Also fires once on subscription, so currentChargerId matches the checkbox's starting
        // state right away.
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(3, aBoolean);
                // Keeping the original charger hides the avatar picker. Unticking shows it again
                // and resets the charger to the current user, which discards any earlier pick.
                if (aBoolean) {
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = orginCharger.contactId;
                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = my.contactId;
                    ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, my.avatar, mIvCharger);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(4, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbDeadline).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(5, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbTags).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(6, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbSubtask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(7, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbCheckList).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(8, aBoolean);
            }
        });
    }

    /**
     * Offers preset deadlines only when the presenter allows the edit. Each preset resolves to a
     * Calendar, formatted as yyyy-MM-dd, and is sent to editDeadline with false.
     */
    @Override
    public void showDeadlinePickDialog() {
        if (mPresenter.canEditDeadline()) {
            new DialogBuilder(this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .title(R.string.choose_deadline)
                    .items(R.array.task_deadline_selection)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            // Stays null for the "none" and "custom" choices, so the shared
                            // editDeadline call below runs only for presets that build a date.
                            Calendar calendar = null;
                            switch (position) {
                                // Position 0 calls editDeadline at once with no date and skips the
                                // formatting path.
                                case 0:
                                    mPresenter.editDeadline("", false);
                                    break;

                                case 1:
                                    calendar = Calendar.getInstance();
                                    break;

                                case 2:
                                    calendar = Calendar.getInstance();
                                    calendar.add(Calendar.DATE, 1);
                                    break;

                                // Calendar numbers Friday as 6. Setting DAY_OF_WEEK moves within
                                // the current week, with week boundaries set by the Calendar's
                                // locale, so the result can fall before today.
                                case 3:
                                    calendar = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, 6);
                                    break;

                                case 4:
                                    // The custom picker sends its own editDeadline call when the
                                    // user confirms a date.
                                    showCustomDeadlinePickDialog();
                                    break;

                                default:
                                    break;
                            }
                            if (calendar != null) {
                                mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens a date-only SublimePicker. Only the date part of the chosen SelectedDate reaches
     * editDeadline; hour, minute and recurrence are ignored. Cancelling does nothing.
     */
    @Override
    public void showCustomDeadlinePickDialog() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });
        SublimeOptions options = new SublimeOptions();
        // Turning on only the date picker keeps the time and recurrence pickers hidden.
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);

        // The picker opens on the existing deadline when the task has one, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }
        options.setDateParams(calendar);
        // Only the options half of the pair goes into the fragment's arguments, under the
        // SUBLIME_OPTIONS key.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<Boolean, SublimeOptions>(displayOptions != 0, options);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
        pickerFrag.setStyle(1, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    /**
     * Simple confirm-delete dialog, shown only with delete permission.
     */
    @Override
    public void showDeleteDialog() {
        if (mPresenter.canDelete()) {
            MaterialDialog.Builder builder = new DialogBuilder(this)
                    .title(R.string.task_delete_confirm);
            final CheckBox box;

            // The subtask checkbox appears only when there are unfinished subtasks. Otherwise box
            // stays null.
            if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
                box = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
                builder.customView(view, false);
            } else {
                box = null;
            }

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // A null box means there was no subtask option, so the task is deleted alone.
                    mPresenter.deleteTask(box != null && box.isChecked());
                }
            })
                    .show();
        }
    }

    /**
     * Delete dialog whose buttons depend on unfinished subtasks. With subtasks, the standard
     * buttons are hidden and the builder's own choices call deleteTask(false) for the current task
     * only or deleteTask(true) for all. Without subtasks, the standard red positive button deletes
     * the current task and the negative button dismisses.
     */
    @Override
    public void showNewDeleteDialog() {
        if (mPresenter.canDelete()) {
            boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;

            // Tapping outside does not cancel the dialog, so it closes only through the builder's
            // callbacks or the standard buttons. build rather than show is used so the instance
            // can be kept in mDialog.
            mDialog = new DialogDeleteTaskProjectBuilder(this)
                    .setContent(R.string.delete_task_warn_info)
                    .setOnlyDeleteText(R.string.only_delete_current_task)
                    .setDeleteAllText(R.string.delete_all_tasks)
                    .setCancelText(R.string.cancel)
                    .setHasSubTask(hasSubTask)
                    .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                        @Override
                        public void onDeleteCurrentClick() {
                            mPresenter.deleteTask(false);
                        }

                        @Override
                        public void onDeleteAllClick() {
                            mPresenter.deleteTask(true);
                        }

                        @Override
                        public void oncancelClick() {
                            dismisDialog();
                        }
                    })
                    .showNegativeButton(!hasSubTask)
                    .showPositiveButton(!hasSubTask)
                    .positiveColor(res().getColor(R.color.red))
                    .positiveText(hasSubTask ? null : getString(R.string.menu_task_detail_delete))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            mPresenter.deleteTask(false);
                        }
                    })
                    .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                    .negativeText(hasSubTask ? null : getString(R.string.cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            dismisDialog();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .title(R.string.dialog_delete_task_title)
                    .build();
            mDialog.show();
        }
    }

    /**
     * Clears the reference after dismissing so a later call does not touch the closed dialog. It
     * does nothing when no dialog is held.
     */
    private void dismisDialog() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Asks for confirmation before the presenter's exitTask, and only when canExit allows it.
     */
    @Override
    public void showExitDialog() {
        if (mPresenter.canExit()) {
            new DialogBuilder(this).title(R.string.task_exit_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.exitTask();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void gotoLinkFolderPage() {
        // The link-folder picker gets this activity as the caller plus the task and project ids.
        // Without permission nothing happens.
        if (mPresenter.canLinkFolder())
            Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id)
                    .start(this);
    }

    @Override
    public void gotoLinkParentPage() {
        if (mPresenter.canLinkParent())
            Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask()).start(this);
    }

    /**
     * Converts the task's tags to view models with VMUtil and casts the result to ArrayList, which
     * the Bundler starter requires.
     */
    private void gotoAddTaskTagPage() {
        ArrayList<TaskTagVM> tagVMs = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, tagVMs).start(this);
    }

    @Override
    public void gotoMembersPage() {
        // Opens the member screen with the whole task and a fixed 0 argument.
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0).start(this);
    }

    /**
     * Loads the avatar as a circle with the default avatar as fallback, then shows the charger's
     * full name.
     */
    @Override
    public void renderChargeUser(Task task) {
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderLinkFolder(Task task) {

    }

    @Override
    public void renderLinkParentTask(Task task) {

    }

    /**
     * The title is also pushed to the comment view, but only when one is attached.
     */
    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
        if (mTaskCommentView != null) {
            mTaskCommentView.setTaskName(task.task_name);
        }
    }

    /**
     * A null or empty description is shown as empty HTML, so text from an earlier render never
     * stays on screen.
     */
    @Override
    public void renderDescription(Task task) {
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else
            mReDescription.setHtml("");
    }

    /**
     * Shows at most six member avatars. Unapproved members come first, duplicates are dropped by
     * equals, and the first six are kept. Example: 2 unapproved and 6 official members show both
     * unapproved and the first 4 official.
     */
    @Override
    public void renderMembers(final Task task) {
        List<TaskMember> taskMembers = new ArrayList<>();
        taskMembers.addAll(task.getUnApprovedMembers());
        taskMembers.addAll(task.getOfficialMembers());
        // Observable.from over a plain list emits synchronously, so the adapter is updated before
        // this method returns.
        Observable.from(taskMembers)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                        int unApprovedMemberCount = task.getUnApprovedMembers().size();
                        // The pending-approval badge shows only when the user may approve or
                        // reject and at least one member is waiting. It replaces the member count
                        // and hides the empty placeholder.
                        if (mPresenter.canApplyRejectMember() && unApprovedMemberCount > 0) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedMemberCount));
                            mTvUnApproveCount.setBackground(1000, Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // With no pending badge, the member row or the empty "add" placeholder
                            // is chosen by the official member count. The count text shows that
                            // number, for example 3 official members give the joiner-count string
                            // built with 3.
                            if (task.getOfficialMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                mTvTaskMemberCount.setText(getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                            } else {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                mTvTaskMemberCount.setText(R.string.add_joiner);
                            }
                        }
                    }
                });
    }

    @Override
    public void renderCompleteTime(Task task) {
        // Only completed_time is copied into the held task, and the header is then recomputed from
        // mTask rather than from the argument.
        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(getString(R.string.actual_finish_time_format,
                TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);

    }

    @Override
    public void renderStatus(Task task) {
        // The options menu is rebuilt because its items depend on the newly stored task.
        mTask = task;
        invalidateOptionsMenu();
        // For task_status 1 the green finish-time banner is shown with the actual completion time;
        // any other status hides it.
        if (task.task_status == 1) {
            // The banner is shown from a runnable posted 10 ms later, and its measured height is
            // read inside that runnable rather than during this call.
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // The 1 ms animation is replaced at once by the 500 ms one, so the visible
                        // effect is the banner sliding down from one banner-height above into
                        // place.
                        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        translateAnimation1.setDuration(1);
                        mTvFinishTime.startAnimation(translateAnimation1);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        translateAnimation.setDuration(500);
                        mTvFinishTime.startAnimation(translateAnimation);
                    }
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);

            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            mTvFinishTime.setText(getString(R.string.actual_finish_time_format,
                    TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            // Slides the banner up out of view over 500 ms and hides it only after the same 500
            // ms, so the view does not disappear before the slide finishes.
            if (!mIsNotHand) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                translateAnimation.setDuration(500);
                mTvFinishTime.startAnimation(translateAnimation);
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                mTvFinishTime.setVisibility(View.GONE);
            }
        }

        updateStatus(task);

    }

    /**
     * Refreshes plan status first so that TaskBiz.getTaskStatus reads current values. Codes 1, 2
     * and 3 pick the finished, in-progress and not-started label and icon; any other code leaves
     * them as they were.
     */
    private void updateStatus(Task task) {
        task.updatePlanStatus();
        int taskStatus = TaskBiz.getTaskStatus(task);
        switch (taskStatus) {
            case 1:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);
                // The actual-start hint appears only when a planned start time exists; the start
                // button stays hidden here.
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 2:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 3:
                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);
                // A not-started task with a planned start shows the hint if it already has an
                // actual start time, and otherwise shows the start button instead.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
        }

        // When a status description exists, it is shown under the status label, and the label's
        // vertical centering is removed so the two lines stack. removeRule exists only from API
        // 17, so on older devices the label stays centered.
        SpannableString taskStatusDesc = TaskBiz.getTaskStatusDescString(task);
        if (taskStatusDesc != null) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(taskStatusDesc);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            if(Build.VERSION.SDK_INT >= 17)
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            // With no description, centering is added back so the single label sits in the middle.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }
        try {
            // A missing actual start shows "..." with no comparison suffix and no highlighting.
            // Otherwise the last two characters, which with this pattern are the minutes, become
            // "00", so a time ending 14:37 shows as 14:00.
            String time = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(time)) {
                time = "...";
            } else {
                time = time.substring(0, time.length() - 2) + "00";
            }
            String str = getString(R.string.actual_start_time_format,
                    time,
                    time.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));

            SpannableString spannableString = new SpannableString(str);

            // The time's first occurrence in the formatted sentence is made bold, gray when the
            // start was on time and yellow when it was not.
            if (!TextUtils.equals("...", time)) {
                spannableString.setSpan(new ForegroundColorSpan(
                                TaskBiz.isOnTimeStart(task) ? Color.parseColor("#757575") : COLOR_YELLOW),
                        str.indexOf(time),
                        str.indexOf(time) + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        str.indexOf(time),
                        str.indexOf(time) + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(spannableString);
        } catch (Exception e) {
            L.e(e);
        }

        // Drawn last so the bar uses the plan status refreshed at the top of this method.
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        // Plays the snow effect shown when a task is finished.
        mSnowView.refresView();
    }

    @Override
    public void renderStar(Task task) {
        // Favourites show a yellow star at the end of the title; otherwise all compound drawables
        // on the title are cleared.
        if (task.is_favorite) {
            mTvTitle.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void renderStartTime(Task task) {
        // A set start time is shown in bold dark text, and an unset one shows a gray prompt; the
        // status is then recomputed because it depends on the start time.
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);
    }

    @Override
    public void renderDeadline(Task task) {
        // Same treatment as renderStartTime for the deadline, after which the status is recomputed
        // because it also depends on the deadline.
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);
    }

    // Segment lengths are fractions of the planned span from start_time to dead_line.
    private void renderTimelineView(Task task) {

        // updateTimeStatus sets timelineStatus, and each code selects a bar layout. Codes not
        // listed, such as 29, leave the bar as it was drawn before. The cases that compute
        // fractions need start_time and dead_line, and where used actualStartTime and
        // completed_time, in "yyyy-MM-dd HH:mm" form.
        task.updateTimeStatus();
        L.d("timelineStatus: " + task.timelineStatus);
        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18:

                // A single full-length gray segment.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1.0f, false));
                break;
            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:

                // A single full-length green segment.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1.0f, false));
                break;
            case 7:
            case 13:
            case 17:

                // A single full-length red segment.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1.0f, false));
                break;

            case 12:
                // Yellow covers planned start to now, and gray covers the rest. Example: a plan
                // from hour 0 to hour 10 checked at hour 4 gives offSet 0.4, so yellow is 0.4 and
                // gray is 0.6.
                Calendar calendar = Calendar.getInstance();
                float now = calendar.getTime().getTime();
                float planStart = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off = planEnd - planStart;
                float offSet = (now - planStart) / off;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, offSet, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - offSet, false));
                break;
            case 15:
                // Blue covers planned start to now, with true as its last argument, and gray
                // covers the rest.
                Calendar calendar2 = Calendar.getInstance();
                float now2 = calendar2.getTime().getTime();
                float planStart2 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd2 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off2 = planEnd2 - planStart2;
                float offSet2 = (now2 - planStart2) / off2;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, offSet2, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - offSet2, false));
                break;
            case 16:
                // Three segments: yellow from planned start to actual start, blue from actual
                // start to now, and gray for the remainder. Example: a plan from 0 to 10 h, an
                // actual start at 2 h and now at 5 h gives 0.2, 0.3 and 0.5.
                Calendar calendar3 = Calendar.getInstance();
                float now3 = calendar3.getTime().getTime();
                float planStart3 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd3 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off3 = planEnd3 - planStart3;
                float actualStart3 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float offSet3 = (actualStart3 - planStart3) / off3;
                float offSet31 = (now3 - actualStart3) / off3;

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, offSet3, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, offSet31, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - offSet3 - offSet31, false));
                break;

            case 19:
            case 20:
                // Green covers planned start to completion, and gray covers whatever is left of
                // the planned span.
                float planStart5 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd5 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off5 = planEnd5 - planStart5;
                float actualEnd5 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();
                float offSet5 = (actualEnd5 - planStart5) / off5;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, offSet5, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - offSet5, false));
                break;
            case 21:
                // Yellow covers the late start, green covers actual start to completion, and gray
                // covers the rest. Example: a plan from 0 to 10 h, a start at 1 h and completion
                // at 7 h gives 0.1, 0.6 and 0.3.
                float planStart6 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd6 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off6 = planEnd6 - planStart6;

                float actualStart6 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float actualEnd6 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();
                float offSet6 = (actualStart6 - planStart6) / off6;
                float offSet61 = (actualEnd6 - actualStart6) / off6;

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, offSet6, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, offSet61, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - offSet6 - offSet61, false));
                break;

            case 24:
            case 27:

                // Yellow covers the late start, and green fills everything after it regardless of
                // the completion time.
                float planStart7 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd7 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off7 = planEnd7 - planStart7;

                float actualStart7 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float offSet7 = (actualStart7 - planStart7) / off7;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, offSet7, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - offSet7, false));
                break;

            case 28:

                // A single full-length yellow segment.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1.0f, false));
                break;

            case 30:

                // Yellow covers the late start, and red fills everything after it.
                float planStart8 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float planEnd8 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float off8 = planEnd8 - planStart8;

                float actualStart8 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float offSet8 = (actualStart8 - planStart8) / off8;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, offSet8, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1.0f - offSet8, false));

                break;
            default:
                break;
        }
    }

    @Override
    public void renderSubTasks(Task task) {
        // The adapter learns whether the current user is this task's charger by comparing contact
        // ids, and whether subtasks may be added; task.charge_user must be non-null.
        mSubTaskAdapter.setTask(task);
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    @Override
    public void setAddSubTaskSuccess(boolean success) {
        mSubTaskAdapter.setAddSuccess(success);
        mSubTaskAdapter.notifyDataSetChanged();
        // After a successful add, the list scrolls to the subtask input.
        if (success) {
            scrollInputSubTask();
        }
    }

    @Override
    public void updateErrorValue() {
        // Rolls the edited control back to the value it held before the failed update.
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderLock(Task task) {
        // Lock state is reflected only through the options menu.
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        // Notification state is likewise reflected only through the options menu.
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        // Ignores editor results that were opened from another screen or for another task id.
        if (eventRichEditorResult.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            mPresenter.editDescription(eventRichEditorResult.mContent);
        }
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged eventTaskMemberChanged) {
        // Matching uses Task.equals against the presenter's task; the presenter and mTask both
        // take the event's task before charger and members are redrawn.
        if (mPresenter.getTask().equals(eventTaskMemberChanged.task)) {
            mPresenter.setTask(eventTaskMemberChanged.task);
            mTask = eventTaskMemberChanged.task;
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected eventParentTaskSelected) {
        // Applies the selection only if it was opened from this screen for this same task.
        if (NewTaskDetailCheckListActivity.class.equals(eventParentTaskSelected.mFromClass)
                && mPresenter.getTask().equals(eventParentTaskSelected.mFromTask)) {
            mPresenter.editLinkParentTask(eventParentTaskSelected.selectedParentTask);
        }
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected eventLinkProjectSelected) {
        // The project selection is matched by task_id rather than by task equality.
        if (NewTaskDetailCheckListActivity.class.equals(eventLinkProjectSelected.mFromClass)
                && TextUtils.equals(mPresenter.getTask().task_id, eventLinkProjectSelected.mTaskId)) {
            mPresenter.editLinkFolder(eventLinkProjectSelected.mSelectedProject);
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // In charger mode, the result must be addressed to this screen and task, and picking the
        // current charger again sends no edit.
        if (!mSelectCopyCharger) {
            if (contactSelectResultEvent.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
                if (selectContact != null && !selectContact.equals(mPresenter.getTask().charge_user)) {
                    mPresenter.editCharger(selectContact);
                }
            }
        } else {
            // In copy mode the origin of the result is not checked; a new selection replaces any
            // earlier one and is shown only if the avatar view exists.
            if (mIvCharger != null) {
                Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
                if (selectContact != null) {
                    ImageLoader.displayAvatar(this, selectContact.avatar, mIvCharger);
                    mSelectCharger.clear();
                    mSelectCharger.add(selectContact);
                    currentChargerId = selectContact.contactId;
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        // Applies only to this task, matched by task_id, and only while isToFinish is false.
        // mIsNotHand is set first so the re-render skips the banner animations.
        if (eventTaskModified.task != null
                && mPresenter.getTask().task_id.equals(eventTaskModified.task.task_id)
                && !isToFinish) {
            mIsNotHand = true;
            renderTaskDetail(eventTaskModified.task);
            renderSubTaskNum(eventTaskModified.task);
            renderSubTasks(eventTaskModified.task);
        }
    }

    /**
     * Asks the presenter whether checklists may be edited and shows an error code message if not;
     * otherwise it opens an input dialog limited to 100 characters.
     */
    private void showAddCheckListDialog() {
        if (!mPresenter.canEditCheckDetailList()) {
            showMsg(R.string.error_code_30001);
            return;
        }
        new DialogBuilder(this)
                .title(R.string.add_check_list)
                .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Trim is used only for the emptiness test: "   " is rejected with a
                        // warning, while " a " is passed to the presenter exactly as typed, with
                        // null and -1 as the other arguments, and the list then scrolls to the
                        // top.
                        if (input.toString().trim().length() == 0) {
                            showMsg(R.string.add_check_detail_warn);
                        } else {
                            mPresenter.addCheckDetail(input.toString(), null, -1);
                            addCheckDetailScrollTop();
                        }
                    }
                })
                .inputRange(0, 100)
                .show();
    }

    @Override
    public void showErrorMsg(Throwable throwable, int id) {
        // The message is the resource text, a newline, then the throwable's message, shown on the
        // sticky nav layout.
        Snackbar.make(mSnl, getString(id) + "\n" + throwable.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showCompleteMsg(int id) {
        Snackbar.make(mSnl, id, Snackbar.LENGTH_LONG).show();
    }

    @Override
    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        // Tag events for other task ids are ignored; for this task the tag list on the presenter's
        // task is replaced and the tags are rendered again.
        if (!event.check(mTaskId)) {
            return;
        }
        mPresenter.getTask().mTaskTags = event.getTagList();
        renderTag(mPresenter.getTask());
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted event) {
        // Sub-task count and list are refreshed only when the event carries the task shown here;
        // the relevance cleanup below runs for any deletion once the controls are loaded.
        if (event.mTask != null && mPresenter.getTask().task_id.equals(event.mTask.task_id)) {
            renderSubTaskNum(event.mTask);
            renderSubTasks(event.mTask);
        }
        if (mTaskCustomControls != null) {
            updateTaskRelevance(event.taskId);
        }
    }

    // clears relevance entries that point to the deleted task
    private void updateTaskRelevance(String taskId) {
        // An empty id returns at once, so blank relevance sids are never matched.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        for (TaskCustomControl taskCustomControl : mTaskCustomControls) {
            // Controls of type 21 hold a JSON list of RelevanceControl. Each entry whose sid
            // equals the deleted id keeps its place and its sid, but its display fields are
            // blanked. The list is then encoded back into the control and the adapter is
            // refreshed. For example, three entries with the second one matching still gives three
            // entries, and the second has an empty name.
            if (taskCustomControl.type == 21) {
                List<RelevanceControl> datalist = new ArrayList<>();
                datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                for (RelevanceControl relevanceControl : datalist) {
                    if (relevanceControl.sid.equals(taskId)) {
                        relevanceControl.sidext = "";
                        relevanceControl.accountId = "";
                        relevanceControl.fullname = "";
                        relevanceControl.avatar = "";
                        relevanceControl.name = "";
                        relevanceControl.ext1 = "";
                        relevanceControl.ext2 = "";
                        taskCustomControl.value = new Gson().toJson(datalist);
                        mControlAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onTaskExited(EventTaskExited event) {
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Filtered by this class and the task id; the event can carry both an image part and a
        // knowledge part, and both are forwarded in one call.
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        setChooseResult(event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null);
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        // A non-empty fileId means a file link already exists, so the presenter reloads the data;
        // otherwise the event carries a new link title and URL, is filtered by this class and then
        // forwarded.
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();//获取数据
        } else {
            if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
                return;
            }
            setChooseResult(null, null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        // These picker results are filtered by this class alone, with a null id, and each one
        // fills exactly one slot of setChooseResult.
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
            return;
        }

        setChooseResult(
                event,
                null,
                null,
                null,
                null);
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
            return;
        }
        setChooseResult(
                null,
                null,
                event,
                null,
                null);
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
            return;
        }
        setChooseResult(
                null,
                null,
                null,
                event,
                null);
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
            return;
        }
        setChooseResult(
                null,
                event,
                null,
                null,
                null);
    }

    /**
     * Turns one picker result into a launch of the attachment upload screen for the control at
     * mUpdateControlPos. It passes that control's uploaded list, its control id, the task id and
     * this class, so the results come back through these same filters. Only the slots whose events
     * are non-null carry a selection.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd videoRecordEnd,
                                 LinkFileEvent linkFileEvent) {

        // Closes the select fragment only while its dialog is showing; an unshown or already
        // dismissed fragment is left alone.
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing())
            selectFragment.dismiss();
        // Needs mTaskCustomControls loaded and mUpdateControlPos pointing at an attachment
        // control, because its value is decoded as a list of preview image models.
        List<TaskpreviewImagesModel> previewImagesModels = new Gson().fromJson(mTaskCustomControls.get(mUpdateControlPos).value, new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType());
        ArrayList<ImageFile> mImageFiles = null;
        // The file list is built only for images or a recorded video, and stays null otherwise. A
        // video becomes an ImageFile with its path, its duration and true. For example, two picked
        // images plus one recording gives three entries.
        if (imageSelectResultEvent != null || videoRecordEnd != null) {
            mImageFiles = new ArrayList<>();
            if (imageSelectResultEvent != null) {
                mImageFiles.addAll(imageSelectResultEvent.getSelectedImages());
            }
            if (videoRecordEnd != null) {
                ImageFile imageFile = new ImageFile(videoRecordEnd.filePath, videoRecordEnd.duration, true);
                mImageFiles.add(imageFile);
            }
        }
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(RnModelUtil.rn2Java(previewImagesModels))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .selectImageFiles(mImageFiles)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    /**
     * 分享成功
     */
    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent event) {
        // The subscription is sticky, so an event posted before this page registered is still
        // delivered; only type 1 opens the share success dialog.
        if (event.mType != 1)
            return;
        ShareSuccessDialog.show(event, this);
    }

    @Override
    public void renderControls(List<TaskCustomControl> customControlBases) {
        // Shows the drop-down, restores this task's expand state and sorts the controls by their
        // natural order before binding them. The shadow is visible only for a non-empty list, and
        // the list is kept so later updates can index into it.
        mRlCustomControlDropDown.setVisibility(View.VISIBLE);
        isControlExpend = util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
        changeControlExpend();
        Collections.sort(customControlBases);
        if (null != customControlBases) {
            if (customControlBases.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = customControlBases;//绑定数据
            mControlAdapter.setDataList(customControlBases);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDateValue(String value) {
        // Replaces the value of the control at mUpdateControlPos with the string from the
        // presenter and redraws the list.
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String data, boolean isRemove) {
        // Decodes the control's relevance JSON, then either removes the entry at
        // mUpdateRelevancePos or appends mAddRelevanceControl, and encodes the result back. For
        // example, two entries with isRemove set and position 0 leave one entry.
        TaskCustomControl taskCustomControl = mTaskCustomControls.get(mUpdateControlPos);
        List<RelevanceControl> datalist = new ArrayList<>();
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (isRemove) {
            datalist.remove(mUpdateRelevancePos);
        } else {
            datalist.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(datalist);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(Task task) {
        // When an actual start time exists and the status is not 1, the status is set to 0 before
        // updateStatus runs.
        mTask = task;
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1) {
            mTask.task_status = 0;
        }
        updateStatus(task);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only once the presenter has a task and grants permission. The
        // finish item's visibility comes from canEditStatus, and its title and icon switch on
        // status 1. The add-checklist item is always hidden here.
        if (mPresenter != null && mPresenter.getTask() != null && mPresenter.hasPermission()) {
            getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
            menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());
            menu.findItem(R.id.menu_task_finish).setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
            menu.findItem(R.id.menu_task_finish).setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
            menu.findItem(R.id.menu_add_check_list).setVisible(false);
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to super, which supplies the return value.
        switch (item.getItemId()) {
            case R.id.menu_task_finish:
                finishTaskClick();
                break;
            case R.id.menu_add_check_list:
                mSubTaskAdapter.setAddSuccess(true);
                mSubTaskAdapter.notifyDataSetChanged();
                scrollInputSubTask();
                break;
            case R.id.menu_more_action:
                showBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the add flag first. Status 1 offers the unfinish choices, with the with-sub option
     * only when there are sub tasks and permission is 1; any other status goes through the
     * start-time check to the finish choices.
     */
    private void finishTaskClick() {
        mSubTaskAdapter.setAddSuccess(false);
        if (mTask.task_status == 1) {
            BottomSheet.Builder finishDialog = new BottomSheet.Builder(this);
            finishDialog.title(R.string.task_finish_to_unfinsh_info);
            finishDialog.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0 && mTask.permission == 1) {
                finishDialog.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }
            finishDialog.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.task_dialog_unfinish:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.task_dialog_unfinish_with_sub:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // Now is truncated to the minute and formatted with the same pattern as
            // actualStartTime, so both strings compare at minute precision.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String nowTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            // the task has not started yet, ask before finishing it
            if (!TextUtils.isEmpty(mTask.actualStartTime) && DateUtil.compareTime(mTask.actualStartTime, nowTime, "yyyy-MM-dd HH:mm") > 0) {
                // Confirming leads to the same sub-task choice as the direct path; the negative
                // button only closes the dialog.
                new DialogBuilder(NewTaskDetailCheckListActivity.this).title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finishTaskHasSubTaks();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        // Runs right after a dialog or sheet is shown, before the user picks anything.
        mIsNotHand = false;
    }

    /**
     * With sub tasks, a sheet offers finish alone, plus finish-with-all-sub-tasks when permission
     * is 1. Without sub tasks, the status is toggled at once. Sheet item ids are the string
     * resource ids, which lets the switch match on them.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            BottomSheet.Builder finishDialog = new BottomSheet.Builder(this);
            finishDialog.sheet(R.string.finish_task, R.string.finish_task);
            if (mTask.permission == 1) {
                finishDialog.sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task);
            }
            finishDialog.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.finish_task:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.finish_task_with_all_sub_task:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    private void showBottomSheet() {
        final Task task = mPresenter.getTask();
        // Permission 1 marks the creator. For any other permission, exit is allowed at permission
        // 2 or when the current user is a member of type 0 or 1. A creator who is not the charge
        // user gets exit through the same member check.
        boolean isCreaterUser = task.permission == 1;
        boolean isExitUser = false;
        if (task.permission != 1) {
            isExitUser = task.permission == 2;
            for (TaskMember taskMember : task.members) {
                if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)) {
                    if (taskMember.member_type == 0 || taskMember.member_type == 1) {
                        isExitUser = true;
                        break;
                    }
                }
            }
        } else if (!TextUtils.equals(task.charge_user_account_id, mPresenter.getCurUser().contactId)) {
            for (TaskMember taskMember : task.members) {
                if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)) {
                    if (taskMember.member_type == 0 || taskMember.member_type == 1) {
                        isExitUser = true;
                        break;
                    }
                }
            }
        }
        // item ids refer to the entries in mBottomSheetEntities
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(task.task_name)
                .setEntityList(mBottomSheetEntities)
                .setBottomSheetItemStatus(3, task.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add, task.is_favorite ? R.drawable.btn_star_border_yellow : R.drawable.task_detail_menu_star, true)
                .setBottomSheetItemStatus(4, task.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open, task.is_notice ? R.drawable.task_detail_menu_remind : R.drawable.ic_message_notifications_off_small, task.permission == 1 || task.permission == 2)
                .setBottomSheetItemStatus(6, task.is_lock ? R.string.task_unlock : R.string.task_lock, task.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking, task.permission == 1)
                .setBottomSheetItemStatus(5, task.permission != 0)
                .setBottomSheetItemStatus(0, task.permission == 1 || (!task.is_lock && task.permission == 2))
                .setBottomSheetItemStatus(1, task.permission == 1 || (!task.is_lock && task.permission == 2))
                .setBottomSheetItemStatus(8, isCreaterUser)
                .setBottomSheetItemStatus(7, isExitUser)
                .setBottomSheetItemStatus(-2, isCreaterUser || isExitUser)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        // Ids 0 and 1 open the sub-task input or the checklist dialog. Ids 3, 4
                        // and 6 toggle star, notify and lock in the presenter, and ids 5, 8 and 7
                        // open the copy, delete and exit dialogs.
                        switch (id) {
                            case 0:
                                mSubTaskAdapter.setAddSuccess(true);
                                mSubTaskAdapter.notifyDataSetChanged();
                                scrollInputSubTask();
                                break;
                            case 1:
                                showAddCheckListDialog();
                                break;
                            case 2:
                                gotoAddTaskTagPage();
                                break;
                            case 9:
                                // The share address joins the host constant, the share path and
                                // this task id, and is opened in the QR preview with the task name
                                // and type 1.
                                String mTaskUrl = NetConstant.HOST + NetConstant.TASK_SHARE_URL + mTaskId;
                                Bundler.qRPreviewActivity(mTaskUrl, task.task_name, 1).enterAnimRes(R.anim.page_scale_in).exitAnimRes(R.anim.page_scale_out).start(NewTaskDetailCheckListActivity.this);
                                break;
                            case 3:
                                mPresenter.toggleStar();
                                break;
                            case 4:
                                mPresenter.toggleNotify();
                                break;
                            case 6:
                                mPresenter.toggleLock();
                                break;
                            case 5:
                                showTaskCopyDialog();
                                break;
                            case 8:
                                showNewDeleteDialog();
                                break;
                            case 7:
                                showExitDialog();
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void finish() {
        // Set before the event is posted, so the flag already reads true while finishing proceeds.
        isToFinish = true;
        // Posts the presenter's latest task so other screens can pick up changes made here.
        if (mPresenter != null && mPresenter.getTask() != null) {
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first because the subscribers dereference mTask, mControl and the lists that
        // are cleared below.
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        mCalendar = null;
        mPlanStartCalendar = null;
        mPlanEndCalendar = null;
        mTask = null;
        mCheckList.clear();
        // 释放controls
        if (mTaskCustomControls != null) {
            mTaskCustomControls.clear();
            mTaskCustomControls = null;
        }
        if (mSdfDate != null) {
            mSdfDate = null;
        }
        if (mSdfDateTime != null) {
            mSdfDateTime = null;
        }
        mProjectDetail = null;
        mSnowView.recycle();
        super.onDestroy();

        // Clearing the adapter's click actions drops its references back to this activity's
        // listeners.
        if (mCheckItemAdapter != null) {
            mCheckItemAdapter.setClickAction(null);
            mCheckItemAdapter.setCheckItemClickAction(null);
        }

        if (mClickAction != null) {
            mClickAction = null;
        }

        if (mCheckItemClickAction != null) {
            mCheckItemClickAction = null;
        }
    }

    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        // Writes the typed value into the control at mUpdateControlPos, which must have been
        // stored when the edit began.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            mTaskCustomControls.get(mUpdateControlPos).value = event.value;
            mControlAdapter.notifyItemChanged(mUpdateControlPos);
        }
    }

    /**
     * Each level picked in this screen's picker (not another screen's) stores its name and id. The
     * value sent depends on mControl.type: type 19 uses the province alone, 23 uses province/city,
     * 24 uses province/city/area. mControl must be set before a picker event arrives.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, "")) return;
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            if (mControl.type == 19) {
                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, "")) return;
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            if (mControl.type == 23) {
                // For example, province "A" and city "B" give "A/B", and the city's id is sent as
                // mLastCityId.
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else if (mControl.type == 23 && !TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
            updateCityValue();
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, "")) return;
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            if (mControl.type == 24) {
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            if (mControl.type == 24 && !TextUtils.isEmpty(mProvince)) {
                if (TextUtils.isEmpty(mCity)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                    updateCityValue();
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;
                    updateCityValue();
                }
            }

        }
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, "")) return;
        // Clears the control: the field shows nothing and the server is sent an empty value.
        mPresenter.updateCityControlValue(mTaskId, mControl, "", "");
    }

    private void updateCityValue() {
        // Sends the composed value and the id of the deepest chosen level; the result comes back
        // through updateCityValue(String).
        mPresenter.updateCityControlValue(mTaskId, mControl, mCityValue, mLastCityId);
    }

    @Override
    public void updateCityValue(String value) {
        // Presenter callback that stores the server-accepted value on the control being edited.
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            if (mIsControlAttachment) {
                // The upload info is converted and then serialized with Gson into a string that
                // becomes the control's value.
                updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
            } else {
                mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
                // The count is taken from the size of the new attachment list, which replaces the
                // old one.
                mTask.attachmentCount = mTask.attachments.size();
                renderTaskAttachments(mTask);
            }
        }
    }

    @Override
    public void addCheckDetail(CheckDetailList detailList, int position) {
        // A position of -1 appends. Any other position inserts after that index, e.g. position 2
        // puts the new checklist at index 3.
        if (position == -1) {
            mCheckList.add(detailList);
        } else {
            mCheckList.add(position + 1, detailList);
        }
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();
        // With more than one checklist, the scroll waits 500 ms so the new row has been laid out
        // and measured.
        if (mCheckList.size() > 1) {
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int rvHeight = mRvCheckList.getMeasuredHeight();
                    View v = mRvCheckList.getChildAt(mCheckList.size() - 1);
                    int bottomRvHeight = v.getMeasuredHeight();
                    // Scrolls so the last child's top edge sits at the bottom of the sticky
                    // layout, e.g. top 200 + list 1000 − last row 150 = offset 1050.
                    int offsetY = mTopHeight + rvHeight - bottomRvHeight;
                    mSnl.scrollTo(0, offsetY);
                }
            }, 500);
        }
    }

    @Override
    public void deleteCheckDetailList(int position) {
        // Removes one row and notifies just that row, so only it animates instead of the whole
        // list redrawing.
        mCheckList.remove(position);
        mCheckItemAdapter.notifyItemRemoved(position);
    }

    @Override
    public void addCheckDetailAfter(CheckDetailList detailList, int position) {
        mCheckList.add(position + 1, detailList);
        mCheckItemAdapter.notifyItemInserted(position + 1);
    }

    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> checkDetailLists) {
        // Clears and refills the same list object in place.
        mCheckList.clear();
        mCheckList.addAll(checkDetailLists);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCheckDetailName(String name, Boolean success) {
        // On failure the model keeps the old name; the full refresh redraws the row and drops the
        // edited text.
        if (success) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCheckItems(AddCheckItemList addCheckItemList) {
        // A checklist stops counting as new once its first items have been added.
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        // clearAddCheckItem runs first, so this checklist is the only one flagged as having just
        // added items.
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // Items are appended when the result did not overflow, or when it overflowed but still
        // carries a non-empty list. An overflow with null or empty items adds nothing.
        if (!addCheckItemList.overflow) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        } else {
            if ( addCheckItemList.overflow && addCheckItemList.items == null) {
            } else if ( addCheckItemList.items.size() == 0 ) {
                // 达到上限
            }else if ( addCheckItemList.overflow && addCheckItemList.items != null && addCheckItemList.items.size() > 0 ) {
                mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
            }
        }
        mCheckItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCheckItenName(String name, Boolean success) {
        clearAddCheckItem();
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name = name;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isAddItemSuccess lasts one step: every later check-item callback clears it on all
     * checklists.
     */
    private void clearAddCheckItem() {
        for (CheckDetailList c : mCheckList ) {
            c.isAddItemSuccess = false;
        }
    }

    @Override
    public void updateCheckItemStatus(Boolean success, boolean status) {
        clearAddCheckItem();
        // Reset before the result is checked, so another toggle can start even after a failure.
        mCheckBoxIsUpdating = false;
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = status;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCheckItem(Boolean success) {
        clearAddCheckItem();
        if (success) {
            // remove(int) removes by index, so this drops the item at mUpdateCheckItemPos.
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.delete_failed);
        }
    }

    @Override
    public void updateCheckItemIndex(Boolean success) {
        clearAddCheckItem();
        if (success) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // Undoes the drag the local lists already show. For example, an item moved from
            // checklist 0 index 2 to checklist 1 index 0 is removed from checklist 1 index 0 and
            // then put back at checklist 0 index 2.
            CheckItemList movedItem = mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, movedItem);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        // Continues a conversion that was waiting for project detail. mCreateTaskType picks the
        // company id: 0 and 2 use "project_mine", 1 uses the task's project_id. Every branch
        // passes the detail as folder, along with the item's name and id.
        mProjectDetail = projectDetail;
        switch (mCreateTaskType) {
            case 0:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId(mTask.project_id).mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
        }
    }

    @Override
    public void itemConvertTask(ItemConvertTaskData itemConvertTaskData) {
        // Picks the creation target from what the task belongs to: neither folder nor project,
        // project only, folder only, or both. Each branch then checks the ids in
        // itemConvertTaskData and shows a no-permission toast before falling back to a wider
        // target.
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                    .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            // An empty projectId in the result falls back to "project_mine" after the toast.
            if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId("project_mine").mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId(mTask.project_id).mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId("project_mine").mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                // Project detail is cached in mProjectDetail after the first fetch, so later
                // conversions start at once.
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                            .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)

                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    // No cached detail yet: fetch it and store branch 0 so renderProjectDetail
                    // finishes the start.
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }
            }
        } else if (mTask.project_id.equals(itemConvertTaskData.projectId)
                && mTask.folder.folder_id.equals(itemConvertTaskData.folderId)) {
            if (mProjectDetail != null) {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId(itemConvertTaskData.projectId).mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                mCreateTaskType = 1;
            }
        } else {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                        .mCompanyId(itemConvertTaskData.projectId).mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, mTaskId)
                            .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 2;
                }
            }
        }
    }

    @Override
    public void postTaskStructureRefresh(Throwable throwable) {
        MDEventBus.getBus().post(new EventRefreshTaskStructure(throwable));
    }

    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        // Copies the new stage id and name from the board before the top view is redrawn.
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
        rendetTopProjectView(mTask);
        ProjectBoard projectBoard = event.mProjectBoardVM.getData();
        // The charge user is replaced only when the board has a charger with a non-empty
        // contactId.
        if (projectBoard.chargerUser != null) {
            if (!TextUtils.isEmpty(projectBoard.chargerUser.contactId)) {
                mTask.charge_user = projectBoard.chargerUser;
                renderChargeUser(mTask);
            }
        }
    }

    @Subscribe
    public void taskCreateSuccess(EventTaskCreated eventTaskCreated) {
        if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
                clearAddCheckItem();
                // The converted item is removed locally, using the positions stored before the
                // conversion started.
                mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
                mCheckItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        // Count from another screen, accepted only for this task.
        if (event.taskId.equals(mTaskId)) {
            mCommentCount = event.count;
            updateCount();
        }
    }

    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        // Increments without checking the task id, unlike renderCommentCount.
        mCommentCount += 1;
        updateCount();
    }

    private void updateCount() {
        // Zero shows empty text instead of "0".
        if (mCommentCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mCommentCount));
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard from the root view before the default back handling.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs for every project deletion. Each type-21 control's value is parsed as a List of
     * RelevanceControl, and each entry whose sid equals the deleted project id has its display
     * fields emptied while sid and type stay. The list is then serialized back into value, so the
     * control still lists the entry, but with no name or owner.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        //----------还没加载完的控件不可以设置---------
        if (mTaskCustomControls != null
                && eventProjectDeleted.isDelete
                && !TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            for (TaskCustomControl taskCustomControl : mTaskCustomControls) {
                // 21: relation widget
                if (taskCustomControl.type == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            // Re-serializes the whole list after each matching entry, so several
                            // matches in one control write value several times, and the last write
                            // holds every change.
                            taskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors onEventProjectDeleted for a deleted schedule, matching entries by the schedule id
     * from mScheduleDetailVM. It requires isDelete and a non-empty id before any control is
     * touched.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent scheduleExitEvent) {
        //----------还没加载完的控件不可以设置---------
        if (mTaskCustomControls != null
                && scheduleExitEvent.mScheduleDetailVM != null
                && scheduleExitEvent.isDelete
                && !TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            for (TaskCustomControl taskCustomControl : mTaskCustomControls) {
                if (taskCustomControl.type == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            taskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Single entry point for adding a relation, whether the event comes off the bus or is called
     * directly by the selection handlers below. Only the type, sid and sidext of the chosen item
     * go to the presenter, as DeleteRelevanceData with isd false. They are written against the
     * control at mUpdateControlPos; the display fields are not sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event == null) return;
        // Events tagged with another screen or task id stop here.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            if (event.mRelevanceControl != null) {
                mAddRelevanceControl = event.mRelevanceControl;
                RelevanceControl mRelevanceControlChild = event.mRelevanceControl;
                //------------开始传值--------
                DeleteRelevanceData result = new DeleteRelevanceData();
                result.type = mRelevanceControlChild.type;
                result.sid = mRelevanceControlChild.sid;
                result.isd = false;
                result.sidext = mRelevanceControlChild.sidext;
                //拼装上DeleteRelevance类的json数据
                Gson gson = new Gson();
                String strRelevance = gson.toJson(result);
                mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), strRelevance, false);
            }
        }
    }

    /**
     * Builds a relation entry from a picked schedule. The creator's avatar, name and contact id
     * become the entry's owner fields, and sidext takes the view model's recur time. The entry
     * then goes straight to associatedControlsEvent in a new event built with this class and
     * mTaskId, the pair that handler checks.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControlChild = new RelevanceControl();
            mRelevanceControlChild.name = event.mScheduleDetailVM.getData().name;
            // 3: schedule, 7: recurring schedule
            if (TextUtils.isEmpty(event.mScheduleDetailVM.getData().recurringTime)) {
                mRelevanceControlChild.type = 3;
            } else {
                mRelevanceControlChild.type = 7;
            }
            mRelevanceControlChild.sid = event.mScheduleDetailVM.getData().id;
            mRelevanceControlChild.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControlChild.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            mRelevanceControlChild.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            mRelevanceControlChild.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControlChild));
        }
    }

    /**
     * Handles a schedule created from the picker. It accepts events tagged with
     * ScheduleSelectActivity and mTaskId and always uses type 3, whatever recurringTime holds.
     * Otherwise it fills the entry the same way as scheduleSelectEvent.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (event.check(ScheduleSelectActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControlChild = new RelevanceControl();
            mRelevanceControlChild.name = event.mScheduleDetailVM.getData().name;
            mRelevanceControlChild.type = 3;
            mRelevanceControlChild.sid = event.mScheduleDetailVM.getData().id;
            mRelevanceControlChild.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControlChild.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            mRelevanceControlChild.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            mRelevanceControlChild.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControlChild));
        }
    }

    /**
     * Only the first node in mSelectedNodeList is used, so a multi-node selection links one file,
     * and an empty list fails at get(0).
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControlChild = new RelevanceControl();
            // The name drops the extension, which is kept separately in ext1.
            mRelevanceControlChild.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
            // 4: knowledge file
            mRelevanceControlChild.type = 4;
            mRelevanceControlChild.sid = event.mSelectedNodeList.get(0).node_id;
            mRelevanceControlChild.sidext = "";
            mRelevanceControlChild.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
            mRelevanceControlChild.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
            mRelevanceControlChild.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
            mRelevanceControlChild.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
            // Makes ext1 always start with a dot. For a node named report.pdf, an extension
            // returned as pdf becomes .pdf, and one already returned as .pdf is left alone.
            if (!mRelevanceControlChild.ext1.startsWith(".")) {
                mRelevanceControlChild.ext1 = "." + mRelevanceControlChild.ext1;
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControlChild));
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter can call it from any thread. The first call builds
     * a spinner dialog that cannot be closed by touching outside and does not close itself; later
     * calls show the same instance again.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog
                            .Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false)
                            .build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });
    }

    /**
     * Also posted to the UI thread. It does nothing if the dialog was never built or is not
     * showing, so calling it without a prior showLoading is harmless.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });
    }

    /**
     * Does nothing unless the presenter allows status edits. A task with task_status 1 skips the
     * sheet and goes to finishTaskClick. Any other status opens a bottom sheet whose title and
     * items come from TaskBiz for the current task.
     */
    private void showChangeTaskStatusDialog() {
        //编辑任务权限
        if (mPresenter.canEditStatus()) {
            // 1: completed
            if (mTask.task_status == 1) {
                finishTaskClick();
            } else {
                new BottomSheet.Builder(this)
                        .title(TaskBiz.getChangeTaskStatusTitle(mTask))
                        .sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask))
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The sheet items use string resource ids as their menu ids, which
                                // is why the cases compare against R.string constants. Ids not
                                // listed fall through to default and do nothing.
                                switch (item.getItemId()) {
                                    case R.string.start_now:
                                        startTaskNow();
                                        break;
                                    case R.string.set_unstart:
                                        mPresenter.toggleStatus();
                                        break;
                                    case R.string.finish_task:
                                        finishTaskClick();
                                        break;
                                    case R.string.change_actul_start_time:
                                        updateActualStartTime();
                                        break;
                                    default:
                                        break;
                                }
                                // Returns false for every item, including the handled ones.
                                return false;
                            }
                        }).show();
            }
        }
    }

    /**
     * Marks the task started at the current moment. The time is formatted to the minute, so
     * starting at 14:05:37 sends a time ending in 14:05. It does nothing unless the presenter
     * allows status edits.
     */
    private void startTaskNow() {
        if (mPresenter.canEditStatus()) {
            Calendar calendar = Calendar.getInstance();
            final String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            mPresenter.updateTaskActualStartTime(time, true);
        }
    }

    /**
     * 修改开始时间
     */
    private void updateActualStartTime() {
        // The picker opens on the existing actual start time when there is one, otherwise on now.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));//设置原来的开始时间为默认时间
        }

        Calendar finishCalendar = null;
        // With a completion time, the latest allowed start is one hour before it. A task completed
        // at 18:30 gives a 17:30 limit, so the start is kept at least an hour ahead of completion.
        // Without a completion time the limit stays null.
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }

        // A final copy for the anonymous time listener, which cannot capture the reassigned
        // finishCalendar.
        final Calendar finalFinishCalendar = finishCalendar;

        DatePickerUtil.datePicker(getFragmentManager(),
                calendar,
                finishCalendar,
                true,
                new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The date step keeps the old hour but zeroes minutes and seconds, so the
                        // time picker opens on the hour. The chosen time then replaces hour and
                        // minute, and seconds stay 0.
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);

                        DatePickerUtil.timePicker(getFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(int hourOfDay, int minute, int second) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                            }
                        });
                    }

                    @Override
                    public void onClear() {
                        // Clearing the date sends null, removing the actual start time rather than
                        // setting one.
                        mPresenter.updateTaskActualStartTime(null, true);
                    }
                });
    }

    /**
     * 修改完成时间
     */
    private void chooseCompleteTime() {
        //编辑任务权限
        if (mPresenter.canEditStatus()) {
            // Unlike updateActualStartTime, this one checks canEditStatus before opening. The
            // picker opens on the existing completion time, or on now if there is none.
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.completed_time)) {
                calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));//设置原来的完成时间为默认时间
            }

            Calendar startCalendar = null;
            // The earliest allowed completion is one hour after the actual start. A start at 09:15
            // gives 10:15; with no start there is no lower limit.
            if (!TextUtils.isEmpty(mTask.actualStartTime)) {
                startCalendar = Calendar.getInstance();
                startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
                startCalendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            final Calendar finalStartCalendar = startCalendar;

            DatePickerUtil.endDatePicker(getFragmentManager(),
                    startCalendar,
                    calendar,
                    true,
                    new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);

                            // The start limit is passed first and the edited calendar second here,
                            // the reverse of the order used for the start-time pickers.
                            DatePickerUtil.endTimePicker(getFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(int hourOfDay, int minute, int second) {
                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    calendar.set(Calendar.MINUTE, minute);
                                    // Keeps the seconds from the time picker, and the value is
                                    // sent with seconds (yyyy-MM-dd HH:mm:ss), while start times
                                    // are sent to the minute.
                                    calendar.set(Calendar.SECOND, second);

                                    mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                                }
                            });
                        }

                        @Override
                        public void onClear() {
                            // Clearing the completion date goes through finishTaskClick instead of
                            // sending an empty time.
                            finishTaskClick();
                        }
                    });
        }
    }

    /**
     * Not filtered by check(); a task status change rewrites the entry at
     * mUpdateRelevanceChildPos inside the control at mUpdateRelevanceParentPos only when that
     * entry's sid is the changed task's id. Only a type 1
     * entry changes: its ext1 gets the new status as text, so status 1 becomes "1". The list is
     * then serialized back and the adapter redrawn.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged event) {
        if (mTaskCustomControls != null && mTaskCustomControls.get(mUpdateRelevanceParentPos).type == 21) {
            TaskCustomControl taskCustomControl = mTaskCustomControls.get(mUpdateRelevanceParentPos);
            ArrayList<RelevanceControl> datalist = new ArrayList<>();
            Type relevanceType = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            datalist = new Gson().fromJson(taskCustomControl.value, relevanceType);
            RelevanceControl currentRelevanceControl = datalist.get(mUpdateRelevanceChildPos);
            // 1: task relation
            if (currentRelevanceControl.type == 1 && event.mTask != null
                    && TextUtils.equals(currentRelevanceControl.sid, event.mTask.task_id)) {
                currentRelevanceControl.ext1 = String.valueOf(event.mTask.task_status);
                taskCustomControl.value = new Gson().toJson(datalist);
                mControlAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the entered value, whatever kind of input it is, to the presenter for the control at
     * mUpdateControlPos.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            String phoneNum = event.value;
            mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), phoneNum, false);
        }
    }

    /**
     * Source-only annotation used as a namespace for the ids 0 through 9 of the more-actions
     * bottom sheet. It is dropped at compile time, so nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreBottomSheetId {
        int ADD_SUB_TASK = 0;
        int ADD_CHECK_ITEM = 1;
        int ADD_TAG = 2;
        int ADD_START = 3;
        int REMIND = 4;
        int COPY_TASK = 5;
        int LOCK_TASK = 6;
        int EXIT_TASK = 7;
        int DELETE_TASK = 8;
        int QR_CODE = 9;
    }
}
