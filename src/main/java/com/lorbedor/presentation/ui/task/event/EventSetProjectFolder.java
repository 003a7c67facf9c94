package com.lorbedor.presentation.ui.task.event;

/**
 * Carries the folder a project has been moved to.
 */
public class EventSetProjectFolder {
    public String folderId;
    public String folderName;
}
