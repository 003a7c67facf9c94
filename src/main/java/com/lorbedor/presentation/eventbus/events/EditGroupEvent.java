package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.group.GroupDetail;

/**
 * Posted after a group was edited, carrying the edited detail.
 */
public class EditGroupEvent {
    private final GroupDetail mGroupDetail;

    public EditGroupEvent(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
    }

    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }
}
