package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the post module screen.
 */
public interface IPostView extends IBaseView {
}
