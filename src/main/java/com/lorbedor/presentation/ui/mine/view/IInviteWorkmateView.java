package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the screen hosting the invite-workmate fragment; it uses only the base view calls.
 */
public interface IInviteWorkmateView extends IBaseView {
}
