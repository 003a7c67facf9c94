package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * A field was added to a worksheet form, routed to the screen identified by class plus id.
 */
public class AddWorksheetFiledEvent {

    public Class mClass;
    public String mId;
    public WorksheetTemplateControl mControl;

    public AddWorksheetFiledEvent(Class clazz, String id, WorksheetTemplateControl control) {
        mClass = clazz;
        mId = id;
        mControl = control;
    }

    public boolean check(Class clazz, String id) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
