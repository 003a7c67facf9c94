package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the image album.
 */
public interface IImageAlbumPresenter extends IPresenter {
}
