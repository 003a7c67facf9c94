package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the link file screen.
 */
public interface ILinkFileView extends IBaseView {

    void updateTitle(String title);

    void editLinkFileSuccess();
}
