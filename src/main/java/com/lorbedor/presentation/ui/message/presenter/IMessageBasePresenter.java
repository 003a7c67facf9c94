package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Paging and filter contract shared by the inbox message presenters.
 */
public interface IMessageBasePresenter extends IPresenter {

    /**
     * Resets paging so the next getMoreData loads the first page again.
     */
    void initPage();

    /**
     * Loads the next page; does nothing while a load runs or after the last page.
     */
    void getMoreData();

    void setFavorite(boolean isFavorite);

    void setLoadType(int loadType);

    /**
     * Goes back to the screen's default load type.
     */
    void resetLoadType();

    void toggleStar(MessageBase message);
}
