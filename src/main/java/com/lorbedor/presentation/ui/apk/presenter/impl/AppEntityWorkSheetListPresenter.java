/*
 * Paged list presenter for an app's work-sheet entities. BaseLoadMorePresenter calls
 * onFetchListData for each page, which asks APKViewData for that page of app config and turns its
 * data list into AppEntityDataVM items; setAppId must be called before the first fetch.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 业务表
 */
public class AppEntityWorkSheetListPresenter<T extends IAppEntityWorkSheetListView> extends BaseLoadMorePresenter<T, AppEntityDataVM>
        implements IAppEntityWorkSheetListPresenter {

    /**
     * The only data source; unlike the sibling presenters, no flags from the response reach the
     * view.
     */
    private final APKViewData mAPKViewData;

    private String mAppId;

    public AppEntityWorkSheetListPresenter(APKViewData viewData) {
        super();
        this.mAPKViewData = viewData;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // Same request as the file and project lists: fixed page size 20, page taken from the base
        // class, and the result dropped once the presenter is destroyed.
        return mAPKViewData.getAppConfig(mAppId, page, 20).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.<List<AppEntityDataVM>>common(mView))
                .compose(this.<List<AppEntityDataVM>>bindToDestroyEvent());
    }
}
