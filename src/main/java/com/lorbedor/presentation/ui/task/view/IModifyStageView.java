package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the modify stage screen.
 */
public interface IModifyStageView extends IBaseView {

    void updateFailed(int pos);

    void updateSuccess(int pos);
}
