package com.lorbedor.presentation.ui.schedule.model;

import java.util.Calendar;

/**
 * The values of the create-or-edit schedule page while the user edits them. The presenter fills
 * it from the schedule being edited, or with defaults for a new one, and copies it back into the
 * schedule when it is saved.
 */
public class SchedulePageData {

    public enum Type {
        Create,
        Edit
    }

    public Type type;

    public String c_id;
    public String c_name;
    public String c_address;
    public String c_des;
    public String c_categoryID;

    public Calendar c_stime = Calendar.getInstance();
    public Calendar c_etime = Calendar.getInstance();

    /**
     * 1 for an all-day schedule, 0 otherwise.
     */
    public int c_allday;

    /**
     * 0 never, 1 minutes, 2 hours, 3 days before the start.
     */
    public int c_remindType;
    public int c_remindTime;

    public boolean c_private;
    public boolean voice_remind;
    public boolean isShare;

    /**
     * 1 for a repeating schedule, 0 otherwise.
     */
    public int is_recur;
    public String recur_time;
    public boolean isAllCalendar;
    public int repeatInterval;
    public int repeatFrequency;
    public int repeatTimes;
    public String repeatEndDate;

    /**
     * Bit mask of the repeat week days, bit 0 for day 1.
     */
    public int repeatWeekDay;
    public String[] repeatWeekDays;

    /**
     * Time zone the times were picked in; empty for the device's zone.
     */
    public String zoneId;

    /**
     * Whether the members are asked to confirm the changed schedule again.
     */
    public boolean isReconfirm;
}
