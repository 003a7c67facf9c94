package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the project list shown by mClass to reload; mId names the company or project when the
 * receiver needs it.
 */
public class EventRefreshProjectList {
    public Class mClass;
    public String mId;
}
