package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Loads one level of the file picker: a company's shared folders, a folder's content or my files.
 */
public interface ISelectFileFragmentPresenter extends IPresenter {

    void getRootList(String companyId);

    void getFilesByFolderId(String folderId, int type, String keyWord, int skip, int limit);

    void getMyFile();

    /**
     * The loaded list, with the nodes of selectNodeList marked as selected.
     */
    List<Node> getLocalFolder(List<Node> selectNodeList);

    List<Node> getLocalFolder();
}
