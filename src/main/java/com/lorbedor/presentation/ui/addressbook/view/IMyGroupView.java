/*
 * View contract for the joined-groups list that MyGroupPresenter feeds. update takes the list,
 * showSearchResult the search result, and showGroupCreateDialog whether the user has any company.
 * Group selection, creation and edit results come in as event-bus events.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The groups the user joined.
 */
public interface IMyGroupView extends IBaseView {

    void update(List<Group> groupList);

    @Subscribe
    void updateGroupList(SelectGroupEvent selectGroupEvent);

    @Subscribe
    void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent);

    @Subscribe
    void onGroupRenamed(EditGroupEvent eventGroupRenamed);

    void showGroupCreateDialog(Boolean hasProject);

    void showSearchResult(List<Group> groups);
}
