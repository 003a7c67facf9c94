package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Loads one level of the folder picker and creates folders in it.
 */
public interface ISelectFolderFragmentPresenter extends IPresenter {

    void getRootList(String companyId);

    void getFilesByFolderId(String folderId, int type, String keyWord, int skip, int limit);

    void getMyFile();

    void createNormalFolder(String name, String parentId, String rootId, String filePath, int size, int nodeType);

    List<Node> getLocalFolder();
}
