package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the filter page of personal groups or projects.
 */
public interface IPostFilterPersonalView extends IBaseView {

    void checkGroupList();

    boolean isPersonalProject();
}
