/*
 * View contract for a workflow progress screen: three navigation callbacks and a jump to a log by
 * id, given its list of field logs.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProgressFragmentView extends IBaseView {
	void back();

	void close();

	void gotoFist();

	void jumpToLog(String logId, ArrayList<WorkflowFiledLogEntity> list);
}
