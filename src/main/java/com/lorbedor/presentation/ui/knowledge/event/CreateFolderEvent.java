package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * Posted when a shared folder has been created, carrying the new folder.
 */
public class CreateFolderEvent {
    public ShareFolder mShareFolder;
}
