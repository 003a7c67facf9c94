package com.lorbedor.presentation.ui.knowledge.view;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the node list of a folder.
 */
public interface INodeListView extends IBaseView {

    void renderNodes(List<Node> nodes);

    void userExitRoot(Node node);

    void downloadNodes(@NonNull List<Node> nodes);
}
