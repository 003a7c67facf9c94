package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * The folder picked as the target of a move, with its location type
 * (see SelectFolderActivity.LocationType).
 */
public class KcSelectFolderForMoveEvent {
    public Node mNode;
    public int locationType;
}
