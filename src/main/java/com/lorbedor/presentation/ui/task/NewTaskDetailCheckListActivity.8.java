/*
 * Shows one task's checklist detail page as the view for an injected presenter. The presenter
 * pushes the task and its custom controls in through the render and update callbacks, and menu,
 * bottom sheet and dialog actions call back into the presenter. Each custom control keeps its
 * value as a JSON string. Attachment and relevance edits decode that JSON, change it and encode it
 * again, using mUpdateControlPos and mUpdateRelevancePos to pick the control, so those positions
 * must be set before the results arrive. EventBus subscribers take results from the image, file,
 * knowledge, video and link pickers, drop those for other screens, and forward the rest to the
 * attachment upload screen.
 */
package com.lorbedor.presentation.ui.task;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    /**
     * Its add-success flag is set true to open the new sub-task input, and false at the start of
     * the finish flow.
     */
    private SubTaskAdapter mSubTaskAdapter;
    /**
     * Set only by updateActualStartTime; finishTaskClick reads its status, start time, sub tasks
     * and permission, so it must be set before the finish menu item is used.
     */
    private Task mTask;
    private TaskControlAdapter mControlAdapter;
    /**
     * Dismissed by setChooseResult when its dialog is still showing, so a picker does not stay
     * open over the upload screen.
     */
    private SelectFileV4Fragment selectFragment;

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

    /**
     * Optional starter argument; nothing in this class reads it.
     */
    @Arg
    @Required(false)
    String mClass;
    /**
     * Keys the saved expand state, the event filters and the share URL, so every task gets its own
     * state.
     */
    @Required
    @Arg
    String mTaskId;
    /**
     * Null until renderControls runs; that is why onEventTaskDeleted checks it before walking the
     * controls.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Passed as the entity list of the more-actions sheet; showBottomSheet then addresses its
     * items by integer ids.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    /**
     * Appended to the decoded relevance list by updateRelevanceDateValue when isRemove is false.
     */
    private RelevanceControl mAddRelevanceControl;
    /**
     * Index into mTaskCustomControls of the control being edited; setChooseResult, updateDateValue
     * and updateRelevanceDateValue all read it.
     */
    private int mUpdateControlPos;
    /**
     * Index inside the decoded relevance list of the entry that updateRelevanceDateValue removes
     * when isRemove is true.
     */
    private int mUpdateRelevancePos;
    /**
     * Loaded from preferences under "task_control_expend" plus the task id, default false, before
     * changeControlExpend applies it.
     */
    private boolean isControlExpend;
    /**
     * Reset to false at the end of finishTaskClick.
     */
    private boolean mIsNotHand;

    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.tab_shadow1)
    FrameLayout mTabShadow1;
    @BindView(R.id.rl_custom_control_drop_down)
    RelativeLayout mRlCustomControlDropDown;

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

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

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
        isControlExpend = (boolean) util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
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
}
