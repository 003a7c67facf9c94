package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for picking the address of a post.
 */
public interface ISelectPostAddressView extends IBaseView {
}
