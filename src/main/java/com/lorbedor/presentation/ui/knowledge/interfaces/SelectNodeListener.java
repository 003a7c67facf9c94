package com.lorbedor.presentation.ui.knowledge.interfaces;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Implemented by the activity that hosts the file picker's fragments: it holds the nodes picked
 * so far, how many may be picked and which extensions are accepted.
 */
public interface SelectNodeListener {

    List<Node> getSelectedNodes();

    int getLimit();

    ArrayList<String> getExtensionList();
}
