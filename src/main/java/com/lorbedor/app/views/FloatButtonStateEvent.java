package com.lorbedor.app.views;

/**
 * Posted on the event bus when the schedule screen's floating button is shown (true) or hidden
 * (false) as the list scrolls.
 */
public class FloatButtonStateEvent {

    public final boolean isShow;

    public FloatButtonStateEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
