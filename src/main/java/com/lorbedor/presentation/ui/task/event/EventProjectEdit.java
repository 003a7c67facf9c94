package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.Project;

/**
 * Carries a project after its name, members or settings changed.
 */
public class EventProjectEdit {
    public Project mProject;
}
