package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;

/**
 * Leads a new user on to inviting contacts as friends of their own account.
 */
public class GuideToContactPresenter<T extends IGuideToContactView> extends BasePresenter<T> implements IGuideToContactPresenter {

    @Override
    public void gotoContactInvitePage() {
        mView.gotoContactInvitePage(InvitationLInk.InviteType.FRIEND, getCurUser().contactId);
    }
}
