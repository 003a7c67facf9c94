package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the link-project screen closes, whether or not a project was chosen.
 */
public class EventCloseLinkProject {
}
