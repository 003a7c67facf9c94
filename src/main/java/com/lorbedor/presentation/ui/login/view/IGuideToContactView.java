package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the guide that leads a new user on to inviting contacts.
 */
public interface IGuideToContactView extends IBaseView {

    void gotoContactInvitePage(int inviteType, String sourceId);
}
