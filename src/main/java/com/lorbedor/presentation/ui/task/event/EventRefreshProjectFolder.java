package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the screen of type mClass showing folder mId to reload it.
 */
public class EventRefreshProjectFolder {
    public Class mClass;
    public String mId;
}
