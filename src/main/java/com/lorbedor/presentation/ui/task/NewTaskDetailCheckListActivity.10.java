/*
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

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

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
     * Read by the status and time dialogs for task_status, actualStartTime and completed_time, so
     * those dialogs expect it to be set before they open.
     */
    private Task mTask;

    /**
     * Holds the last relation entry that passed associatedControlsEvent.
     */
    private RelevanceControl mAddRelevanceControl;
    /**
     * Index into mTaskCustomControls of the relation control whose entry onEventTaskStatusChanged
     * updates. It defaults to 0 until set.
     */
    private int mUpdateRelevanceParentPos;
    /**
     * Index into the JSON list parsed from that control's value, paired with
     * mUpdateRelevanceParentPos.
     */
    private int mUpdateRelevanceChildPos;
    /**
     * Index into mTaskCustomControls of the control that receives new relation data and row input
     * values. It defaults to 0 until set.
     */
    private int mUpdateControlPos;
    /**
     * Stays null until the controls arrive, which is why the deletion and status handlers test it
     * first.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    private TaskControlAdapter mControlAdapter;

    /**
     * Loading dialog built lazily by showLoading and reused on later calls.
     */
    private MaterialDialog mRelevanceDialog;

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
            mRelevanceControlChild.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            // 3: schedule, 7: recurring schedule
            if (TextUtils.isEmpty(((ScheduleDetail) event.mScheduleDetailVM.getData()).recurringTime)) {
                mRelevanceControlChild.type = 3;
            } else {
                mRelevanceControlChild.type = 7;
            }
            mRelevanceControlChild.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            mRelevanceControlChild.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControlChild.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            mRelevanceControlChild.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            mRelevanceControlChild.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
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
            mRelevanceControlChild.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            mRelevanceControlChild.type = 3;
            mRelevanceControlChild.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            mRelevanceControlChild.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControlChild.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            mRelevanceControlChild.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            mRelevanceControlChild.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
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
     * Not filtered by check(), so any task status change rewrites the entry at
     * mUpdateRelevanceChildPos inside the control at mUpdateRelevanceParentPos. Only a type 1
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
            if (currentRelevanceControl.type == 1) {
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
