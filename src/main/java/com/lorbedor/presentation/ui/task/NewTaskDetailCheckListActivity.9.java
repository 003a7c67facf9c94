/*
 * Shows one task's checklists and custom controls. mCheckList is the local copy that the
 * check-list adapter draws, and it changes only once the presenter reports a server result. Before
 * each presenter call, a user action stores its target in the mUpdate… and mDrag… position fields;
 * the matching view callback reads those fields back, so each result lands on the last stored
 * position. EventBus subscribers bring in results from other screens: region pickers, uploads,
 * stage changes, comment counts and created tasks. Turning a check item into a task may first
 * fetch project detail, and mCreateTaskType records which branch renderProjectDetail resumes.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2
implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Id of the task shown here; event.check compares events against it so events for other tasks
     * are ignored.
     */
    @Arg
    @Required
    String mTaskId;

    /**
     * Source of a check-item drag: Rec is the index of the checklist in mCheckList and Item is the
     * index within that checklist's items. Only updateCheckItemIndex reads these four fields, to
     * undo a failed drag.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    /**
     * Destination of the same drag, using the same Rec/Item indexing.
     */
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    private CheckDetailListAdapter mCheckItemAdapter;
    private TaskControlAdapter mControlAdapter;

    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.snow_view)
    SnowView mSnowView;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;

    /**
     * Set while a status change is in flight; updateCheckItemStatus clears it on both success and
     * failure.
     */
    private boolean mCheckBoxIsUpdating;
    /**
     * Checklist index, item index and control index of the current edit; the presenter callbacks
     * and taskCreateSuccess read them back.
     */
    private int mUpdateCheckPos;
    private int mUpdateCheckItemPos;
    private int mUpdateControlPos;
    /**
     * Model behind the check-list adapter, which is notified after every change. Callers index it
     * with the stored positions, so these must stay in range.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    /**
     * Height above the check list, used as the base of the scroll offset in addCheckDetail.
     */
    private int mTopHeight;
    private boolean isToFinish = false;
    /**
     * Sends an upload result to the current control's value when true, or to the task's own
     * attachments when false.
     */
    private boolean mIsControlAttachment;
    private Task mTask;
    /**
     * Custom controls shown by mControlAdapter, indexed by mUpdateControlPos.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    private ProjectDetail mProjectDetail;
    private SelectFileV4Fragment selectFragment;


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
     * Each picker level stores its name and id. The value sent depends on mControl.type: type 19
     * uses the province alone, 23 uses province/city, 24 uses province/city/area. mControl must be
     * set before a picker event arrives.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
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
        // Clears the control by sending an empty value and a null id.
        mPresenter.updateCityControlValue(mTaskId, mControl, "", null);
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
            // checklist 0 index 2 to checklist 1 index 0 is put back at checklist 0 index 2 and
            // then removed from checklist 1 index 0.
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos));
            mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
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
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(mTask.project_id).mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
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
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                    .mCompanyId("project_mine").mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            // An empty projectId in the result falls back to "project_mine" after the toast.
            if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine").mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(mTask.project_id).mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine").mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                // Project detail is cached in mProjectDetail after the first fetch, so later
                // conversions start at once.
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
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
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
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
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(itemConvertTaskData.projectId).mTitle(
                        mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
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
        if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) {
            if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) {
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

    /**
     * Control currently being edited. The region subscribers read its type, so it must be non-null
     * when they fire.
     */
    private TaskCustomControl mControl;


    private Calendar mCalendar;
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    /**
     * Branch (0, 1 or 2) that itemConvertTask stores before fetching project detail;
     * renderProjectDetail switches on it.
     */
    private int mCreateTaskType;


    /**
     * Date-only and date-time patterns.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private String mProvince;
    private String mCity;
    private String mArea;

    private String mProvinceId;
    private String mCityId;
    /**
     * Composed region text sent to the presenter, together with mLastCityId, the id of the deepest
     * chosen level.
     */
    private String mCityValue;
    private String mLastCityId;
    private String mAreaId;
    private int mCommentCount;


    @Override
    public void onBackPressed() {
        // Hides the soft keyboard from the root view before the default back handling.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }
}
