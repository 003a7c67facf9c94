/*
 * Carries a list of picture paths tagged with a class and an id, so that a receiver can accept
 * only the event meant for it by calling check.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventOnlyGetCamera2PicList {
    public ArrayList<String> piclist;
    public Class mClass;
    public String mId;

    public EventOnlyGetCamera2PicList(ArrayList<String> piclist, Class aClass, String id) {
        this.piclist = piclist;
        this.mClass = aClass;
        this.mId = id;
    }

    public boolean check(Class pClass, String pId) {
        boolean result = false;
        try {
            // TextUtils.equals treats two null ids as equal. A null mClass throws here, and the
            // catch turns that into a false result.
            result = mClass.equals(pClass) && TextUtils.equals(pId, mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
