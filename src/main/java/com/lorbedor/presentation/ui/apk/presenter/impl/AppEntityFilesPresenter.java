/*
 * Paged list presenter for an app's entity files that also opens knowledge nodes.
 * BaseLoadMorePresenter drives paging and calls onFetchListData, which loads one page of app
 * config through APKViewData and converts its entries into AppEntityDataVM items. getNodeDetail
 * goes through KnowledgeViewData on its own path and hands the node to the view only when access
 * is allowed. Both streams are bound to the presenter's destroy event; setAppId must be called
 * before the first fetch.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AppEntityFilesPresenter<T extends IAppEntityFilesListView> extends BaseLoadMorePresenter<T,
        AppEntityDataVM> implements IAppEntityFilesListPresenter{

    private final APKViewData mApkViewData;
    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Read on every page fetch; it stays null until setAppId is called, and that null is what gets
     * passed to getAppConfig.
     */
    private String mAppId;

    public AppEntityFilesPresenter(APKViewData bimViewData, KnowledgeViewData knowledgeViewData) {
        super();
        mApkViewData = bimViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public void getNodeDetail(String iNode) {
        // commonWithDialog takes the view, so a dialog is tied to this request, and the destroy
        // binding drops the result once the presenter is destroyed.
        mKnowledgeViewData.getRootDetail(iNode).compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RootDetail>(){
                    @Override
                    public void onNext(RootDetail rootDetail) {
                        //无权查看
                        if (rootDetail.permission != -1 ){
                            // Any permission value other than -1 opens the node; exactly -1 shows
                            // the no-permission message instead.
                            mView.loadNode(rootDetail);
                        }else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // The page size is fixed at 20, while page comes from the base class, which advances it
        // for load-more.
        return mApkViewData.getAppConfig(mAppId, page, 20).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                // This runs on every page that loads, so the create-folder option follows the flag
                // of the most recent response.
                mView.setShowCreateFolder(appEntitiesOutData.isKcAdd);
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.<List<AppEntityDataVM>>common(mView))
                .compose(this.<List<AppEntityDataVM>>bindToDestroyEvent());
    }
}
