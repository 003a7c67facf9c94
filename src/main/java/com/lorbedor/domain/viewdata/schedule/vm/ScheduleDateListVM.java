package com.lorbedor.domain.viewdata.schedule.vm;

import java.util.List;

/**
 * One loaded range of the schedule date list: its rows, and the date of the last day group, from
 * which the next range goes on.
 */
public class ScheduleDateListVM {

    public List<IScheduleListItem> list;

    public String dateOfLastWeek;
}
