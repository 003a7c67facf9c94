package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the list of running downloads or uploads.
 */
public interface ILoadingView extends IBaseView {
}
