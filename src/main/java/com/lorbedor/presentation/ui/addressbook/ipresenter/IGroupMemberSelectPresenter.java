package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the members of a group for selection.
 */
public interface IGroupMemberSelectPresenter extends IPresenter {

    void refreshCompanyGroupMemberForSelect(String groupId);
}
