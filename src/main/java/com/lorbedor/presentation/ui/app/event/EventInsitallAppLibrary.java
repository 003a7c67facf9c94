package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppLibrary;

/**
 * Posted when the user asks to install an app library entry, tagged with the class of the screen
 * that opened the install dialog.
 */
public class EventInsitallAppLibrary {
    public AppLibrary mAppLibrary;
    public Class mClass;

    public EventInsitallAppLibrary(AppLibrary appLibrary, Class aClass) {
        mAppLibrary = appLibrary;
        mClass = aClass;
    }
}
