/*
 * View contract for a group's member list. The full list is set through updateGroupMember, while
 * addGroupMember takes a list of any IGroupMember subtype. Contact selection results, both
 * multiple and single, arrive as event-bus events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Shows the members of a group and the operations on them.
 */
public interface IGroupMemberView extends IBaseView {

    void updateGroupMember(List<IGroupMember> groupMemberList);

    void addGroupMember(List<? extends IGroupMember> groupMemberList);

    /**
     * Takes the concrete GroupMemberVM, not the IGroupMember interface used by the list methods.
     */
    void showMoreOperate(GroupMemberVM member);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent);

    @Subscribe
    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent);

    void setView();

    void initData();
}
