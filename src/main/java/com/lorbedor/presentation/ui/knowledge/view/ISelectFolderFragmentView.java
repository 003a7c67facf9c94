package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for one level of the folder picker.
 */
public interface ISelectFolderFragmentView extends IBaseView {

    void renderList();

    void onCreateNormalFolderSuccess(Node node);

    void showCreateFolderDialog();
}
