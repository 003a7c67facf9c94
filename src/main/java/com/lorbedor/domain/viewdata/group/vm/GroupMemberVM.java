/*
 * Wraps a GroupMember for display, giving its company name as text, a type derived from its member
 * status, and equality against a wrapper or a raw object.
 */
package com.lorbedor.domain.viewdata.group.vm;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;

public class GroupMemberVM extends ViewModel<GroupMember> implements IGroupMember {
    @Override
    public String getText() {
        return getData() != null ? getData().companyName : "";
    }

    @Override
    public int getType() {
        return getData().groupMemberStatus == 0 ? 3 : 2;
    }

    @Override
    public boolean equals(Object another) {
        // No wrapped data or a null argument gives false. Another GroupMemberVM is compared by its
        // wrapped value, and any other object is compared with the wrapped value directly.
        if (getData() == null || another == null)
            return false;
        if (another instanceof GroupMemberVM) {
            return getData().equals(((GroupMemberVM) another).getData());
        }
        return getData().equals(another);
    }
}
