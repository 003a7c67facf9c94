package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Opens the content of this folder in the folder picker; companyId is the company it belongs to.
 */
public class KcSelectNextLevelFolderEvent {
    public Node mNode;
    public String companyId;
}
