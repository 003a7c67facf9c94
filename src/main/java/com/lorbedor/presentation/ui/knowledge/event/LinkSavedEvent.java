package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Posted after a link was saved; the node is the saved link or null.
 */
public class LinkSavedEvent {
    public Node mNode;

    public LinkSavedEvent(Node node) {
        mNode = node;
    }
}
