package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the select working member screen.
 */
public interface ISelectWorkingMemberPresenter extends IPresenter {

    TeamWorkMemberCollection getResponse();

    void getWorkingWithMe();

    void getWorkingWithMeAndSubordinate(String networkId);
}
