package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

/**
 * Carries the task picked to share back to the screen of type mClass that opened the list for mId.
 */
public class EventShareTaskSelected {
    public Class mClass;
    public String mId;
    public Task mTask;

    public EventShareTaskSelected(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
