/*
 * Screen operations for sharing a file: opening the message, post or task pages, or showing a
 * changed knowledge node.
 */
package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the file share screen.
 */
public interface IFileDispatchShareView extends IBaseView {

    void gotoSendLocalImageTask();

    void gotoTaskSelectPage(String id);

    void gotoSendMsgPage();

    void gotoSendPostPage();

    void gotoSendLocalImagePost();

    void updateNode(Node node);

    void refreshView();
}
