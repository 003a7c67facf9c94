/*
 * Builds every view of the task detail screen in setView. The header holds the description,
 * members, attachments, custom controls, sub tasks and check lists, and sits above a sticky tab
 * pager of comment, file and log fragments. Each adapter gets listeners that either open another
 * screen through the generated Bundler builders or pass the change to the injected presenter,
 * which loads and saves the data. A user action stores the position it touched in fields such as
 * mUpdateControlPos, mUpdateRelevanceParentPos and the mDrag fields, so later callbacks know which
 * control or item to update. Pull to refresh reloads the presenter and every tab fragment that has
 * already been created.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import com.cocosw.bottomsheet.BottomSheet;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {


    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.rv_custom_control)
    RecyclerView mRvCustomControl;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView mRecyclerViewAttachment;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    /**
     * The scrolling header container. Its scroll offset decides whether pull to refresh is enabled
     * and whether the toolbar shows the task name.
     */
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    /**
     * Tab titles. Their count sets the pager's page count, and getItem builds fragments only for
     * positions 0 to 2.
     */
    @BindArray(R.array.task_detail_tabs)
    String[] mTitles;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * The only required launch argument. It is passed to every fragment, adapter and editor screen
     * that this activity starts.
     */
    @Arg
    @Required
    String mTaskId;
    /**
     * Optional launch argument. Bundler may leave it null.
     */
    @Arg
    @Required(false)
    String mClass;

    private CheckDetailListAdapter mCheckItemAdapter;
    private TaskControlAdapter mControlAdapter;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private SubTaskAdapter mSubTaskAdapter;
    /**
     * Every control callback reads this list by adapter position, so its order must match the rows
     * shown in mControlAdapter.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Loaded task. The pager, preview and title code read task_name from it, and only the scroll
     * listener checks it for null.
     */
    private Task mTask;
    /**
     * The control last tapped in the custom control list, passed to the dialogs and pickers opened
     * for it.
     */
    private TaskCustomControl mControl;
    private ItemDragHelper mDragHelper;
    /**
     * Start and end positions of the last check item drag, as recycler index and item index. They
     * are set together in onDragFinish.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    /**
     * Set to true whenever an attachment control starts an upload or an edit.
     */
    private boolean mIsControlAttachment;
    /**
     * The control's value saved just before the seek bar opens.
     */
    private String mOldSeekValue;
    private int mSelectViewPagePos;
    /**
     * These fragment fields are created lazily by the pager's getItem and cached here, so refresh
     * can reach them. A tab that was never built stays null.
     */
    private ITaskCommentView mTaskCommentView;
    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;
    /**
     * Header height plus 26dp. It stays 0 until the delayed measure in setView runs.
     */
    private int mTopHeight;
    /**
     * Index into mTaskCustomControls of the control being edited. It is set before any editor,
     * dialog or upload starts.
     */
    private int mUpdateControlPos;
    /**
     * Child index inside the parent control's JSON relevance list, and the parent control's index,
     * for the last relevance item that was clicked.
     */
    private int mUpdateRelevanceChildPos;
    private int mUpdateRelevanceParentPos;
    /**
     * The same list object is handed to the check list adapter and read by the drag listener, so
     * both see one shared order.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();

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

            }

            @Override
            public void filePreviewClick(int layoutPosition, int type, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> allFiles) {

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
                Gson son = new Gson();
                // The parent control's value is parsed as a JSON list of RelevanceControl, and
                // childPos indexes that list.
                datas = son.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                final RelevanceControl un = datas.get(childPos);
                // Entries with an empty sid, or marked deleted, are ignored.
                if (!TextUtils.isEmpty(un.sid) && !un.isDeleted()) {
                    // Type 1 opens another copy of this screen. Types 3 and 7 open a schedule with
                    // sidext as its recur time. Type 4 asks the presenter for node detail, and
                    // type 5 opens the approval detail. Any other type does nothing.
                    switch (un.type) {
                        case 1:
                            Bundler.newTaskDetailCheckListActivity(un.sid).start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 2:
                            Bundler.projectTaskListActivity(un.sid)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 3:
                        case 7:
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(un.sid)
                                    .recurTime(un.sidext)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 4:
                            mPresenter.getNodeDetail(un.sid);
                            break;
                        case 5:
                            startApprovalDetailActivity(un);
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

}
