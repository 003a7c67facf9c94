/*
 * Shows a task's detail screen: a sticky header layout holding a view pager, a check list, a
 * sub-task list and custom control rows. From here the user edits the planned start and end time,
 * control values, attachments and area. Each edit goes to the injected presenter. The presenter
 * reports back through updateTime on success, or through showErrDialog when the new times clash
 * with parent or sub-task times. Later callbacks depend on shared fields: mTask supplies the
 * current times and is written back after updates, and mControl with mUpdateControlPos marks which
 * control row a popup edits.
 */
package com.lorbedor.presentation.ui.task;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Index of the pager page currently shown. scrollToCommentArea reads it to decide whether to
     * switch back to page 0.
     */
    private int mSelectViewPagePos;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    @Arg
    @Required(false)
    String mClass;
    @Arg
    @Required
    String mTaskId;
    /**
     * The task being shown. The time editors read start_time, dead_line and actualStartTime from
     * it, and updateTime writes the confirmed values back into it.
     */
    private Task mTask;
    /**
     * Working calendars shared by the date picker and the time picker that follows it. A null end
     * or start calendar means that side has no bound.
     */
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    private SelectAreaDialogFragment mSelectAreaDialog;
    /**
     * The control a popup edits. Its value seeds the popup, so mControl must be set before
     * showSelectSeekBar or showSelectStarBar is called.
     */
    private TaskCustomControl mControl;
    /**
     * Position in mTaskCustomControls that popup results are written to or sent for. It must match
     * mControl.
     */
    private int mUpdateControlPos;
    private TaskControlAdapter mControlAdapter;
    private ItemDragHelper mDragHelper;
    private List<TaskCustomControl> mTaskCustomControls;
    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    @BindView(R.id.snl)
    StickyNavLayout mSnl;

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
     * Shared by scrollInputSubTask and addCheckDetailScrollTop. Each one overwrites it before use,
     * so it carries no value between calls.
     */
    private int mTopHeight;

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

    private SelectFileV4Fragment selectFragment;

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
     * Names, ids and values for the area selection. They are reset to empty strings every time the
     * area dialog opens.
     */
    private String mArea, mCity, mProvince, mAreaId, mCityId, mProvinceId, mLastCityId, mCityValue;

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

}
