package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter that changes who can see a shared knowledge file.
 */
public interface IFileDispatchAuthorityEditPresenter extends IPresenter {

    void init(Class clazz, String id);

    void updateNodeVisibleType(Node node, int nodeShareType);
}
