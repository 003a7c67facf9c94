package com.lorbedor.presentation.ui.app.event;

/**
 * Posted after the user leaves the app with the given id.
 */
public class EventExitApp {
    public String appId;

    public EventExitApp(String appId) {
        this.appId = appId;
    }
}
