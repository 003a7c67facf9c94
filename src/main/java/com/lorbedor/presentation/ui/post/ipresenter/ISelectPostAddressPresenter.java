package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the address picker, which searches places on its own.
 */
public interface ISelectPostAddressPresenter extends IPresenter {
}
