package com.lorbedor.domain.viewdata.group.vo;

/**
 * Header row of a group's member list, naming the role of the members below it.
 */
public class GroupMemberHeader implements IGroupMember {

    public String role;

    @Override
    public String getText() {
        return role;
    }

    @Override
    public int getType() {
        return 1;
    }
}
