package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the common tags, filtered by keyword when one is given.
 */
public interface ISelectPostTagPresenter extends IPresenter {

    void getCommonTag(String keyword);
}
