/*
 * Callbacks for the paged chat history screen: page contents, page info, empty state and the
 * refresh switch. getUserRootExist answers the presenter call of that name with a flag and a Node.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public interface IChatHistoryPagerView extends IChatBaseView {

    void setCanRefresh(boolean canRefresh);

    void renderData(List<SessionMsgEntity> msgEntities);

    /**
     * Redraws the page position and the page buttons.
     */
    void refreshPageInfo();

    void showEmptyView();

    void getUserRootExist(boolean isExist, Node node);
}
