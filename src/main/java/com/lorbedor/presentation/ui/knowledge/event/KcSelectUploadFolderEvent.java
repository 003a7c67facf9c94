package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * The folder picked to save or upload into, with the new file name if the user changed it.
 */
public class KcSelectUploadFolderEvent {
    public Node mSelectFolder;
    public String mNewFileName;
}
