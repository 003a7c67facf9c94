/*
 * Paged list presenter for an app's entity projects. BaseLoadMorePresenter calls onFetchListData
 * for each page, which loads app config through APKViewData, tells the view whether adding is
 * allowed and converts the entries into AppEntityDataVM items. When adding is allowed, the same
 * fetch also starts getTemplates, which loads folder templates for the same app id and passes them
 * to the view. setAppId must be called before either request.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AppEntityProjectsPresenter<T extends IAppEntityProjectsListView> extends BaseLoadMorePresenter<T,
        AppEntityDataVM> implements IAppEntityProjectsListPresenter{

    private final APKViewData mApkViewData;

    private String mAppId;

    public AppEntityProjectsPresenter(APKViewData viewData) {
        super();
        this.mApkViewData = viewData;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        return mApkViewData.getAppConfig(mAppId, page, 20).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                // The add flag is pushed to the view before the list is returned, so it is already
                // set when the page renders.
                mView.setIsAdd(appEntitiesOutData.isAdd);
                if(appEntitiesOutData.isAdd){
                    // Triggered from inside the mapping of every page response with isAdd true, so
                    // templates are re-requested on each page load rather than once.
                    getTemplates();
                }
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.<List<AppEntityDataVM>>common(mView))
                .compose(this.<List<AppEntityDataVM>>bindToDestroyEvent());
    }

    /**
     * The empty onError and onCompleted mean a failed template request leaves the view's templates
     * as they were, with nothing shown to the user.
     */
    public void getTemplates(){
        mApkViewData.getAppFolderTemplate(mAppId).compose(RxUtil.<ArrayList<AppFolderTemplateOutData>>common(mView))
                .compose(this.<ArrayList<AppFolderTemplateOutData>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppFolderTemplateOutData>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(ArrayList<AppFolderTemplateOutData> appFolderTemplateOutData) {
                        // Only the mTemplates of the first element reach the view; with an empty
                        // response list, get(0) throws instead.
                        mView.setTemplates(appFolderTemplateOutData.get(0).mTemplates);
                    }
                });
    }
}
