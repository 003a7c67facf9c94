/*
 * Serves a knowledge settings screen and other callers: it fetches account usage, adds nodes, and
 * exposes the download and upload transfer lists and their update calls. Only getAccountUsage
 * subscribes by itself and pushes the result or the error message to the view; every other method
 * either returns an observable for the caller to subscribe to or, in save, hands the lists
 * straight on. The three account-usage methods call the same source and differ only in what is
 * composed onto it.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KnowledgeSettingPresenter<T extends IKnowledgeSettingView> extends BasePresenter<T> implements IKnowledgeSettingPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    @Inject
    public KnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getAccountUsage(){
        mKnowledgeViewData.getAccountUsage().compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<KcAccountUsage>bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the exception's own message text.
                        mView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        mView.loadUsage(kcAccountUsage);
                    }
                });
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfService(){
        // Adds the scheduler transformer and the destroy binding but no loading view, so nothing
        // is shown on screen while it runs.
        return mKnowledgeViewData.getAccountUsage().compose(RxUtil.applyAsySchedulers())
                .compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfSubscriber(){
        // Only the destroy binding is added, so the subscriber decides which thread the work runs
        // on.
        return mKnowledgeViewData.getAccountUsage().compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, long fileSize, int nodeType){
        // All arguments pass through unchanged; the caller subscribes to receive the created Node.
        return mKnowledgeViewData.addNode(name, parentId, rootId, filePath, fileSize, nodeType).compose(RxUtil.applyAsySchedulers()).compose(bindToDestroyEvent());
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList(){
        // The transfer-list methods from here on return KnowledgeViewData's observables with
        // nothing composed onto them.
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList(){
        return mKnowledgeViewData.getDownloadedInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList(){
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList(){
        return mKnowledgeViewData.getUploadedInfoList();
    }

    @Override
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> downloadInfoList){
        return mKnowledgeViewData.updateDownloadingInfoList(downloadInfoList);
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> uploadedInfoList){
        return mKnowledgeViewData.updateUploadedInfoList(uploadedInfoList);
    }

    @Override
    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> uploadingInfoList){
        return mKnowledgeViewData.updateUploadingInfoList(uploadingInfoList);
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> downloadedInfoList){
        return mKnowledgeViewData.updateDownloadedInfoList(downloadedInfoList);
    }

    @Override
    public void save(List<DownloadInfo> downloadingInfoList, List<UploadInfo> uploadingInfoList, List<UploadInfo> uploadedInfoList, List<DownloadInfo> downloadedInfoList){
        // All four lists go in one call that returns nothing, so the caller gets no completion or
        // error signal.
        mKnowledgeViewData.save(downloadingInfoList, uploadingInfoList, uploadedInfoList, downloadedInfoList);
    }


}
