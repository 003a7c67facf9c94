package com.lorbedor.domain.viewdata.contact.vm;

import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A user waiting for approval to join a company, as a row of the pending list.
 */
public class GetApprovalUserVM extends ViewModel<GetApprovalUser> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
