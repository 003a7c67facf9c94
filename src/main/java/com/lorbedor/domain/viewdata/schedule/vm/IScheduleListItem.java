package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A row of the schedule date list: a schedule, the "create today" row, or a header.
 */
public interface IScheduleListItem extends IListItem {
}
