package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Paged list of the files of one session.
 */
public interface IChatFileView extends IBaseLoadMoreView {
}
