package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Opens the content of this folder in the file picker.
 */
public class KcSelectNextLevelFileEvent {
    public Node mNode;
}
