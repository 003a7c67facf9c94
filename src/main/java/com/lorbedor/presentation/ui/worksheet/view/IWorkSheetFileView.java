package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Callbacks for the files of a worksheet discussion.
 */
public interface IWorkSheetFileView extends IBaseLoadMoreView {
    void getUserRootExist(Boolean isExist, Node node);
}
