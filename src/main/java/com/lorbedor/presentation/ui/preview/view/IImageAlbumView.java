package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the image album.
 */
public interface IImageAlbumView extends IBaseView {
}
