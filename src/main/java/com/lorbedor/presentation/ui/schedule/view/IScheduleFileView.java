package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View of the files attached to a schedule's comments.
 */
public interface IScheduleFileView extends IBaseLoadMoreView {

    void getUserRootExist(Boolean isExist, Node node);
}
