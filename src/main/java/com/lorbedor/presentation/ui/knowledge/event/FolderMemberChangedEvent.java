package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.RootDetail;

/**
 * Posted when the members of a shared folder changed, carrying the updated folder detail.
 */
public class FolderMemberChangedEvent {
    public RootDetail mRootDetail;

    public FolderMemberChangedEvent(RootDetail rootDetail) {
        mRootDetail = rootDetail;
    }
}
