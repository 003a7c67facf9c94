package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Carries the name the user typed for the file that is about to be saved.
 */
public class EventRenameFileName {
    public String fileName;

    public EventRenameFileName(String fileName) {
        this.fileName = fileName;
    }
}
