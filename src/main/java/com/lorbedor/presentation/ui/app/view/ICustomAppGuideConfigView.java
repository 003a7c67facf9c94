package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View for choosing how an app's navigation is shown.
 */
public interface ICustomAppGuideConfigView extends IBaseView {

    void updateModeSuccess(Boolean isSuccess);
}
