package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the tag pages of the task and project filters.
 */
public interface ITaskFilterTagPresenter extends IPresenter {

    void getAllTaskTag();

    void getProjectTags(String companyId, String projectId);
}
