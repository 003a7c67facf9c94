package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Host of the chat history pages: the paged history and the search.
 */
public interface IChatHistoryView extends IBaseView {

    void switchToHistoryPage();

    void switchToSearchPage();

    /**
     * Shows the page position, e.g. "(2/5)".
     */
    void setPagerInfo(String pageInfo);
}
