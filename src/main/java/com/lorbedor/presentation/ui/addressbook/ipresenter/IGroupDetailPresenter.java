package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads a group's detail and sends a request to join it.
 */
public interface IGroupDetailPresenter extends IPresenter {

    void getGroupInfo(String groupId);

    void applyJoinGroup(String groupId);

    String getCurrentUserId();
}
