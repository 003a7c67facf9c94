/*
 * Models a task that is parsed from JSON by Gson through its SerializedName keys and passed
 * between Android components as a Parcelable, with in-memory links to a parent task and sub tasks.
 * The Parcel constructor and writeToParcel handle the same fields in the same order. Sub task
 * parent links are dropped while writing and rebuilt while reading, so the nested write ends.
 * updateTimeStatus first calls updatePlanStatus to derive planStatus and taskDetailStatus from the
 * plan times, task_status and actualStartTime, then picks timelineStatus by comparing those times
 * with the current minute. The other methods answer tree-display questions (expansion, depth,
 * position among siblings or in a stage) and filter members, tags and custom controls for display.
 */
package com.lorbedor.data.model.local;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Two tasks are equal when their task_id strings match. Sorting orders them by task_status, so
 * with UNFINISH 0 and FINISH 1 the unfinished tasks come first.
 */
public class Task implements Parcelable, Comparable<Task> {


    /**
     * Values held in task_status; in this class only UNFINISH and FINISH are compared against it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskStatus {
        int ALL = -1;
        int UNFINISH = 0;
        int FINISH = 1;
    }

    /**
     * Values held in taskDetailStatus. updatePlanStatus sets FINISHED when task_status is FINISH,
     * and otherwise chooses UNDERWAY or NOTSTARTED from the plan times and actualStartTime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewTaskStatus {
        int FINISHED = 1;
        int UNDERWAY = 2;
        int NOTSTARTED = 3;
    }

    /**
     * Values for the classify field, which this class reads from JSON and carries across parcels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Classify {
        int ALL = -1;
        int DEFAULT = 0;
        int NOW = 1;
        int WILL = 2;
        int AFTER = 3;
    }

    /**
     * Values for sourceType, which this class only stores and parcels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        int NORMAL = 0;
        int FROMCALENDAR = 1;
        int FROMPOST = 2;
        int FORM_WORKSHEET_ROW = 3;
    }

    /**
     * Compared with permission in hasEditPermission, where Charger and Member allow editing and
     * None and Look do not.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
        /**
         * 非成员/非负责人
         */
        int None = 0;
        /**
         * 负责人
         */
        int Charger = 1;
        /**
         * 成员
         */
        int Member = 2;
        /**
         * 隶属于其父清单的成员，只可查看
         */
        int Look = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CalendarViewType {
        int Day = 0;
        int Week = 1;
        int Month = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        int Normal = 0;
        int Normal_no_end_time = 1;
        int Normal_no_start_time = 2;
        int Normal_no_time = 3;
        int Due_time_normal = 4;
        int Due_no_start_time = 5;
        int Complete_normal = 6;
        int Complete_no_start_time = 7;
        int Complete_no_start_time_due = 8;
        int Complete_over_time = 9;
    }

    /**
     * Values of planStatus, set by updatePlanStatus from which of start_time and dead_line are
     * non-empty. ALL_SET equals ONLY_START plus ONLY_END, though the code compares the values only
     * for equality.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskPlanStatus {
        int ALL_NONE = 0;
        int ONLY_START = 1;
        int ONLY_END = 2;
        int ALL_SET = 3;
    }

    /**
     * Identity key used by equals and by the sibling and stage position checks. Those checks call
     * equals on this field, so it must be non-null before they run.
     */
    @SerializedName("task_id")
    public String task_id;

    @SerializedName("task_name")
    public String task_name;

    @SerializedName("des")
    public String des;

    @SerializedName("is_lock")
    public boolean is_lock;

    @SerializedName("is_member")
    public boolean is_member;

    @SerializedName("is_containme")
    public boolean is_containme;

    @SerializedName("currentuser_type")
    public int currentuser_type;

    /**
     * Planned end time. updateTimeStatus parses it, start_time and completed_time with the pattern
     * yyyy-MM-dd HH:mm, and updatePlanStatus treats null or empty as not set.
     */
    @SerializedName("dead_line")
    public String dead_line;

    @SerializedName("start_time")
    public String start_time;

    @SerializedName("completed_time")
    public String completed_time;

    @SerializedName("status_last_modify_user")
    public Contact status_last_modify_user;

    /**
     * Count reported with the task. isLeaf and the collapse recursion in setExpand use this count
     * rather than the size of sub_tasks, so the two can disagree.
     */
    @SerializedName("sub_count")
    public int sub_count;

    @SerializedName("create_time")
    public String create_time;

    @SerializedName("is_favorite")
    public boolean is_favorite;

    /**
     * Holds a Permission value, which alone decides hasEditPermission.
     */
    @SerializedName("permission")
    public int permission;

    @SerializedName("charge_user")
    public Contact charge_user;

    @SerializedName("create_user")
    public Contact create_user;

    @SerializedName("is_notice")
    public boolean is_notice;

    /**
     * In-memory parent link. The Parcel constructor sets it for each sub task, and isRoot,
     * getLevel, isParentExpand and isLastOfSubTasks all depend on it.
     */
    @SerializedName("parent_task")
    public Task parent_task;

    /**
     * Stage whose tasks list isFirstOfStage and isLastOfStage search by task_id.
     */
    @SerializedName("folder_stage")
    public ProjectBoard folder_stage;

    @SerializedName("comment_count")
    public int comment_count;

    @SerializedName("begin_time")
    public String begin_time;

    @SerializedName("charge_user_account_id")
    public String charge_user_account_id;

    /**
     * Holds a TaskStatus value. FINISH makes updatePlanStatus set taskDetailStatus to FINISHED
     * whatever the times are.
     */
    @SerializedName("task_status")
    public int task_status;

    @SerializedName("progress")
    public int progress;

    @SerializedName("project_id")
    public String project_id;

    @SerializedName("parent_task_id")
    public String parent_task_id;

    @SerializedName("top_parent_task_id")
    public String top_parent_task_id;

    @SerializedName("is_have_subtask")
    public boolean is_have_subtask;

    @SerializedName("completed_num")
    public int completed_num;

    @SerializedName("update_time")
    public String update_time;

    @SerializedName("topic_count")
    public int topic_count;

    @SerializedName("document_count")
    public int document_count;

    /**
     * The JSON key differs from the field name. In the parcel this field is written and read after
     * attachments, not at its declaration position, and both sides must keep that place.
     */
    @SerializedName("attachment_count")
    public int attachmentCount;

    @SerializedName("is_new_task")
    public boolean is_new_task;

    @SerializedName("new_message_count")
    public int new_message_count;

    @SerializedName("is_parent_task_charge")
    public boolean is_parent_task_charge;

    @SerializedName("project_name")
    public String project_name;

    @SerializedName("stage_id")
    public String stage_id;

    @SerializedName("stage_name")
    public String stage_name;

    @SerializedName("is_predefined")
    public boolean is_predefined;

    @SerializedName("with_me_about")
    public int with_me_about;

    @SerializedName("classify")
    public int classify;

    /**
     * Holds both pending and regular members. getUnApprovedMembers selects apply_type 1, and
     * getOfficialMembers requires apply_type 0.
     */
    @SerializedName("members")
    public ArrayList<TaskMember> members;

    @SerializedName("folder")
    public Project folder; // 所属清单

    /**
     * Children as loaded. The counting helpers and setExpand walk this list, and the Parcel
     * constructor points each child's parent_task back at this task.
     */
    @SerializedName("sub_tasks")
    public List<Task> sub_tasks; // 子节点;

    @SerializedName("tags")
    public List<TaskTag> mTaskTags;

    @SerializedName("has_controls")
    public boolean hasControls;

    @SerializedName("total_item_count")
    public int totalItemCount;

    @SerializedName("completed_item_count")
    public int completedItemCount;

    @SerializedName("ancestors")
    @NonNull
    public List<Task> ancestors;

    @SerializedName("stages")
    public ArrayList<ProjectBoard> stages;

    /**
     * Raw custom controls; getFilterShowControls returns the subset with a non-empty or positive
     * value.
     */
    @SerializedName("show_controls")
    public ArrayList<TaskCustomControl> showControls;

    @SerializedName("attachments")
    public ArrayList<TaskpreviewImagesModel> attachments;

    /**
     * Has no SerializedName, so Gson maps it by its own field name. It is carried across parcels
     * like the annotated fields.
     */
    public boolean isNewCreateTask = false; //是不是新建的任务

    @SerializedName("source_type")
    public int sourceType; // 来源类型
    @SerializedName("source_id")
    public String sourceId;//任务 或者动态，和 source —type 结合起来用
    @SerializedName("actual_start_time")
    public String actualStartTime;//实际开始时间

    /**
     * Written only by updateTimeStatus, as a TaskTimelineStatus value. Nothing here recomputes it
     * when the times or status change, so updateTimeStatus must be called again after edits.
     */
    public int timelineStatus;//任务在时间线里面的状态。status 0～30
    /**
     * 计划时间状态
     */
    public int planStatus;
    /**
     * 任务状态、完成状态
     */
    public int taskDetailStatus;

    /**
     * The numbers are stored in timelineStatus and written to parcels, so renumbering a constant
     * changes what already-built objects and parcels mean.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskTimelineStatus {
        int PROCESSING_ALL_NONE = 0;//执行中-未设置计划开始时间，未设置计划截止时间
        int PROCESSING_ONLY_START_NOW_AFTER_START = 4; //执行中-已有实际执行时间，设置计划开始时间，未设置计划截止时间
        int UNSTART_ONLY_START_NOW_BEFORE_START = 2;//未开始-未设置实际执行时间，设置计划开始时间，计划开始时间不晚于当前时间，未设置计划截止日期
        int UNSTART_ONLY_START_NOW_AFTER_START = 3; //未开始-未设置实际执行时间，设置计划开始时间，计划开始时间晚于当前时间，未设置计划截止时间
        int UNSTART_ALL_SET_NOW_AFTER_START_AND_BEFORE_OR_EQUAL_END = 12;//未开始-未设置实际执行时间，设置计划开始和计划截止时间，当前时间大于开始时间，小于等于截止时间
        int UNSTART_ALL_SET_NOW_BEFORE_START = 11;//未开始-设置计划开始和计划截止时间，当前时间不晚于计划开始时间
        int UNSTART_ALL_SET_AFTER_END = 13;//未开始-未设置实际执行时间，设置计划开始和计划截止时间，当前时间大于设置计划截止日期
        int PROCESSING_ONLY_END_NOW_BEFORE_END = 6;//执行中-未设置计划开始日期，设置计划截止日期，当前时间不晚于截止日期
        int PROCESSING_ONLY_END_NOW_AFTER_END = 7;//执行中-未设置计划开始日期，设置计划截止日期，当前时间在截止日期之后
        int FINISHED_ONLY_START = 5;//已完成
        int FINISHED_ONLY_END_NOW_BEFORE_END = 8;//已完成
        int FINISHED_ONLY_END_NOW_EQUAL_END = 9;//已完成
        int FINISHED_ONLY_ENDNOW_AFTER_END = 10;//已完成

        int PROCESSING_ALL_SET_AST_BEFORE_START_AND_NOW_BEFORE_END = 15;//实际执行时间不晚于开始时间，当前时间在开始时间之后、不晚于截止时间
        int PROCESSING_ALL_SET_AST_AFTER_START_AND_NOW_BEFORE_END = 16;//实际执行时间在开始时间之后，当前时间不晚于截止时间
        int PROCESSING_ALL_SET_NOW_AFTER_END = 17; // 实际执行时间不晚于开始时间，设置开始和截止时间，当前时间大于截止
        int PROGRESS_ALL_SET_AST_AFTER_START_AND_NOW_AFTER_END = 30;//实际执行时间在开始时间之后，计划和截止时间都设置,当前时间大于截止

        int FINISHED_ALL_NONE = 1;//已完成，未设置计划开始和截止时间

        int FINISHED_ALL_SET_ACT_BEFORE_START = 18;//完成，完成时间不晚于开始时间，设置开始截止
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_BEFORE_END = 21;//完成，完成时间在开始截止时间之间，设置计划开始截止，实际执行时间在计划开始之后
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_BEFORE_END = 20;//完成，完成时间在开始截止时间之间，设置计划开始截止，实际执行时间实际的在计划之前
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_AFTER_END = 26;//完成，完成时间在截止时间之后，设置计划开始截止，实际执行时间不晚于计划开始
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_AFTER_END = 27;//完成，完成时间在截止时间之后，设置计划开始截止，实际执行时间在开始截止时间之间
        int FINISHED_ALL_SET_ACT_AFTER_START_AND_BEFORE_END = 19;//完成，完成时间在开始截止时间之间，设置计划开始截止，实际执行时间都没有

        int FINISHED_ALL_SET_ACT_EQUAL_END = 22;//完成，完成时间等于截止时间，设置计划开始截止，实际执行时间都没有
        int FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_EQUAL_END = 23;//完成，完成时间等于截止时间，设置计划开始截止，实际执行实际的在计划之前
        int FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_EQUAL_END = 24;//完成，完成时间等于截止时间，设置计划开始截止，实际执行时间在计划开始之后
        int FINISHED_ALL_SET_ACT_AFTER_END = 25;//完成，完成时间在截止时间之后，设置计划开始截止，实际执行时间都没有
        int FINISHED_ALL_SET_AST_AFTER_END_AND_ACT_AFTER_END = 28;//完成，完成时间在截止时间之后，设置计划开始截止，实际执行时间不早于截止时间

    }

    /**
     * No-argument constructor. It leaves every list null, every string null and every status 0,
     * which is TaskPlanStatus.ALL_NONE for planStatus.
     */
    public Task() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to or moved in
     * one method must change in the other at the same position.
     */
    @SuppressWarnings("unchecked")
    protected Task(Parcel in) {
        task_id = in.readString();
        task_name = in.readString();
        des = in.readString();
        is_lock = in.readByte() != 0;
        is_member = in.readByte() != 0;
        is_containme = in.readByte() != 0;
        currentuser_type = in.readInt();
        dead_line = in.readString();
        start_time = in.readString();
        completed_time = in.readString();
        status_last_modify_user = in.readParcelable(Contact.class.getClassLoader());
        sub_count = in.readInt();
        create_time = in.readString();
        is_favorite = in.readByte() != 0;
        permission = in.readInt();
        charge_user = in.readParcelable(Contact.class.getClassLoader());
        create_user = in.readParcelable(Contact.class.getClassLoader());
        is_notice = in.readByte() != 0;
        // The parent comes back as a separate copy, whose own sub_tasks hold further copies. This
        // object is therefore not an element of parent_task.sub_tasks, and sibling checks compare
        // by task_id for that reason.
        parent_task = in.readParcelable(Task.class.getClassLoader());
        folder_stage = in.readParcelable(ProjectBoard.class.getClassLoader());
        comment_count = in.readInt();
        begin_time = in.readString();
        charge_user_account_id = in.readString();
        task_status = in.readInt();
        progress = in.readInt();
        project_id = in.readString();
        parent_task_id = in.readString();
        top_parent_task_id = in.readString();
        is_have_subtask = in.readByte() != 0;
        completed_num = in.readInt();
        update_time = in.readString();
        topic_count = in.readInt();
        document_count = in.readInt();
        is_new_task = in.readByte() != 0;
        new_message_count = in.readInt();
        is_parent_task_charge = in.readByte() != 0;
        project_name = in.readString();
        stage_id = in.readString();
        stage_name = in.readString();
        is_predefined = in.readByte() != 0;
        with_me_about = in.readInt();
        classify = in.readInt();
        // A list written as null by writeTypedList comes back as null from createTypedArrayList,
        // so each list field keeps its null or non-null state across the parcel.
        members = in.createTypedArrayList(TaskMember.CREATOR);
        folder = in.readParcelable(Project.class.getClassLoader());
        sub_tasks = in.createTypedArrayList(Task.CREATOR);
        // Sub tasks were written without their parent links, so each non-null child is linked back
        // to this instance. That lets isRoot, getLevel and isLastOfSubTasks work on the children
        // after reading.
        if (sub_tasks != null) {
            for (Task subT : sub_tasks) {
                if (subT != null) {
                    subT.parent_task = this;
                }
            }
        }
        mTaskTags = in.createTypedArrayList(TaskTag.CREATOR);
        hasControls = in.readByte() != 0;
        totalItemCount = in.readInt();
        completedItemCount = in.readInt();
        // Ancestors come back as independent Task objects with their own nested fields, not as
        // links into this tree.
        ancestors = in.createTypedArrayList(Task.CREATOR);
        stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        showControls = in.createTypedArrayList(TaskCustomControl.CREATOR);
        attachments = in.createTypedArrayList(TaskpreviewImagesModel.CREATOR);
        attachmentCount = in.readInt();
        isNewCreateTask = in.readByte() != 0;
        sourceType = in.readInt();
        sourceId = in.readString();
        actualStartTime = in.readString();
        timelineStatus = in.readInt();
        planStatus = in.readInt();
        taskDetailStatus = in.readInt();
        // Expansion state is carried too, so every node of a restored tree keeps its collapsed or
        // expanded state.
        isExpand = in.readByte() != 0;
    }

    /**
     * Required by Parcelable, and also passed to createTypedArrayList to rebuild sub_tasks and
     * ancestors.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };


    /**
     * Call this after the time fields, task_status and actualStartTime are set. It refreshes
     * planStatus and taskDetailStatus through updatePlanStatus before choosing timelineStatus, so
     * the three stay consistent.
     */
    public void updateTimeStatus() {

        updatePlanStatus();
        // Seconds and milliseconds are zeroed so that now is compared at whole-minute precision,
        // the same precision as the yyyy-MM-dd HH:mm pattern used for every comparison below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String nowTime = DateUtil.getStr(calendar.getTime());
        switch (planStatus) {

            // With no plan times only completion matters. For example, task_status 1 gives
            // FINISHED_ALL_NONE (1), and any other status gives PROCESSING_ALL_NONE (0).
            case TaskPlanStatus.ALL_NONE://未设置计划时间

                if (task_status == TaskStatus.FINISH) {
                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_NONE;
                } else {
                    timelineStatus = TaskTimelineStatus.PROCESSING_ALL_NONE;
                }
                break;

            // The branches read compareTime(a, b) as below zero when a is earlier, as the constant
            // comments describe. Here FINISHED can only come from task_status FINISH.
            case TaskPlanStatus.ONLY_START://只设置开始时间
                switch (taskDetailStatus) {

                    case NewTaskStatus.FINISHED: // 已完成
                        timelineStatus = TaskTimelineStatus.FINISHED_ONLY_START;
                        break;
                    case NewTaskStatus.UNDERWAY: // 进行中
                        timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_START_NOW_AFTER_START;
                        break;
                    case NewTaskStatus.NOTSTARTED: // 未开始
                        // For example, with plan start 09:00 and now 10:30 on the same day, the
                        // result is below zero and gives 2. A plan start of 11:00 gives a positive
                        // result and 3.
                        int isAfterStart = DateUtil.compareTime(start_time, nowTime, "yyyy-MM-dd HH:mm");
                        if (isAfterStart <= 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ONLY_START_NOW_BEFORE_START;
                        } else {
                            timelineStatus = TaskTimelineStatus.UNSTART_ONLY_START_NOW_AFTER_START;

                        }
                        break;
                }
                break;

            // updatePlanStatus never yields NOTSTARTED when only an end is set, so FINISHED and
            // UNDERWAY are the only cases reached here.
            case TaskPlanStatus.ONLY_END://只设置结束时间
                switch (taskDetailStatus) {

                    case NewTaskStatus.FINISHED: // 已完成
                        // The three-way split on completion against the deadline gives 8 for
                        // early, 9 for exactly on the minute and 10 for late. For example,
                        // completion at 17:59 with a deadline of 18:00 gives 8.
                        int isAfterEnd = DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm");
                        if (isAfterEnd < 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_END_NOW_BEFORE_END;
                        } else if (isAfterEnd == 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_END_NOW_EQUAL_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.FINISHED_ONLY_ENDNOW_AFTER_END;
                        }
                        break;
                    case NewTaskStatus.UNDERWAY: // 进行中
                        // The deadline is compared first here. A result of zero or above means the
                        // deadline is now or still ahead and gives 6; a past deadline gives 7.
                        int isAfterEnd2 = DateUtil.compareTime(dead_line, nowTime, "yyyy-MM-dd HH:mm");
                        if (isAfterEnd2 >= 0) {
                            timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_END_NOW_BEFORE_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.PROCESSING_ONLY_END_NOW_AFTER_END;
                        }
                        break;
                }
                break;

            case TaskPlanStatus.ALL_SET://既有开始时间也有结束时间
                // Now compared with the plan start, computed once and shared by the UNDERWAY and
                // NOTSTARTED branches below.
                int isAfterEndANDStart = DateUtil.compareTime(nowTime, start_time, "yyyy-MM-dd HH:mm");
                switch (taskDetailStatus) {

                    case NewTaskStatus.FINISHED: // 已完成
                        // Completion at or before the plan start gives 18 without looking at the
                        // actual start time.
                        int isRealityDoing = DateUtil.compareTime(completed_time, start_time, "yyyy-MM-dd HH:mm");
                        if (isRealityDoing <= 0) {
                            timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_BEFORE_START;
                        } else if (isRealityDoing > 0 && DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm") < 0) { // 在计划的开始和结束之间

                            // Completion falls between plan start and deadline. For example, with
                            // plan start 09:00, an actual start of 08:00 gives 20, 09:30 gives 21,
                            // and no actual start gives 19.
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                int ast_start = DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm");
                                if (ast_start <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_BEFORE_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_BEFORE_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_AFTER_START_AND_BEFORE_END;
                            }

                        } else if (DateUtil.compareTime(completed_time, dead_line, "yyyy-MM-dd HH:mm") == 0) { // 完成时间等于截止时间

                            // Completion is on the deadline minute. An actual start at or before
                            // plan start gives 23, a later one gives 24, and none gives 22.
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                int ast_start = DateUtil.compareTime(actualStartTime, start_time);
                                if (ast_start <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_EQUAL_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_EQUAL_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_EQUAL_END;
                            }

                        } else {

                            // Completion is after the deadline. With plan 09:00 to 18:00, an
                            // actual start of 08:00 gives 26, 12:00 gives 27, 18:00 or later gives
                            // 28, and no actual start gives 25.
                            if (!TextUtils.isEmpty(actualStartTime)) {
                                int ast_start = DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm");
                                if (ast_start <= 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_BEFORE_START_AND_ACT_AFTER_END;
                                } else if (ast_start > 0 && DateUtil.compareTime(actualStartTime, dead_line, "yyyy-MM-dd HH:mm") < 0) {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_START_AND_ACT_AFTER_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_AST_AFTER_END_AND_ACT_AFTER_END;
                                }
                            } else {
                                timelineStatus = TaskTimelineStatus.FINISHED_ALL_SET_ACT_AFTER_END;
                            }

                        }

                        break;
                    case NewTaskStatus.UNDERWAY: // 进行中
                        // An underway task is still shown as not started while now is before the
                        // plan start, which happens when work began ahead of the plan.
                        if (isAfterEndANDStart < 0) {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_BEFORE_START;
                        } else {
                            int isRealityAfterEnd = DateUtil.compareTime(nowTime, dead_line, "yyyy-MM-dd HH:mm");
                            if (isRealityAfterEnd <= 0) {
                                // actualStartTime is non-empty here, because updatePlanStatus
                                // marks an unfinished task with both plan times UNDERWAY only when
                                // actualStartTime is set and not after now.
                                int ast_start = DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm");
                                if (ast_start <= 0) {
                                    timelineStatus = TaskTimelineStatus.PROCESSING_ALL_SET_AST_BEFORE_START_AND_NOW_BEFORE_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.PROCESSING_ALL_SET_AST_AFTER_START_AND_NOW_BEFORE_END;
                                }
                            } else {
                                int ast_start = DateUtil.compareTime(actualStartTime, start_time, "yyyy-MM-dd HH:mm");
                                if (ast_start > 0) {
                                    timelineStatus = TaskTimelineStatus.PROGRESS_ALL_SET_AST_AFTER_START_AND_NOW_AFTER_END;
                                } else {
                                    timelineStatus = TaskTimelineStatus.PROCESSING_ALL_SET_NOW_AFTER_END;
                                }
                            }
                        }
                        break;
                    case NewTaskStatus.NOTSTARTED: // 未开始
                        // For example, with plan 09:00 to 18:00: now 08:00 gives 11, now 12:00
                        // gives 12, and now 19:00 gives 13.
                        if (isAfterEndANDStart <= 0) { // 当前时间在开始前面 处于未开始状态
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_BEFORE_START;
                        } else if (isAfterEndANDStart > 0 && DateUtil.compareTime(nowTime, dead_line, "yyyy-MM-dd HH:mm") <= 0) { // 开始之后 结束之前
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_NOW_AFTER_START_AND_BEFORE_OR_EQUAL_END;
                        } else {
                            timelineStatus = TaskTimelineStatus.UNSTART_ALL_SET_AFTER_END;
                        }
                        break;
                }

                break;

        }
    }

    /**
     * planStatus comes only from which of start_time and dead_line are empty. taskDetailStatus
     * then combines that with task_status and actualStartTime. It can be called alone when
     * timelineStatus is not needed.
     */
    public void updatePlanStatus() {
        if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {
            // 未设置计划时间
            planStatus = TaskPlanStatus.ALL_NONE;
        } else if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {
            // 设置开始和结束时间
            planStatus = TaskPlanStatus.ALL_SET;
        } else if (!TextUtils.isEmpty(start_time)) {
            // 只设置了开始时间
            planStatus = TaskPlanStatus.ONLY_START;
        } else {
            // 只有结束时间
            planStatus = TaskPlanStatus.ONLY_END;
        }


        if (task_status == TaskStatus.FINISH) {//完成
            taskDetailStatus = NewTaskStatus.FINISHED;
        } else {//未完成

            //获取当前时间
            Calendar calendar = Calendar.getInstance();

            // && binds tighter than ||, so the test is ALL_NONE, or ONLY_END, or an actual start
            // that is set and not after now. For example, ONLY_START with no actual start gives
            // NOTSTARTED, while ALL_SET with an actual start at 08:00 and now 09:00 gives
            // UNDERWAY.
            if (planStatus == TaskPlanStatus.ALL_NONE
                    || planStatus == TaskPlanStatus.ONLY_END
                    || !TextUtils.isEmpty(actualStartTime)
                    && DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm").compareTo(calendar.getTime()) <= 0) {
                taskDetailStatus = NewTaskStatus.UNDERWAY;//运行中
            } else {
                taskDetailStatus = NewTaskStatus.NOTSTARTED;//未开始
            }
        }
    }


    // 任务是否展开，默认为false
    // 这里的setExpand，如果收缩这个接口，先递归把所有子节点，孙子节点的isExpand设置为false，然后再setExpand(false)
    // 如果展开，不需要递归处理子节点
    /**false 收起, true展开**/
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }


    /**
     * Collapsing walks down only through nodes whose sub_count is above zero, clearing each
     * descendant before this node. Expanding touches this node only, so the children keep their
     * previous state.
     */
    public void setExpand(boolean isExpand) {
        if (!isExpand) {
            if (sub_count > 0 && sub_tasks != null) {
                for (Task subT : sub_tasks) {
                    if (subT != null) {
                        subT.setExpand(false);
                    }
                }
            }
        }

        this.isExpand = isExpand;
    }

    //是否是父节点展开
    public boolean isParentExpand() {
        // A root has no parent and reports false.
        if (parent_task != null) {
            return parent_task.isExpand();
        } else {
            return false;
        }
    }

    /**
     * Depends on the in-memory link, not on parent_task_id. A task with a parent_task_id but no
     * parent_task object counts as a root.
     */
    public boolean isRoot() {
        return parent_task == null ? true : false;
    }

    /**
     * Uses sub_count rather than the loaded sub_tasks list.
     */
    public boolean isLeaf() {
        return sub_count == 0 ? true : false;
    }

    /**
     * Recurses up the parent links: a root is 0, its child 1 and a grandchild 2.
     */
    public int getLevel() {
        return parent_task == null ? 0 : parent_task.getLevel() + 1;
    }

    //parent_task 的 sub_tasks的最后一个task是否是自己
    public boolean isLastOfSubTasks() {

        // A task with no parent, or whose parent has no loaded list, counts as last. Otherwise the
        // id of the list's final element is compared, which also works against a parcel copy of
        // the parent.
        if (parent_task != null) {
            if (parent_task.sub_tasks == null) {
                return true;
            } else {
                return task_id.equals(parent_task.sub_tasks.get(parent_task.sub_tasks.size() - 1).task_id) ? true : false;
            }
        } else {
            return true;
        }

    }

    public boolean isFirstOfStage() {
        // With no stage or an empty stage list this returns true, while isLastOfStage returns
        // false in the same cases.
        if (folder_stage != null) {
            if (folder_stage.tasks == null || folder_stage.tasks.size() == 0) {
                return true;
            } else {
                return task_id.equals(folder_stage.tasks.get(0).task_id) ? true : false;
            }
        } else {
            return true;
        }
    }

    public boolean isLastOfStage() {
        if (folder_stage != null) {
            if (folder_stage.tasks == null || folder_stage.tasks.size() == 0) {
                return false;
            } else {
                return task_id.equals(folder_stage.tasks.get(folder_stage.tasks.size() - 1).task_id) ? true : false;
            }
        } else {
            return false;
        }
    }

    //未审核的成员, ApplyType类型为1,表示是待审核的成员
    public List<TaskMember> getUnApprovedMembers() {
        // Always returns a new list, which is empty when members is null.
        List<TaskMember> unMembers = new ArrayList<>();
        if (members != null) {
            for (TaskMember taskCharge :
                    members) {

                if (taskCharge.apply_type == 1) {
                    unMembers.add(taskCharge);
                }
            }
        }

        return unMembers;
    }

    public int getTaskMemberCount() {
        return members == null ? 0 : members.size();
    }

    //正式的任务成员,除除去(负责人)
    public List<TaskMember> getOfficialMembers() {
        // Keeps members whose contactId differs from charge_user's, with apply_type 0 and
        // member_type 0 or 1. charge_user must be non-null whenever members has entries.
        List<TaskMember> officialMembers = new ArrayList<>();
        if (members != null) {
            for (TaskMember taskMember :
                    members) {
                if (!taskMember.contactId.equals(charge_user.contactId) && taskMember.apply_type == 0 && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                    officialMembers.add(taskMember);
                }
            }
        }

        return officialMembers;
    }

    public TaskMember getTaskChargeMmeber() {
        // Starts from a new TaskMember built from charge_user. A member with the same contactId
        // replaces it and is flagged isCharger, and that flag stays on the entry inside members.
        // If several match, the last one wins.
        TaskMember c = new TaskMember(charge_user);
        if (members != null) {
            for (TaskMember taskCharge :
                    members) {
                if (taskCharge.contactId.equals(charge_user.contactId)) {
                    c = taskCharge;
                    c.isCharger = true;
                }
            }
        }

        return c;
    }


    /**
     * Counts only loaded sub tasks. A status other than 0 or 1 is counted by neither this nor
     * getFinishedSubTaskCount; for example, statuses 0, 1 and 0 give 2 here and 1 there.
     */
    public int getUnFinishedSubTasksCount() {
        int count = 0;
        if (sub_tasks == null) {
            return count;
        }

        for (Task subT : sub_tasks) {
            if (subT.task_status == TaskStatus.UNFINISH) {
                count++;
            }
        }

        return count;
    }

    public int getFinishedSubTaskCount() {
        int count = 0;
        if (sub_tasks != null) {
            for (Task subT : sub_tasks) {
                if (subT.task_status == TaskStatus.FINISH) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Size of the loaded list, which can differ from sub_count.
     */
    public int getSubTaskCount() {
        return sub_tasks == null ? 0 : sub_tasks.size();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Task)) {
            return false;
        }

        Task other = (Task) o;
        // Only the ids decide; every other field may differ between equal tasks.
        return other.task_id.equals(task_id);
    }

    @Override
    public int compareTo(@NonNull Task another) {
        // The status difference gives the order. For example, 0 minus 1 is -1, so an unfinished
        // task sorts before a finished one, and equal statuses return 0.
        return task_status - another.task_status;
    }

    public List<Integer> getColorTags() {
        List<Integer> colors = new ArrayList<>();
        if (mTaskTags != null) {
            for (TaskTag taskTag : mTaskTags) {
                // Empty colors are skipped. A color string that Color.parseColor cannot read
                // throws out of this method.
                if (!TextUtils.isEmpty(taskTag.mTagColor)) {
                    colors.add(Color.parseColor(taskTag.mTagColor));
                }
            }
        }
        return colors;
    }

    /**
     * 是否拥有编辑权限
     * 负责人（无论是否锁定）和成员可以编辑
     */
    public boolean hasEditPermission() {
        // The two lock branches together reduce to permission == Charger, so is_lock has no
        // effect. Permission 1 or 2 gives true, and 0 or 3 gives false.
        return (is_lock && permission == Permission.Charger)
                || (!is_lock && permission == Task.Permission.Charger)
                || (permission == Permission.Member);

    }

    // 值为0 或者 0.00 的属性，被隐藏
    public ArrayList<TaskCustomControl> getFilterShowControls() {

        // A value in the numeric branches that fails to parse throws NumberFormatException out of
        // this method. For example, type 28 with enum_default 1 keeps 2.5 and hides 0.00, while
        // another enum_default keeps 3 and throws on 2.5.
        ArrayList<TaskCustomControl> shows = new ArrayList<>();
        if (showControls != null) {
            for (TaskCustomControl control : showControls) {
                if (control.type == 28) {
                    if (control.enum_default == 1) {
                        if (Float.parseFloat(control.value) > 0) {
                            shows.add(control);
                        }
                    } else {
                        if (Integer.parseInt(control.value) > 0) {
                            shows.add(control);
                        }
                    }
                } else if(control.type==9 ||
                        control.type==10||
                        control.type==11){
                    if(Float.parseFloat(control.value)>0){
                        shows.add(control);
                    }
                }else{
                    // The other types are shown when the value is non-empty and is not the literal
                    // text null.
                    if(control.value.length()>0&&!"null".equals(control.value)){
                        shows.add(control);
                    }
                }
            }
        }

        return shows;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    private List<Task> detachSubTaskParents() {
        // The returned list lines up with sub_tasks by index, with null children stored as null,
        // so restoreSubTaskParents can put each link back at the same position.
        List<Task> parents = new ArrayList<>();
        if (sub_tasks != null) {
            for (Task subT : sub_tasks) {
                parents.add(subT == null ? null : subT.parent_task);
                if (subT != null) {
                    subT.parent_task = null;
                }
            }
        }
        return parents;
    }

    private void restoreSubTaskParents(List<Task> parents) {
        // Restores the links by index. sub_tasks must not change between detach and restore, or
        // links land on the wrong children.
        if (sub_tasks != null) {
            for (int i = 0; i < parents.size(); i++) {
                if (sub_tasks.get(i) != null) {
                    sub_tasks.get(i).parent_task = parents.get(i);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_id);
        dest.writeString(task_name);
        dest.writeString(des);
        dest.writeByte((byte) (is_lock ? 1 : 0));
        dest.writeByte((byte) (is_member ? 1 : 0));
        dest.writeByte((byte) (is_containme ? 1 : 0));
        dest.writeInt(currentuser_type);
        dest.writeString(dead_line);
        dest.writeString(start_time);
        dest.writeString(completed_time);
        dest.writeParcelable(status_last_modify_user, flags);
        dest.writeInt(sub_count);
        dest.writeString(create_time);
        dest.writeByte((byte) (is_favorite ? 1 : 0));
        dest.writeInt(permission);
        dest.writeParcelable(charge_user, flags);
        dest.writeParcelable(create_user, flags);
        dest.writeByte((byte) (is_notice ? 1 : 0));
        // parent_task is written as a full nested Task, which itself writes its own sub_tasks; those
        // are written without their parent_task link, so the write ends.
        dest.writeParcelable(parent_task, flags);
        dest.writeParcelable(folder_stage, flags);
        dest.writeInt(comment_count);
        dest.writeString(begin_time);
        dest.writeString(charge_user_account_id);
        dest.writeInt(task_status);
        dest.writeInt(progress);
        dest.writeString(project_id);
        dest.writeString(parent_task_id);
        dest.writeString(top_parent_task_id);
        dest.writeByte((byte) (is_have_subtask ? 1 : 0));
        dest.writeInt(completed_num);
        dest.writeString(update_time);
        dest.writeInt(topic_count);
        dest.writeInt(document_count);
        dest.writeByte((byte) (is_new_task ? 1 : 0));
        dest.writeInt(new_message_count);
        dest.writeByte((byte) (is_parent_task_charge ? 1 : 0));
        dest.writeString(project_name);
        dest.writeString(stage_id);
        dest.writeString(stage_name);
        dest.writeByte((byte) (is_predefined ? 1 : 0));
        dest.writeInt(with_me_about);
        dest.writeInt(classify);
        // A null list is written as a marker and read back as null by the constructor.
        dest.writeTypedList(members);
        dest.writeParcelable(folder, flags);
        // Each sub task is written without its parent_task; the reader links it back to this task.
        List<Task> parents = detachSubTaskParents();
        dest.writeTypedList(sub_tasks);
        // The links are put back right after writing, so parceling leaves the in-memory tree as it
        // was.
        restoreSubTaskParents(parents);
        dest.writeTypedList(mTaskTags);
        dest.writeByte((byte) (hasControls ? 1 : 0));
        dest.writeInt(totalItemCount);
        dest.writeInt(completedItemCount);
        // Each ancestor is written as a full Task, including its own parent and sub task fields.
        dest.writeTypedList(ancestors);
        dest.writeTypedList(stages);
        dest.writeTypedList(showControls);
        dest.writeTypedList(attachments);
        dest.writeInt(attachmentCount);
        dest.writeByte((byte) (isNewCreateTask ? 1 : 0));
        dest.writeInt(sourceType);
        dest.writeString(sourceId);
        dest.writeString(actualStartTime);
        dest.writeInt(timelineStatus);
        dest.writeInt(planStatus);
        dest.writeInt(taskDetailStatus);
        // Written last, matching the last read in the Parcel constructor.
        dest.writeByte((byte) (isExpand ? 1 : 0));
    }
}
