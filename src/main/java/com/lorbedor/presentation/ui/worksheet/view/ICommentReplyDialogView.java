package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for the dialog that shows one reply to a comment or a post.
 */
public interface ICommentReplyDialogView extends IBaseView {
    void renderData(IReply vm);

    /**
     * Called with a folder node the current user may open.
     */
    void getUserRootExist(boolean exist, Node node);

    /**
     * Hides the progress bar once the reply has loaded or failed to load.
     */
    void hideLoadingPb();
}
