package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted after the user left or deleted the shared folder with this id.
 */
public class DeleteFolderEvent {
    public String mFolderId;

    public DeleteFolderEvent(String folderId) {
        mFolderId = folderId;
    }
}
