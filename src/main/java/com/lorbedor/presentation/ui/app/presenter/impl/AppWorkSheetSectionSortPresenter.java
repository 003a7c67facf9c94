/*
 * Saves a new order for an app's worksheet sections. The current order of
 * appDetailData.appSections is sent as a JSON array of section ids. On a true result an event
 * carrying the same AppDetailData is posted, and then the screen closes.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class AppWorkSheetSectionSortPresenter<T extends IAppWorkSheetSectionSortView>
        extends BasePresenter<T> implements IAppWorkSheetSectionSortPresenter {

    private final APKViewData mApkViewData;

    public AppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    @Override
    public void updateSort(final AppDetailData appDetailData) {
        // List order is the saved order: sections with ids "s1" then "s2" are sent as ["s1","s2"].
        // appSections must be non-null, because the loop dereferences it.
        ArrayList<String> sections = new ArrayList<>();
        for (AppSection appSection : appDetailData.appSections) {
            sections.add(appSection.appSectionId);
        }
        String sectionIds = new Gson().toJson(sections);
        mApkViewData.updateAppSectionSort(appDetailData.appId, sectionIds)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // On false nothing happens and the screen stays open. On true the event is
                        // posted before finishView, so listeners receive the reordered data first.
                        if (isSuccess) {
                            MDEventBus.getBus().post(new EventSectionSort(appDetailData));
                            mView.finishView();
                        }
                    }
                });
    }
}
