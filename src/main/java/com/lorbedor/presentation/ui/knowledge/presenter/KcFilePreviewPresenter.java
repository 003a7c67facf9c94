/*
 * Drives a file preview screen on top of KnowledgeViewData: it stars a node, loads the
 * downloaded-file list into a field, and writes an updated list back, reporting each success to
 * the view through a callback. The downloading, uploading and uploaded lists are returned as plain
 * observables for the caller to subscribe to. Until getDownloadedInfoList delivers,
 * getLocalDownloadedInfos returns only a fresh empty list.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcFilePreviewPresenter<T extends IKcFilePreviewView> extends BasePresenter<T> implements IKcFilePreviewPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * This is null until the first load delivers. A null result is stored as an empty list, so
     * after the first load it is never null again.
     */
    private List<DownloadInfo> mDownloadedInfos;

    public KcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void starFile(String nodeId, final boolean isStar) {
        // isStar is captured so the success callback can pass the requested state back to the
        // view.
        mKnowledgeViewData.starNode(nodeId, isStar).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.loadingView(mView)).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void v) {
                        mView.OnStarOptionSuccess(isStar);
                    }
                });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList(){
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public void getDownloadedInfoList(){
        mKnowledgeViewData.getDownloadedInfoList().compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<DownloadInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // The cached list is replaced, not merged, and then the view is told to
                        // read it through getLocalDownloadedInfos.
                        mDownloadedInfos = downloadInfos == null ? new ArrayList<DownloadInfo>() : downloadInfos;
                        mView.loadDownloadedData();
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos) {
        // On success the view gets updateDbFinish, and the Boolean result is ignored.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateDbFinish();
                    }
                });

    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfos(){
        // While nothing is loaded, each call returns a new empty list, so changes made to it are
        // not kept; after a load the cached list itself is returned.
        return mDownloadedInfos == null ? new ArrayList<DownloadInfo>() : mDownloadedInfos;
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList(){
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList(){
        return mKnowledgeViewData.getUploadedInfoList();
    }

}
