/*
 * Loads a knowledge node by file id through KnowledgeViewData and passes the request through
 * RxUtil transformers bound to the view. It then either previews the node or shows a no-permission
 * toast, and it closes the view after either a result or an error.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

public class DialogActivityPresenter<T extends IBaseView> extends BasePresenter<T> implements IDialogActivityPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public DialogActivityPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getNodeDetail(String fileId) {
        mKnowledgeViewData.getNodeDetail(fileId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // can_preview picks the branch, and both branches finish the view, so the
                        // screen closes whether or not a preview opens.
                        if (!node.can_preview) {
                            util().toastor().showToast(R.string.no_preview_authority);
                            mView.finishView();
                        } else {
                            PreviewUtil.previewNode(mView.context(), node);
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is closed so a failed
                        // lookup does not leave the screen open.
                        super.onError(e);
                        mView.finishView();
                    }
                });
    }
}
