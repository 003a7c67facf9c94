package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for splitting clipboard text into control values; fetches the token the word splitting needs.
 */
public interface IClipBoardStringSplitPresenter extends IPresenter {
    void getBaiduToken();
}
