package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the feedback list was opened.
 */
public class EventKf5FeedbackListActivityCreated {
}
