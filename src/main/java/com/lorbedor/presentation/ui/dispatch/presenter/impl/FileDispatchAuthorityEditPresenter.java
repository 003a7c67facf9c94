/*
 * Changes a knowledge node's sharing visibility and, once the server accepts the change, posts the
 * new share type on MDEventBus and closes the view. init must be called before
 * updateNodeVisibleType so that the posted event carries the class and id it stored. The request
 * resends the node's current download and edit flags, so only the share type changes.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class FileDispatchAuthorityEditPresenter<T extends IFileDispatchAuthorityEditView>extends BasePresenter<T> implements IFileDispatchAuthorityEditPresenter {

    KnowledgeViewData mKnowledgeViewData;
    /**
     * mClass and mId are set only by init and copied into each posted event; if init was never
     * called, both reach the event as null.
     */
    private Class mClass;
    private String mId;

    public FileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(Class clazz, String id) {
        mClass = clazz;
        mId = id;
    }

    @Override
    public void updateNodeVisibleType(Node node, int nodeShareType) {
        // The composed dialog transformer receives mView, and the stream is also composed with
        // bindToDestroyEvent.
        mKnowledgeViewData.updateNodeShare(node.node_id, node.is_downloadable, node.is_editable, nodeShareType)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // This runs only on a successful response, so a failed update posts no
                        // event and leaves the view open; the event is posted before finishView is
                        // called.
                        EventFileAuthorityEdit eventFileAuthorityEdit = new EventFileAuthorityEdit(mClass, mId);
                        eventFileAuthorityEdit.nodeShareType = nodeShareType;
                        MDEventBus.getBus().post(eventFileAuthorityEdit);
                        mView.finishView();
                    }
                });
    }



}
