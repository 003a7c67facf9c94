package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the screen of all posts.
 */
public interface IAllPostPresenter extends IPresenter {

    /**
     * Finds out whether the user may create a company group and lets the view offer the choice.
     */
    void getHasProject();
}
