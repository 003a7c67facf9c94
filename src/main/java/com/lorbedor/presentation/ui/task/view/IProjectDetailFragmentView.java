package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract.
 */
public interface IProjectDetailFragmentView extends IBaseView {
}
