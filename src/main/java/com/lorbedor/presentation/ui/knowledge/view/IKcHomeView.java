package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the knowledge center: companies as groups, their shared folders as children.
 */
public interface IKcHomeView extends IBaseView {

    void showShareFolderOptionDialog(int groupPosition, int childPosition);

    void handleStarActionSuccess(int parentPosition, int childPosition, boolean star);

    void onAddNodeSuccess(Node result);

    void loadCompanies();

    void refresh();
}
