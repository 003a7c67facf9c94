package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads, refreshes and searches the groups the user joined.
 */
public interface IMyGroupPresenter extends IPresenter {

    void init();

    void refresh();

    void searchJoinGroup(String keyword);

    void getHasProject();
}
