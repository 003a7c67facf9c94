package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for saving a link: the detected title and the saved link node.
 */
public interface ISaveLinkView extends IBaseView {

    void updateTitle(String title);

    void saveLinkFileSuccess(Node node);
}
