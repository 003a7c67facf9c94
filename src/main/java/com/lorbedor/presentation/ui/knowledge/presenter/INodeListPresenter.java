/*
 * Declares what the node list page of a folder asks of its presenter: loading and leaving levels,
 * refreshing, searching, and the node edits star, move, rename, delete and create folder.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Node list of a folder, with the file actions on its nodes; init(type) must come first.
 */
public interface INodeListPresenter extends IPresenter {

    /**
     * Returns the concrete ArrayList type, not a List.
     */
    ArrayList<Node> getNodeList();

    void init(int type);

    void refreshNodes();

    void initSharedClick(boolean isSharedClick);

    void getUserExitRoot(String rootId);

    void createFolder(String folderName);

    Node prepareNode();

    void loadNodes(Node root);

    boolean canGoBack();

    void starNode(Node node);

    /**
     * Works on node ids rather than Node objects; the values of moveType are not defined in this
     * contract.
     */
    void moveNode(String selectedNodeId, String targetNodeId, int moveType);

    void renameNode(Node node, String newName);

    void deleteNode(Node node);

    void getAllNodesOfFolder(Node node);

    void doSearch(String searchContent);

    void clearSearch();
}
