/*
 * Shows one task's detail from presenter callbacks, covering status, planned times, a progress
 * timeline, the star, subtasks and custom controls, and sends user edits back through the injected
 * presenter. Render methods keep the latest task in mTask. Most of them end in updateStatus, which
 * refreshes the status header and then redraws the timeline bar. EventBus handlers accept results
 * only when the origin class and task match this screen, then call the presenter or re-render. The
 * mIsNotHand flag decides whether status changes slide the finish-time banner or just switch its
 * visibility.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Bundler generates the launcher for this activity, and the required mTaskId argument must be
 * supplied when it is started.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * Used to accept rich-editor results only when they were opened for this task.
     */
    @Arg
    @Required
    String mTaskId;

    @BindView(R.id.iv_task_status)
    ImageView mIvTaskStatus;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.tv_error_status)
    TextView mTvErrorStatus;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.snow_view)
    SnowView mSnowView;
    @BindView(R.id.timeline)
    TaskTimelineView mTimeline;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;

    /**
     * Fills the part of the timeline bar that no elapsed, late-start or completed segment covers.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");

    /**
     * When true, renderStatus changes the finish-time banner's visibility without the slide
     * animations; onEventTaskModified sets it before re-rendering.
     */
    private boolean mIsNotHand;

    /**
     * Latest task passed to renderStatus or taken from a member-change event; renderCompleteTime
     * writes into it, so it must already be set.
     */
    private Task mTask;
    /**
     * While true, onEventTaskModified ignores incoming task changes.
     */
    private boolean isToFinish = false;

    private List<TaskCustomControl> mTaskCustomControls;

    /**
     * updateErrorValue puts mOldSeekValue back into the control at this index when a value update
     * fails.
     */
    private int mUpdateControlPos;

    private TaskControlAdapter mControlAdapter;
    private SubTaskAdapter mSubTaskAdapter;

    private String mOldSeekValue;

    /**
     * Chooses how a contact-selection result is handled: false edits the task charger through the
     * presenter, true only records the contact in mSelectCharger and shows its avatar in
     * mIvCharger.
     */
    private boolean mSelectCopyCharger;
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private String currentChargerId;
    private RoundedImageView mIvCharger;


    /**
     * Timeline segment colours: yellow for time past the planned start before the task started,
     * green for completed spans, blue for in-progress spans, red for the overdue cases.
     */
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");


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
}
