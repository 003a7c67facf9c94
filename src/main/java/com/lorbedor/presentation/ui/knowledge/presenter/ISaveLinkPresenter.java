package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Saves a link as a file, or updates an existing link file.
 */
public interface ISaveLinkPresenter extends IPresenter {

    void detectTitle(String link);

    void saveLinkFile(String name, String link, Node node);

    void updateLinkFile(String name, String link, Node linkNode);
}
