package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * Header row of the schedule date list, such as the one above the schedules still to be
 * confirmed.
 */
public class ScheduleListHeaderVM implements IScheduleListItem {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getType() {
        // Row type 5 is the header row of ScheduleDateListAdapter.
        return 5;
    }
}
