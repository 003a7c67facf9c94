package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted after a shared folder was renamed.
 */
public class UpdateShareFolderNameEvent {
    public String folderId;
    public String folderName;

    public UpdateShareFolderNameEvent(String folderId, String folderName) {
        this.folderId = folderId;
        this.folderName = folderName;
    }
}
