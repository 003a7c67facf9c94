package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the recently used files.
 */
public interface IKCRecentUsedFileView extends IBaseView {

    void renderList(List<Node> nodes);
}
