package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the member list of a shared folder.
 */
public interface IFolderMemberView extends IBaseView {

    void renderView(RootDetail entity);

    void refresh();

    void updateMenuVisible();
}
