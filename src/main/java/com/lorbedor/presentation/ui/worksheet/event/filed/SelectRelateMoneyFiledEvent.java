/*
 * Carries a chosen money control, and the id of the capital-amount field it feeds, to the screen
 * named by mClass and mId. Receivers call check with their own class and id and ignore the event
 * otherwise.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * The money field chosen as the source of a capital-amount field (mCapitalMoneyFiledId).
 */
public class SelectRelateMoneyFiledEvent {

    public Class mClass;
    public String mId;
    public String mCapitalMoneyFiledId;
    public WorksheetTemplateControl mControl;

    public SelectRelateMoneyFiledEvent(Class clazz, String id, String capitalMoneyFiledId, WorksheetTemplateControl control) {
        mClass = clazz;
        mId = id;
        mCapitalMoneyFiledId = capitalMoneyFiledId;
        mControl = control;
    }

    /**
     * A null mClass matches no receiver, and two null ids count as equal.
     */
    public boolean check(Class clazz, String id) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
