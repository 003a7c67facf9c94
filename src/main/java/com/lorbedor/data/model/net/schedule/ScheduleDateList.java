/*
 * One day's schedule entries from the server: the date string and its events.
 */
package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The schedules of one day.
 */
public class ScheduleDateList {
    @SerializedName("date")
    public String date;

    @SerializedName("events")
    public List<ScheduleDetail> schedules;
}
