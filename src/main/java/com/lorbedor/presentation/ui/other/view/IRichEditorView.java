package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the rich editor.
 */
public interface IRichEditorView extends IBaseView {

    void renderContent(String html);
}
