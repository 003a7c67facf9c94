package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the select working member screen.
 */
public interface ISelectWorkingMemberView extends IBaseView {

    void loadCompleteData(List<Contact> contacts, TeamWorkMemberCollection teamWorkMember);

    void loadOnlyMemberData();
}
