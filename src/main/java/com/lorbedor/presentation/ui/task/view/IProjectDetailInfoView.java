/*
 * Declares the callbacks a project detail info screen gets: the loaded ProjectDetail, a new title,
 * a new charger Contact and a description redraw.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the project detail info screen.
 */
public interface IProjectDetailInfoView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void changedTitleSuccess(String name);

    void updateChargerSuccess(Contact contact);

    /**
     * Takes no argument, unlike the other calls here, so the description comes from what the view
     * already holds.
     */
    void renderDescription();
}
