/*
 * Drives the knowledge center inbox and opens shared folders from it. Paging and filters come from
 * MessageBasePresenter, and this class supplies the KCSystem default load type, the KC session id
 * and a page loader. Separately, getShareFolderDetail asks KnowledgeViewData for a root's detail
 * and forwards it to the view.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Knowledge center messages come from the system message request with the knowledge load type.
 */
public class MessageKCPresenter extends MessageBasePresenter<IMessageKCView, MessageSystem> implements IMessageKCPresenter {

    /**
     * Used only by getShareFolderDetail; the message list never touches it.
     */
    private final KnowledgeViewData mKnowledgeViewData;

    public MessageKCPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource, KnowledgeViewData knowledgeViewData) {
        super(messageViewData, chatDataSource);
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.KCSystem;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.KC;
    }

    @Override
    protected Observable<List<MessageSystem>> loadMessages(int index, int size) {
        // Reuses the system message request, so which messages come back depends on the mLoadType
        // and mIsFavorite passed in.
        return mMessageViewData.getInboxSystemMessage(mLoadType, mIsFavorite, index, size);
    }

    @Override
    public void getShareFolderDetail(String rootId) {
        // The request runs with RxUtil's dialog handling for the view and is bound to the destroy
        // event. Only onNext is overridden, so a failure gets SimpleSubscriber's default handling
        // and gotoShareFolder is not called.
        mKnowledgeViewData.getRootDetail(rootId)
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RootDetail>() {
                    @Override
                    public void onNext(RootDetail rootDetail) {
                        mView.gotoShareFolder(rootDetail);
                    }
                });
    }
}
