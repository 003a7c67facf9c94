/*
 * Task inbox view; the base list callbacks typed to MessageTask.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageTask;

public interface IMessageTaskView extends IMessageBaseView<MessageTask> {
}
