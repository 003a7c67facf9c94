package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the members that can be mentioned for a source (task, schedule or worksheet).
 */
public interface ISelectAtMemberPresenter extends IPresenter {

    void getMembers(int sourceType, String sourceId);
}
