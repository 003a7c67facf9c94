/*
 * System inbox view over MessageSystem, the model the knowledge view also uses.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;

public interface IMessageSystemView extends IMessageBaseView<MessageSystem> {
}
