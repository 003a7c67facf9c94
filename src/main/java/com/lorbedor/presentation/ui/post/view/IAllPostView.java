package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the screen of all posts.
 */
public interface IAllPostView extends IBaseView {

    /**
     * With hasProject the user chooses the kind of group to create; otherwise group creation
     * starts directly.
     */
    void showGroupCreateDialog(Boolean hasProject);
}
