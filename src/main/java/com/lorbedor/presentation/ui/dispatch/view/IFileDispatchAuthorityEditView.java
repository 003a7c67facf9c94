package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the share authority screen; the presenter closes it through finishView once saved.
 */
public interface IFileDispatchAuthorityEditView extends IBaseView {
}
