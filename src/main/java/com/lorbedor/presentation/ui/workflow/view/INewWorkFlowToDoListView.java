/*
 * View contract for a workflow to-do list that can load more pages, be refreshed under a filter,
 * and reflect cleared read state for all items or one item at a position.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface INewWorkFlowToDoListView extends IBaseLoadMoreView {
	void refreshDataByFilter(WorkFlowFilter workFlowFilter);

	void clearReadSuccess(boolean isAll, NewWorkflowDetailInfoEntity workFlowInfoDetailEntity, int position);
}
