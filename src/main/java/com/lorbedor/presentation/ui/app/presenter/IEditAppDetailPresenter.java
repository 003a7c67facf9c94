/*
 * Edits to one app: its info, icons, sections, worksheet moves and deletion. updateSectionName
 * takes a list position, the same kind of int that IEditAppDetailView.notifyItemChanged takes.
 * deleteSection takes a second section id besides the section itself.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for editing an app's name, icon and sections.
 */
public interface IEditAppDetailPresenter extends IPresenter {

    void getIconList(String projectId);

    void updateAppInfo(AppDetailData appDetailData, String name, String iconUrl, String iconColor, String description);

    void updateSectionName(String appId, AppSection appSection, String name, int position);

    void addSection(String appId, String name);

    void deleteApp(String appId, String companyId);

    void deleteSection(String appId, AppSection appSection, String toSectionId);

    void moveWorkSheetForApp(String appId, String appNewSectionId);
}
