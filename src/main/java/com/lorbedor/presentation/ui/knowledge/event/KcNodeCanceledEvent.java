package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A file that was selected in the picker and is now unselected.
 */
public class KcNodeCanceledEvent {
    public Node mNode;
}
