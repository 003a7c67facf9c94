/*
 * Builds the worksheet views presenter: get pulls a WorksheetViewData and an APKViewData from
 * their providers, passes both to the module in that order, and returns the presenter only if it
 * is non-null. The module and both providers are fixed at construction.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetViewsPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory implements Factory<IWorkSheetViewsPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<APKViewData> apkViewDataProvider;

    /**
     * Each assert runs only when assertions are enabled; without them a null argument is stored.
     */
    public WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
    }

    @Override
    public IWorkSheetViewsPresenter get() {
        // Arguments are evaluated left to right, so worksheet data is fetched before APK data on
        // every call.
        IWorkSheetViewsPresenter provided = module.provideIWorkSheetViewsPresenter(dataProvider.get(), apkViewDataProvider.get());
        if (provided == null) {
            // Ensures callers never receive a null presenter.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetViewsPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(module, dataProvider, apkViewDataProvider);
    }
}
