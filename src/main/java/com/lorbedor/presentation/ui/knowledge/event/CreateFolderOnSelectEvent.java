package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

/**
 * Posted when a shared folder was created from inside the folder picker, so the picker reloads.
 */
public class CreateFolderOnSelectEvent {
    public ShareFolder mShareFolder;
}
