/*
 * View contract for a company's group page. Joined groups and all groups arrive through separate
 * update calls, each with its own failure callback, and there are event-bus hooks for group
 * selection and group creation results.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A company's group page: joined groups and all groups.
 */
public interface ICompanyGroupView extends IBaseView {

    void setLazyLoad(boolean lazyLoad);

    void updateJoinedGroup(List<Group> joinedGroupList);

    void updateAllGroup(List<Group> allGroupList);

    void updateJoinedGroupFailed();

    void updateAllGroupFailed();

    @Subscribe
    void updateGroupList(SelectGroupEvent selectGroupEvent);

    @Subscribe
    void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent);
}
