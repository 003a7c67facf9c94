package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.RootDetail;

/**
 * Knowledge center messages share the system message model.
 */
public interface IMessageKCView extends IMessageBaseView<MessageSystem> {

    /**
     * Opens the shared folder whose detail the presenter fetched.
     */
    void gotoShareFolder(RootDetail detail);
}
