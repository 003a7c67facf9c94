package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Posted when the full-screen sub-row table closes: the control with its edited rows, and whether
 * the rows changed there.
 */
public class EventSunRowFullExit {

    public String mEventBusId;
    public WorksheetTemplateControl mControl;
    public boolean needShowUpdate;

    public EventSunRowFullExit(String eventBusId, WorksheetTemplateControl control, boolean needShowUpdate) {
        mEventBusId = eventBusId;
        mControl = control;
        this.needShowUpdate = needShowUpdate;
    }

    public boolean check(String eventBusId) {
        return TextUtils.equals(mEventBusId, eventBusId);
    }
}
