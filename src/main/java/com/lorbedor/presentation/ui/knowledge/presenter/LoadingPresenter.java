package com.lorbedor.presentation.ui.knowledge.presenter;

import com.dalteza.assist.L;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;

import java.util.List;

/**
 * Presenter for the running downloads and uploads; stores both lists through the knowledge view
 * data after the user removed entries from them. The writes are not bound to the view's
 * lifecycle, so a list is still saved when the page closes right away.
 */
public class LoadingPresenter<T extends ILoadingView> extends BasePresenter<T> implements ILoadingPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public LoadingPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void updateDownloadingInfoList(List<DownloadInfo> downloadInfos) {
        mKnowledgeViewData.updateDownloadingInfoList(downloadInfos)
                .subscribe(savedSubscriber("downloading"));
    }

    @Override
    public void updateUploadingInfoList(List<UploadInfo> uploadInfos) {
        mKnowledgeViewData.updateUploadingInfoList(uploadInfos)
                .subscribe(savedSubscriber("uploading"));
    }

    private SimpleSubscriber<Boolean> savedSubscriber(final String listName) {
        return new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success == null || !success) {
                    L.d("LoadingPresenter: " + listName + " list not saved");
                }
            }
        };
    }
}
