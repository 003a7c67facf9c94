/*
 * Post inbox view, typing the shared list callbacks to MessagePost.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessagePost;

public interface IMessagePostView extends IMessageBaseView<MessagePost> {
}
