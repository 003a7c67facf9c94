/*
 * View contract for a workflow detail screen: it renders the detail entity, shows an API error,
 * and receives a Boolean outcome for each action, namely revoke, pass, submit, transfer, sign,
 * vote and forward.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkflowDetailInfoView extends IBaseView {

    void showErrorView(APIException e);
    void showRevokeResult(Boolean result);
    void showPassResult(Boolean result);
    void showSubmitResult(Boolean b);
    void showTransferResult(Boolean result);
    void showSignResult(Boolean result);
    void showVoteResult(Boolean result);
    void showForwardResult(Boolean result);

    void renderInfo(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity);
}
