/*
 * Shows a single task's detail screen: its title, description, charge user, dates, folder or
 * parent task, tags, attachments, source and custom controls, plus dialogs for editing them. A
 * presenter loads the task and calls back into this activity through its view interface. The main
 * callback is renderTaskDetail, which stores the task and fans it out to the per-section render
 * methods. User edits from dialogs and pickers are passed back to the presenter's update methods,
 * keyed by mTaskId. The adapters and the child file, log and comment views are shared state that
 * the render and refresh paths read, so they must exist before the first render arrives.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Filled from the launching bundle; onWindowInitialized may overwrite it with an intent extra,
     * and every presenter update call sends this id.
     */
    @Arg @Required String mTaskId;

    /**
     * Injected before use; all loading, permission checks and edits go through it.
     */
    @Inject INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.rl_comment)     RelativeLayout         mRlComment;
    @BindView(R.id.snl)            StickyNavLayout        mSnl;
    @BindView(R.id.swipe_refresh)  RefreshLayout          mSwipeRefresh;
    @BindView(R.id.rl_no_permission)   RelativeLayout        mRlNoPermission;
    @BindView(R.id.tv_watch_board) DrawableBoundsTextView mTvWatchBoard;
    @BindView(R.id.ll_project)     WrapLayout             mLlProject;
    @BindView(R.id.ll_tag)         LinearLayout           mLlTag;
    @BindView(R.id.tv_attachment_info) TextView mTvAttachmentInfo;
    @BindView(R.id.rl_source_type) RelativeLayout mRlSourceType;
    @BindView(R.id.tv_source_type) TextView mTvSourceType;
    @BindView(R.id.tg_task_tag)    TagGroup     mTgTaskTag;
    @BindView(R.id.re_description) MDRichEditor mReDescription;

    /**
     * The pattern is yyyy-MM-dd, for date-only custom controls; showDatePicker formats with it.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The pattern is yyyy-MM-dd HH:mm, for custom controls that hold both date and time;
     * showDateTimePicker formats with it.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Replaced on each render with the converted attachment list from the task.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();

    @BindView(R.id.tv_folder) TextView mTvFolder;

    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;
    private ITaskCommentView mTaskCommentView;

    /**
     * Copied from task.attachmentCount on each render, separately from the list size.
     */
    private int mTaskAttachmentCount;
    /**
     * Decremented when a comment is deleted and then passed on through updateCount.
     */
    private int mCommentCount;
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Index into mTaskCustomControls that the date and date-time pickers update; it must be set
     * before either picker opens, or the wrong control is changed.
     */
    private int mUpdateControlPos;
    /**
     * Filled in onWindowInitialized with the 24 hour labels.
     */
    private ArrayList<String> mTimeStrs = new ArrayList();
    private CheckDetailListAdapter mCheckItemAdapter;

    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    private TaskControlAdapter mControlAdapter;
    private Calendar mCalendar;
    /**
     * The last task received in renderTaskDetail; null until the first render.
     */
    private Task mTask;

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
}
