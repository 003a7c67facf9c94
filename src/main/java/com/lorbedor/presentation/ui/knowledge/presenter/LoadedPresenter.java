/*
 * Loads the download and upload records from KnowledgeViewData into an ILoadedView, and writes
 * edited record lists back. getDownloaded and getUploaded each build an Rx chain before handing a
 * list to the view. The chain switches threads, drives the view's loading state and is composed
 * with the presenter's destroy binding. A failure in either chain is shown as a toast with the
 * exception message. The two update methods only subscribe to the write observable and act on none
 * of its signals.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoadedPresenter<T extends ILoadedView> extends BasePresenter<T> implements ILoadedPresenter {

    /**
     * Single source for both reading and writing the records; set once in the constructor.
     */
    private KnowledgeViewData mKnowledgeViewData;

    public LoadedPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getDownloaded() {
        // A downloaded list reaches the view even when it is empty.
        mKnowledgeViewData.getDownloadedInfo()
                .compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<DownloadInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        util().toastor().showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // A null emission becomes an empty list, so loadDownloadedData never
                        // receives null.
                        if (downloadInfos == null) {
                            downloadInfos = new ArrayList<>();
                        }
                        mView.loadDownloadedData(downloadInfos);
                    }
                });
    }

    @Override
    public void getUploaded() {
        // distinct drops any list equal, by List.equals element by element, to one already emitted
        // on this chain. A second identical list therefore does not reload the view.
        mKnowledgeViewData.getUploadedInfoList()
                .compose(RxUtil.<List<UploadInfo>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<UploadInfo>>bindToDestroyEvent())
                .distinct()
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> uploadInfos) {
                        // Null or empty lists are skipped, so the view keeps whatever upload data
                        // it showed before, unlike the downloaded path.
                        if (uploadInfos != null && !uploadInfos.isEmpty()) {
                            mView.loadUploadedData(uploadInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // SimpleSubscriber's own error handling runs first, then the toast.
                        super.onError(e);
                        util().toastor().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos) {
        // No scheduler or destroy binding is composed here, and the Boolean result and any error
        // are not acted on; subscribing only starts the write.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }

    @Override
    public void updateUploadedInfoList(List<UploadInfo> uploadInfos) {
        // Same as the downloaded update: the write is started and its outcome is not acted on.
        mKnowledgeViewData.updateUploadedInfoList(uploadInfos)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }
}
