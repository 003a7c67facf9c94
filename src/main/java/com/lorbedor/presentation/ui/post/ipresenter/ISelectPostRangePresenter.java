package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the groups and projects a post can go to.
 */
public interface ISelectPostRangePresenter extends IPresenter {

    void getSelectableRange();
}
