package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Posted when the permissions of the folder with this node id changed.
 */
public class EventFolderPermissonChange {
    public String mNodeId;

    public EventFolderPermissonChange(String nodeId) {
        mNodeId = nodeId;
    }
}
