package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Chat history shown page by page, with first, previous, next and last page moves.
 */
public interface IChatHistoryPagerPresenter extends IChatBasePresenter {

    /**
     * Loads the message count, from which the page count follows.
     */
    void initCount();

    /**
     * Reloads the current page.
     */
    void refreshData();

    int getPageCount();

    int getPageIndex();

    void previousPage();

    void nextPage();

    void firstPage();

    void lastPage();

    boolean canGotoPreviousPage();

    boolean canGotoNextPage();

    boolean canGotoFirstPage();

    boolean canGotoLastPage();

    void getUserRootExist(SessionMsgEntity sessionMsgEntity);
}
