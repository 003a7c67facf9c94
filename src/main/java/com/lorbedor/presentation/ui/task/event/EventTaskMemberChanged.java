package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

/**
 * Carries a task with its charge user and members as left on the member screen, to the screen of
 * type mClass that opened it.
 */
public class EventTaskMemberChanged {
    public Class mClass;
    public Task task;

    public EventTaskMemberChanged(Class aClass, Task task) {
        mClass = aClass;
        this.task = task;
    }
}
