package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the detail of one node.
 */
public interface INodeDetailView extends IBaseView {

    void renderDetail(Node node);

    void showEmptyView();
}
