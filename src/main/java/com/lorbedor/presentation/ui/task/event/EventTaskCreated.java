package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;

/**
 * Carries a newly created task to the screen of type mClass that opened the create screen for mId,
 * and to the task lists.
 */
public class EventTaskCreated {
    public Class mClass;
    public String mId;
    public Task mTask;

    public EventTaskCreated(Class aClass, String id, Task task) {
        mClass = aClass;
        mId = id;
        mTask = task;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
