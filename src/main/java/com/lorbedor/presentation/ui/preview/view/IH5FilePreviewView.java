package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the web file preview.
 */
public interface IH5FilePreviewView extends IBaseView {
}
