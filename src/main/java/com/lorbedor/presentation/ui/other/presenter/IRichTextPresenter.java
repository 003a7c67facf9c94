/*
 * Presenter contract for rich text screens, adding one token-fetching operation.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRichTextPresenter extends IPresenter{
    void getQiNiuToken();
}
