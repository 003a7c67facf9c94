/*
 * Loads the app library's categories for its view. The list is fetched through the APK view data,
 * passed through RxUtil.common with the view and tied to the presenter's destroy event, then
 * rendered. When the load completes or fails, the view's refresh indicator is hidden. mView is
 * read in every callback, so it has to be set before results arrive.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Presenter of the app category list: loads the categories of the app library.
 */
public class HomeAppCategoryListPresenter<T extends IHomeAppCategoryListView> extends BasePresenter<T> implements IHomeAppCategoryListPresenter {

    private final APKViewData mApkViewData;

    public HomeAppCategoryListPresenter(APKViewData apkViewData) {
        super();
        mApkViewData = apkViewData;
    }

    @Override
    public void getAppsCategoryInfo() {
        mApkViewData.getAppsCategoryInfo()
                .compose(RxUtil.<ArrayList<AppCategory>>common(mView))
                .compose(this.<ArrayList<AppCategory>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppCategory>>() {
                    @Override
                    public void onCompleted() {
                        // hideRefresh runs on both endings, success and error, so the indicator
                        // does not stay on after a load.
                        mView.hideRefresh();
                    }

                    // RxUtil.common already shows the error; only the refresh indicator is left.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppCategory> categories) {
                        // The category list is handed over as received, including an empty list.
                        mView.renderCategories(categories);
                    }
                });
    }
}
