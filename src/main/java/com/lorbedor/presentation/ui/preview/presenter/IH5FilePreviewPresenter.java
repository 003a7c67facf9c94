package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the web file preview, which needs the signed-in user for the preview address.
 */
public interface IH5FilePreviewPresenter extends IPresenter {
}
