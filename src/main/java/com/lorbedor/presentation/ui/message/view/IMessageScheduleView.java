/*
 * Schedule inbox view, the shared list callbacks typed to MessageSchedule.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSchedule;

public interface IMessageScheduleView extends IMessageBaseView<MessageSchedule> {
}
