package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IH5FilePreviewView;

/**
 * Presenter for the web file preview. The page itself is rendered by the server; the screen only
 * reads the signed-in user from here to build the preview address.
 */
public class H5FilePreviewPresenter<T extends IH5FilePreviewView> extends BasePresenter<T> implements IH5FilePreviewPresenter {
    KnowledgeViewData mKnowledgeViewData;
    PreviewViewData mPreviewViewData;
    ChatViewData mChatViewData;

    public H5FilePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, ChatViewData chatViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mPreviewViewData = previewViewData;
        this.mChatViewData = chatViewData;
    }
}
