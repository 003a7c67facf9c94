package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

/**
 * Presenter of the file share screen: sends a file to a chat, post or task, or opens it.
 */
public interface IFileDispatchSharePresenter extends IPresenter {

    void init(PreviewModel previewModel, Node node, Class clazz);

    boolean needOpenSharedPermission();

    void share(int type);

    boolean isFileFormKnowledge();

    void openImage(String url, String name);

    void getNodeDetail();

    void updateNodeVisibleType();
}
