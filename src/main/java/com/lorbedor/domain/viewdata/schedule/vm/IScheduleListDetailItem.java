package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A schedule-list row that stands on a day: the first row of each day shows the day's date.
 */
public interface IScheduleListDetailItem extends IScheduleListItem {

    String getDayStr();

    int getDayOfWeek();

    String getTimeStr();

    boolean isShowDate();
}
