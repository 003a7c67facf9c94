package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a group's detail and the result of a join request.
 */
public interface IGroupDetailView extends IBaseView {

    void addGroupMember();

    void updateGroupInfo(GroupDetail groupDetail);

    @Subscribe
    void updateDetailInfoAfterEdit(EditGroupEvent editGroupEvent);

    void applyJoinResult(boolean success);
}
