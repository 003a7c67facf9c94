/*
 * Tags a department removal with a Class and an id; check matches both, treating two null ids as
 * equal.
 */
package com.lorbedor.presentation.ui.task.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class EventRemoveDepartment {

    public String mId;
    @NonNull
    public Class mClass;

    public EventRemoveDepartment(@NonNull Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
