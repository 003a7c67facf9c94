package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageWorkflow;

public interface IMessageWorkflowView extends IMessageBaseView<MessageWorkflow> {

    /**
     * ok is false when the count could not be loaded; pendingCount is then -1, the "not set" value
     * of the header row.
     */
    void loadPendingCountResult(boolean ok, int pendingCount);
}
