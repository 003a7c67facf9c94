package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for creating a shared folder: the company the folder goes to and the created
 * folder come back from the presenter.
 */
public interface ICreateShareFolderView extends IBaseView {

    void updateSelectedCompany(Company company);

    @Subscribe
    void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent createFolderMemberUpdateEvent);

    void onCreateSuccess(ShareFolder folder);
}
