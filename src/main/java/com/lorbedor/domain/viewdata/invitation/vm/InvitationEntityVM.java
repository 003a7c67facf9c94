package com.lorbedor.domain.viewdata.invitation.vm;

import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * An invitation link still in use, as a row of the invitation lists.
 */
public class InvitationEntityVM extends ViewModel<InvitationEntity> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
