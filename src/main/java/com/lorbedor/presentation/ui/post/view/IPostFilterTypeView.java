package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the filter page of the post type.
 */
public interface IPostFilterTypeView extends IBaseView {

    void initCheckBoxes();

    void selectPostType(int type);
}
