package com.lorbedor.presentation.ui.chat.presenter;

public interface IChatHistorySearchPresenter extends IChatBasePresenter {

    void refreshData();

    /**
     * Loads the page of matches older than sinceTime.
     */
    void getMoreData(String sinceTime);

    void search(String keywords);

    boolean hasMoreData();
}
