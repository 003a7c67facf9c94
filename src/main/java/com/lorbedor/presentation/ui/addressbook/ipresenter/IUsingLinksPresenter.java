package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lists and deletes the invitation links still in use.
 */
public interface IUsingLinksPresenter extends IPresenter {

    void setSourceId(String sourceId);

    void delete(int position, InvitationEntityVM invitationEntityVM);
}
