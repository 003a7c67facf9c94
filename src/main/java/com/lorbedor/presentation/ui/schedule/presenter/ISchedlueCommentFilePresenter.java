package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the files attached to a schedule's comments, loaded page by page.
 */
public interface ISchedlueCommentFilePresenter extends IPresenter {

    void setParam(String scheduleId, String recurTime);

    void getUserRootExist(String nodeId);
}
