/*
 * Contract for a project info screen's presenter: loading a project by id and updating its
 * charger, its description, or several fields at once. updateProjectDetail takes visibility as a
 * String, whereas the other project presenters here use an int.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectDetailInfoPresenter extends IPresenter {
    void getProjectDetailById(String projectId);

    /**
     * Receives both the Contact and a separate chargerId, so callers pass the charger in two
     * forms.
     */
    void updateProjectCharger(Contact contact, String chargerId, String projectId);

    void updateProjectDescription(ProjectDetail projectDetail, String value);

    void updateProjectDetail(String chargerId, String projectName, String description, String visibility, String groupIds);
}
