package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Carries the project detail after its member list changed.
 */
public class EventProjectMemberChanged {
    public ProjectDetail mProjectDetail;
}
