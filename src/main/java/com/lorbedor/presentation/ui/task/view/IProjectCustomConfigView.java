package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the project custom config screen.
 */
public interface IProjectCustomConfigView extends IBaseView {

    void updateResult(Boolean result, boolean templateScope);
}
