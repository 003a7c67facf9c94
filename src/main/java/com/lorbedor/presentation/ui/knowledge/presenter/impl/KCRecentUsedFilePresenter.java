/*
 * Loads recently used files, keeps only nodes whose type is 2, and renders them. The list is
 * cached under "cache_recent_used_file" through RxUtil.cacheList. The cache interface tells RxUtil
 * to cache the result and to load the cached copy only until onDataCached has fired once. The
 * cached list and the fresh list both go to renderList.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Func1;

public class KCRecentUsedFilePresenter<T extends IKCRecentUsedFileView>
        extends BasePresenter<T> implements IKCRecentUsedFilePresenter {

    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Stays false until RxUtil reports the data cached. Afterwards isLoadCache returns false, so
     * later calls skip reading the stored copy.
     */
    private boolean mHasDataCached;

    public KCRecentUsedFilePresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRecentFiles() {
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.filter(new Func1<Node, Boolean>() {
                    @Override
                    public Boolean call(Node node) {
                        return node.type == 2;
                    }
                }))
                .compose(RxUtil.cacheList(mView, Node.class, "cache_recent_used_file", new RxUtil.DataCacheInterface<List<Node>>() {
                    @Override
                    public boolean isCached() {
                        return true;
                    }

                    @Override
                    public boolean isLoadCache() {
                        return !mHasDataCached;
                    }

                    @Override
                    public void onCacheLoaded(List<Node> nodes) {
                        // Cached nodes go through the same renderList as fresh data, so the screen
                        // can show them before the network answer arrives.
                        mView.renderList(nodes);
                    }

                    @Override
                    public void onDataCached() {
                        mHasDataCached = true;
                    }
                }))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .compose(RxUtil.<List<Node>>common(mView))
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.renderList(nodes);
                    }
                });
    }
}
