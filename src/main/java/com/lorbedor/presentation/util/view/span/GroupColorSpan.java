package com.lorbedor.presentation.util.view.span;

/**
 * The mention of a group; sent as [gid]groupId[/gid].
 */
public class GroupColorSpan extends BaseAtSpan {

    public final String mGroupId;

    public GroupColorSpan(String groupId, String groupName) {
        super(groupName);
        mGroupId = groupId;
    }
}
