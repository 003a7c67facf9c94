/*
 * Drives a picture preview screen in the same way as the file preview presenter: it stars a node,
 * loads the downloaded-file list into a field, and writes an updated list back, with successes
 * reported to the view. The transfer lists are returned as plain observables for the caller. Two
 * readers expose the cached list and differ only before the first load: one returns null and the
 * other returns an empty list.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcPicPreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcPicPreviewPresenter<T extends IKcPicPreviewView> extends BasePresenter<T> implements IKcPicPreviewPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Null until the first load delivers; after that a null result is stored as an empty list, so
     * it stays non-null.
     */
    private List<DownloadInfo> mDownloadedInfos;

    public KcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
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
        // Returned without the scheduler or lifecycle transformers used elsewhere, so the caller
        // subscribes and handles threading.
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
                        // Replaces the cached list and then asks the view to read it again.
                        mDownloadedInfos = downloadInfos == null ? new ArrayList<DownloadInfo>() : downloadInfos;
                        mView.loadDownloadedData();
                    }
                });
    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfoList(){
        if (mDownloadedInfos != null){
            return mDownloadedInfos;
        }else{
            return null;
        }
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos) {
        // Unlike the other calls, this write shows no loading view.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos).compose(RxUtil.applyAsySchedulers())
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
                        // Only success reaches the view; the Boolean value is ignored.
                        mView.updateDbFinish();
                    }
                });

    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfos(){
        // Gives a new empty list on each call before the first load, so changes made to that list
        // are not kept.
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
