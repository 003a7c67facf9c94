/*
 * Declares a workflow list presenter: setting page type, completed flag, filter and keyword, and a
 * batch read request for one entry or for all entries.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewWorkFlowToDoLisPresenter extends IPresenter {

    void initType(int type, boolean isCompleted);

    void setFilter(WorkFlowFilter workFlowFilter);

    void setKeyWords(String keyWords);

    void batchRead(boolean isAll, NewWorkflowDetailInfoEntity entity, int position);
}
