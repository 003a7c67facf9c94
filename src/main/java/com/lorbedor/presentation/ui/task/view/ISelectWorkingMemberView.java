package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the list of members the user works with.
 */
public interface ISelectWorkingMemberView extends IBaseView {

    void loadCompleteData(List<Contact> contacts, TeamWorkMemberCollection teamWorkMember);

    void loadOnlyMemberData();
}
