/*
 * Flags for which first items the account has created; each stays false when its key is missing
 * from the answer.
 */
package com.lorbedor.data.model.net.user;

import com.google.gson.annotations.SerializedName;

/**
 * Which first steps the account has taken.
 */
public class OnboardStatus {
    @SerializedName("is_create_task")
    public boolean isCreateTask;

    @SerializedName("is_create_kc")
    public boolean isCreateKc;

    @SerializedName("is_create_calendar")
    public boolean isCreateCalendar;

    @SerializedName("is_create_group")
    public boolean isCreateGroup;

    @SerializedName("is_create_worksheet")
    public boolean isCreateWorkShet;
}
