package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.Project;

/**
 * Carries the project picked for a task back to the screen of type mFromClass; a null project
 * means the current link was removed.
 */
public class EventLinkProjectSelected {
    public Class mFromClass;
    public String mTaskId;
    public Project mSelectedProject;

    public EventLinkProjectSelected(Class fromClass, String taskId, Project selectedProject) {
        mFromClass = fromClass;
        mTaskId = taskId;
        mSelectedProject = selectedProject;
    }
}
