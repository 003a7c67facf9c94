/*
 * Screen that shows a group's members, as GroupMemberVM items, so one can be picked for a mention.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IChatMemberAtView extends IBaseView {

    void renderMembers(List<GroupMemberVM> groupMembers);
}
