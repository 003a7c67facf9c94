/*
 * Callbacks for an app's edit screen. editInfoFailed takes no arguments, while the success
 * callbacks carry the changed data or ids, and notifyItemChanged takes a list position.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View for editing an app's name, icon and sections.
 */
public interface IEditAppDetailView extends IBaseView {

    void renderIconList(ProjectAppIcon projectAppIcon);

    void editInfoFailed();

    void editSuccess(AppDetailData appDetailData);

    void notifyItemChanged(int position);

    void addSectionSuccess(String appSectionId, String name);

    void deleteSectionSuccess(AppSection appSection, String appSectionId);
}
