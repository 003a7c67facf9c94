/*
 * Declares a presenter for a single workflow item, which every method addresses by an id and
 * workId pair: loading its details, plus actions that carry an opinion, a target account, form
 * field JSON or a chosen flow node, and a revote call.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkflowDetailPresenter extends IPresenter {

    void getDetailInfo(String id, String workId);

    void transfer(String id, String workId, String forwardAccountId, String opinion);

    void forward(String id, String workId, String forwardAccountId, String opinion);

    void pass(String id, String workId, String filedJson, String opinion);

    void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedEntity);

    void sign(String id, String workId, String forwardAccountId, boolean before, String filedJson, String opinion);

    void submitFiled(String id, String workId, String json);

    void revote(String id, String workId);
}
