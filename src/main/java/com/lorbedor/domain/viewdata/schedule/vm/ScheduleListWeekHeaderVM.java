package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * Row naming a week of the schedule date list, for example its first and last day.
 */
public class ScheduleListWeekHeaderVM implements IScheduleListItem {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getType() {
        // Row type 3 is the week row of ScheduleDateListAdapter.
        return 3;
    }
}
