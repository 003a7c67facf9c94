package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View of the files linked to an app entity.
 */
public interface IAppEntityFilesListView extends IBaseLoadMoreView {

    void loadNode(RootDetail rootDetail);

    void setShowCreateFolder(boolean isKcAdd);
}
