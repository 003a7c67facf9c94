package com.lorbedor.domain.viewdata.group.vo;

import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A row of a group's member list: a member, or a header above a set of members. getType tells the
 * rows apart: 1 a header, 2 a member, 3 a member still waiting for approval.
 */
public interface IGroupMember extends IListItem {

    String getText();
}
