/*
 * Shows one knowledge node's detail and changes its sharing permissions. init stores the node id,
 * and getNodeDetail fetches the node for that id and caches it. The three update methods resend
 * the full permission set, built from the cached node with one value replaced. A successful update
 * writes the new values into the cached node and posts EventFolderPermissonChange with the node id
 * on MDEventBus.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class NodeDetailPresenter<T extends INodeDetailView> extends BasePresenter<T> implements INodeDetailPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Set by init; getNodeDetail and every permission update use it, so init must run first.
     */
    private String mNodeId;
    /**
     * Null until getNodeDetail succeeds. The update methods read its fields, so they need a loaded
     * node.
     */
    private Node mNode;

    public NodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(String nodeId) {
        mNodeId = nodeId;
    }

    @Override
    public void getNodeDetail() {
        mKnowledgeViewData.getNodeDetail(mNodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view shows its empty state and mNode keeps its earlier
                        // value.
                        mView.showEmptyView();
                    }

                    @Override
                    public void onNext(Node detail) {
                        mNode = detail;
                        mView.renderDetail(mNode);
                    }
                });
    }

    @Override
    public Node getNode() {
        return mNode;
    }

    /**
     * All three permission values are always sent together, so callers must pass the unchanged
     * ones from the cached node.
     */
    private void updateNodePermission(final String nodeId,
                                      final boolean downloadable,
                                      final boolean editable,
                                      final int previewScope) {
        mKnowledgeViewData.updateNodeShare(nodeId, downloadable, editable, previewScope)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.execute_success);
                        // The cached fields change only here after the request succeeds, so a
                        // failed request leaves mNode as it was and the next update starts from
                        // the old values.
                        mNode.is_downloadable = downloadable;
                        mNode.is_editable = editable;
                        mNode.visible_type = previewScope;
                        MDEventBus.getBus().post(new EventFolderPermissonChange(nodeId));
                    }
                });
    }

    @Override
    public void updateDownloadPermission(boolean allowDownload) {
        // Example: a cached node has is_downloadable false, is_editable true and visible_type 1.
        // updateDownloadPermission(true) then sends (true, true, 1).
        updateNodePermission(mNodeId, allowDownload, mNode.is_editable, mNode.visible_type);
    }

    @Override
    public void updateEditPermission(boolean allowEdit) {
        updateNodePermission(mNodeId, mNode.is_downloadable, allowEdit, mNode.visible_type);
    }

    @Override
    public void updatePreviewPermission(int previewScope) {
        updateNodePermission(mNodeId, mNode.is_downloadable, mNode.is_editable, previewScope);
    }
}
