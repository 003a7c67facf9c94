package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;

/**
 * Presenter of the address picker. The screen searches places through the map SDK itself, so
 * this one only carries the base presenter's lifecycle and current user.
 */
public class SelectPostAddressPresenter extends BasePresenter<ISelectPostAddressView> implements ISelectPostAddressPresenter {
}
