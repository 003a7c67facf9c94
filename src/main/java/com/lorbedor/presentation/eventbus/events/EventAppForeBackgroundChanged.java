package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the app went to the background or came back to the foreground.
 */
public class EventAppForeBackgroundChanged {
    public final boolean mIsRunningBackground;

    public EventAppForeBackgroundChanged(boolean isRunningBackground) {
        mIsRunningBackground = isRunningBackground;
    }
}
