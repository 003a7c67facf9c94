package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the list of members the user works with.
 */
public interface ISelectWorkingMemberPresenter extends IPresenter {

    TeamWorkMemberCollection getResponse();

    void getWorkingWithMe();

    void getWorkingWithMeAndSubordinate(String networkId);
}
