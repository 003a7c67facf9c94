/*
 * Examine inbox view; adds nothing to IMessageBaseView's list callbacks for MessageExamine.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageExamine;

public interface IMessageExamineView extends IMessageBaseView<MessageExamine> {
}
