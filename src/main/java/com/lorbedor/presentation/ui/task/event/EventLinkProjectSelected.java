package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Carries the project picked for a task back to the screen of type mFromClass; a null project
 * means the current link was removed.
 */
public class EventLinkProjectSelected {
    public Class mFromClass;
    public String mTaskId;
    public ProjectDetail mSelectedProject;

    public EventLinkProjectSelected(Class fromClass, String taskId, ProjectDetail selectedProject) {
        mFromClass = fromClass;
        mTaskId = taskId;
        mSelectedProject = selectedProject;
    }
}
