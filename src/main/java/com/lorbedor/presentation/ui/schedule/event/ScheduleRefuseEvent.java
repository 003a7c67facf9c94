package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * Posted after the user refuses a schedule invitation, tagged with the screen class and id that asked for it.
 */
public class ScheduleRefuseEvent {

    public Class mClass;
    public String mId;
    public ScheduleDetailVM detailVM;

    public ScheduleRefuseEvent(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    /**
     * True when the event was started by the given screen class and id. Two null ids count as a
     * match.
     */
    public boolean check(Class clazz, String id) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
