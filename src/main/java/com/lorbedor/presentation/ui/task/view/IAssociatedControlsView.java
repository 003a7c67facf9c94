package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for the associated controls screen.
 */
public interface IAssociatedControlsView extends IBaseLoadMoreView {

    void showAddMemberToTaskSuccess(AssociatedControlsVM relevanceControl);
}
