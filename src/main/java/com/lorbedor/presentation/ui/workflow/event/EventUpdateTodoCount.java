package com.lorbedor.presentation.ui.workflow.event;

/**
 * Carries the number of workflow items still waiting for the user.
 */
public class EventUpdateTodoCount {
    public int mTodoCount;

    public EventUpdateTodoCount(int todoCount) {
        mTodoCount = todoCount;
    }
}
