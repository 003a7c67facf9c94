package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Result of the schedule picker: the chosen schedule, tagged with the class and id of the screen
 * that opened the picker.
 */
public class ScheduleSelectEvent {

    public ScheduleDetailVM mScheduleDetailVM;
    public Class mClass;
    public String mId;

    /**
     * Two null ids count as a match.
     */
    public boolean check(Class clazz, String id) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
