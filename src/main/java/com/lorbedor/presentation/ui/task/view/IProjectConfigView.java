package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the project config screen.
 */
public interface IProjectConfigView extends IBaseView {
}
