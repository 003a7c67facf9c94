package com.lorbedor.domain.viewdata.workflow.vm;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A workflow step waiting for the user, as a row of the to-do list.
 */
public class NewWorkflowDetailInfoEntityVM extends ViewModel<NewWorkflowDetailInfoEntity> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
