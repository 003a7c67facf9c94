package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A schedule-list row that stands on a day (a schedule or the "create today" row), as opposed to
 * the header rows.
 */
public interface IScheduleListDetailItem extends IScheduleListItem {
}
