package com.lorbedor.presentation.ui.task.event;

/**
 * Posted while a view inside a pager is being dragged: canNotDrag true asks the pager to stop
 * intercepting touch events, false hands them back.
 */
public class EventInterceptDragEvent {
    public boolean canNotDrag;

    public EventInterceptDragEvent(boolean canNotDrag) {
        this.canNotDrag = canNotDrag;
    }
}
