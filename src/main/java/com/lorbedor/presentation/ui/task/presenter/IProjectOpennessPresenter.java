package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the project openness screen.
 */
public interface IProjectOpennessPresenter extends IPresenter {

    void getGroupInfo(String companyId);

    List<Group> getLocalJoinedGroup();
}
