package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IImageAlbumView;

/**
 * Presenter for the image album. The album shows the images it was opened with, so it loads
 * nothing itself.
 */
public class ImageAlbumPresenter<T extends IImageAlbumView> extends BasePresenter<T> implements IImageAlbumPresenter {
}
