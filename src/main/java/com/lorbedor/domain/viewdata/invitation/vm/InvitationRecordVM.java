package com.lorbedor.domain.viewdata.invitation.vm;

import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A user invited to a company and whether they have joined, as a row of the invite records.
 */
public class InvitationRecordVM extends ViewModel<InvitationRecord> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
