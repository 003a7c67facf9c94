/*
 * Holds counters the server reports for the account, read by Gson; each int stays 0 when its key
 * is missing, and the workflow counts arrive as one nested object.
 */
package com.lorbedor.data.model.net.passport;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

/**
 * Unread counts of the account: tasks, schedules and workflows.
 */
public class UnReadCount {
    @SerializedName("task")
    public int task;

    @SerializedName("new_task")
    public int newTask;

    @SerializedName("new_friends")
    public int newFriends;

    /**
     * Filled from the "calendar" key despite the field name.
     */
    @SerializedName("calendar")
    public int schedule;

    @SerializedName("invited_calendars")
    public int invitedCalendars;

    @SerializedName("remaining_calendars")
    public int remainingCalendars;

    @SerializedName("the_next_start_time")
    public String theNextStartTime;

    @SerializedName("workflow")
    public WorkFlowUnreadCount mWorkFlowUnreadCount;
}
